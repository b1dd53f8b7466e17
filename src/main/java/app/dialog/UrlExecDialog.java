package app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import config.AdmConfig;

/** Requests the config's daily "exec_url" once; its activity goes on to the notice. */
public final class UrlExecDialog {
    public final Activity activity;

    public UrlExecDialog(Activity activity) {
        this.activity = activity;
        String url = AdmConfig.INSTANCE.get("exec_url");
        if (TextUtils.isEmpty(url)) return;
        new y9.a_2<String>(url).a(new t9.a_2() {
            @Override
            public void j(x9.d_2<String> response) {
                Log.d("UrlExecDialog", "已执行: " + url);
            }
        });
    }
}
