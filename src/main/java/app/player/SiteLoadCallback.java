/*
 * Handles the HTTP response that lists app entries. Each JSON object becomes a
 * HomeFragment.AppEntry stored in the owner's entries under its kw value. After a full parse it
 * loads the stored user info; for a non-blank nickname it requests user data from userApiUrl plus
 * the owner's userKey and the nickname, handled by UserDataCallback. It then posts a UI update to
 * the owner's host, while network and parse failures post a failure toast instead.
 */
package app.player;

import com.lvdoui6.android.tv.lvdou.bean.AdmUser;

import app.backevent.TypedRunnable;
import account.AdmUserStore;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SiteLoadCallback implements Callback {
    public final HomeFragment owner;
    public final String userApiUrl;

    public SiteLoadCallback(HomeFragment owner, String userApiUrl) {
        this.owner = owner;
        this.userApiUrl = userApiUrl;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls this off the main thread, so the toast is posted through runOnUiThread, and
        // only while f() is non-null.
        e.printStackTrace();
        if (this.owner.f() != null) {
            this.owner.f().runOnUiThread(new UiRunnable(this, 0));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-successful status or missing body skips parsing and the UI update; the response is
        // still closed at the end.
        if (response.isSuccessful() && response.body() != null) {
            String body = response.body().string();
            try {
                // The body must be a JSON array; anything else throws JSONException and goes to
                // the failure path.
                JSONArray array = new JSONArray(body);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    HomeFragment.AppEntry entry = new HomeFragment.AppEntry();
                    // The id and appid values are not kept, but getString still throws when either
                    // key is missing, so every key read here must be present for the parse to
                    // succeed.
                    jsonObject.getString("id");
                    entry.keyword = jsonObject.getString("kw");
                    entry.packageName = jsonObject.getString("baoming");
                    entry.appUrl = jsonObject.getString("appurl");
                    jsonObject.getString("appid");
                    entry.background = jsonObject.getString("bg");
                    entry.name = jsonObject.getString("name");
                    entry.icon = jsonObject.getString("icon");
                    entry.type = jsonObject.getString("leixing");
                    // Each entry is stored as soon as it is read, so entries parsed before a bad
                    // object remain in entries after a failure.
                    this.owner.entries.put(entry.keyword, entry);
                }
            } catch (JSONException e) {
                // A parse error is reported through onFailure and returns early, so neither the
                // user request nor the UI update follows.
                onFailure(call, new IOException(e));
                return;
            }
            AdmUser.DataBean.UserinfoBean userInfo = AdmUserStore.getUserInfo();
            this.owner.userInfo = userInfo;
            // A whitespace-only nickname counts as blank and skips the user request.
            if (userInfo != null && userInfo.getNickname() != null && !this.owner.userInfo.getNickname().trim().isEmpty()) {
                String nickname = this.owner.userInfo.getNickname();
                try {
                    // If T("") throws, the trace is printed and the request goes ahead with
                    // userKey left at its previous value.
                    this.owner.userKey = z.d_2.T("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The URL is userApiUrl, userKey and nickname joined directly, with nothing added
                // between them.
                new OkHttpClient()
                        .newCall(new Request.Builder()
                        .url(this.userApiUrl + this.owner.userKey + nickname).build())
                        .enqueue(new UserDataCallback(this.owner));
            }
            if (this.owner.f() != null) {
                // Posted whether or not the user request was made.
                this.owner.f().runOnUiThread(new TypedRunnable(this, 22));
            }
        }
        response.close();
    }
}
