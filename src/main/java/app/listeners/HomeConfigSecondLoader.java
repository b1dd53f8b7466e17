/*
 * Handles the second configuration address. A success is stored in configJson, in AdmConfig, under
 * app_config and adm_url, and under xiao_hc in the preferences given to the constructor, and then
 * HomeActivity.onConfigLoaded is called. On the fallback path, d passes thirdUrl and a
 * HomeConfigThirdLoader to a new y9.a_2, and the chain carries on from there.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;

import config.AdmConfig;
import prefs.Prefs;
import t9.a_2;
import x9.d_2;

public final class HomeConfigSecondLoader extends a_2 {
    public final HomeActivity activity;
    public final SharedPreferences preferences;

    public HomeConfigSecondLoader(HomeActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final void d(d_2<String> stringResponse) {
        je.a_2.e(stringResponse.b);
        // Fall back to the next config address
        SharedPreferences preferences = this.activity.getSharedPreferences("app_data", Context.MODE_PRIVATE);
        new y9.a_2<>(this.activity.thirdUrl).a(new HomeConfigThirdLoader(this.activity, preferences));
    }

    @Override
    public final void j(d_2<String> stringResponse) {
        String response = stringResponse.a;
        this.activity.configJson = response;
        AdmConfig config = AdmConfig.INSTANCE;
        config.update(response);
        // The singleton is updated first, so the JSON stored under app_config already contains
        // this response.
        Prefs.put("app_config", App.instance.gson.toJson(config));
        Prefs.put("adm_url", response);
        this.preferences.edit().putString("xiao_hc", response).commit();
        HomeActivity.onConfigLoaded(this.activity);
    }
}
