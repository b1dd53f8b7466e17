/*
 * Handles the fourth and last configuration address. Success is handled the same way as in the
 * earlier loaders: the response goes to configJson, AdmConfig, both preference stores and
 * HomeActivity.onConfigLoaded. A failure here does not move on to another address.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;

import config.AdmConfig;
import prefs.Prefs;
import t9.a_2;
import x9.d_2;

public final class HomeConfigNetworkErrorLoader extends a_2 {
    public final HomeActivity activity;
    public final SharedPreferences preferences;

    public HomeConfigNetworkErrorLoader(HomeActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final void d(d_2<String> stringResponse) {
        je.a_2.e(stringResponse.b);
        // If the configuration is already marked as loaded, the failure is ignored and nothing is
        // scheduled.
        if (this.activity.getConfigState().loaded) {
            return;
        }
        // The toast reads "network error". Message 1 is then posted to the activity's handler 5000
        // ms later.
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.handler.sendEmptyMessageDelayed(1, 5000L);
    }

    @Override
    public final void j(d_2<String> stringResponse) {
        String response = stringResponse.a;
        this.activity.configJson = response;
        AdmConfig config = AdmConfig.INSTANCE;
        config.update(response);
        Prefs.put("app_config", App.instance.gson.toJson(config));
        Prefs.put("adm_url", response);
        this.preferences.edit().putString("xiao_hc", response).commit();
        HomeActivity.onConfigLoaded(this.activity);
    }
}
