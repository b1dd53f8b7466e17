package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.bean.DetailResponse;
import app.tasks.ErrorCallbackTask;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import live.ResultData;
import spider.SpiderRunner;

/**
 * Runs a site request off the main thread through ErrorCallbackTask: the call gets 30 s on the spider
 * runner, and its answer, or the error response, is posted to a LiveData.
 */
public class SearchViewModel extends ViewModel {

    public final ResultData result = new ResultData();
    public final SpiderRunner runner = new SpiderRunner();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(ResultData target, Callable<DetailResponse> task) {
        executor.execute(new ErrorCallbackTask(runner, target, task, 9));
    }

    @Override
    protected void onCleared() {
        executor.shutdownNow();
        runner.executor.shutdownNow();
    }
}
