/*
 * Handles the reply to a user-data request: a successful body is parsed as a JSON array, each
 * object becomes an AppEntry and is put into the owning fragment's entries map under its "kw"
 * value, so an entry whose keyword is already present replaces the earlier one. Once the whole
 * array has parsed, the fragment rebinds its slots on the UI thread. A failed call, a non-success
 * status or a missing body makes no change, and on a format error the entries already put stay but
 * no rebind follows.
 */
package app.player;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The user's own slot entries replace the server's, then the slots are bound again. */
public final class UserDataCallback implements Callback {
    public final HomeFragment owner;

    public UserDataCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("HomeFragment", "获取用户数据失败", e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) return;
        String body = response.body().string();
        try {
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                HomeFragment.AppEntry entry = new HomeFragment.AppEntry();
                // getString throws when "kw" is missing, which ends the loop through the catch
                // below; the other fields use optString and become empty strings when absent.
                entry.keyword = object.getString("kw");
                entry.packageName = object.optString("baoming");
                entry.appUrl = object.optString("appurl");
                entry.name = object.optString("name");
                entry.icon = object.optString("icon");
                owner.entries.put(entry.keyword, entry);
            }
        } catch (JSONException e) {
            Log.e("HomeFragment", "用户数据格式错误", e);
            return;
        }
        Activity activity = owner.f();
        // The rebind is posted to the UI thread because this callback does not run there; when f()
        // returns null the map is still updated but nothing is redrawn.
        if (activity != null) activity.runOnUiThread(() -> owner.refreshItem(null));
    }
}
