package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.bean.DetailResponse;

import com.lvdoui6.android.tv.App;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a site request off the main thread and posts its answer to a LiveData; a failure posts an
 * error response carrying the message.
 */
public class SearchViewModel extends ViewModel {

    public final MutableLiveData<DetailResponse> result = new MutableLiveData<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(MutableLiveData<DetailResponse> target, Callable<DetailResponse> task) {
        executor.execute(() -> {
            DetailResponse response;
            try {
                response = task.call();
            } catch (Throwable e) {
                response = DetailResponse.error(String.valueOf(e.getMessage()));
            }
            DetailResponse value = response;
            App.post(() -> target.setValue(value));
        });
    }

    @Override
    protected void onCleared() {
        executor.shutdownNow();
    }
}
