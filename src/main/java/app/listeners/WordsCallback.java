/*
 * Turns the title lookup reply into a string list for VideoActivity and posts it one second later.
 * A failed request posts the title alone.
 */
package app.listeners;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import app.bean.UrlListParser;
import callback.AppUtils;
import app.tasks.DispatchTask;
import app.tasks2.TaskRunnable;

public final class WordsCallback extends AppUtils {
    public final VideoActivity videoActivity;
    public final String text;

    public  WordsCallback(VideoActivity activity, String text) {
        this.videoActivity=activity;
        this.text=text;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Arrays.asList gives a fixed-size list holding only the title, which is posted to
        // DispatchTask kind 15.
        List<String> words = Arrays.asList(text);
        App.post(new DispatchTask(this,words,15),  1000);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        List<String> texts = UrlListParser.parse(response.body().string());
        // The title is put first when the parsed list lacks it, e.g. ["a","b"] for title "t"
        // becomes ["t","a","b"], before posting to TaskRunnable kind 26.
        if (!texts.contains(text)) texts.add(0,text);
        App.post(new TaskRunnable(this,texts,26),  1000);


    }
}
