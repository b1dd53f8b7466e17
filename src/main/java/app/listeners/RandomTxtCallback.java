/*
 * On a successful text response, splits the body into lines, trims each one, drops blank ones and
 * stores the list in Hawk under txt_data_list. A failed response only logs the raw response's
 * message.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public final class RandomTxtCallback extends t9.a_2 {
    @Override
    public final void j(x9.d_2<String> response) {
        String txtData = response.a;
        // A null body returns early, so any list stored before stays untouched.
        if (txtData == null) return;

        List<String> lines = new ArrayList<>();
        // Handles both \n and \r\n endings; for example, "a \r\n\r\nb" splits into "a ", "" and
        // "b" and ends up as [a, b].
        for (String line : txtData.split("\\r?\\n")) {
            line = line.trim();
            if (!TextUtils.isEmpty(line)) {
                lines.add(line);
            }
        }
        hawk.Hawk.put("txt_data_list", lines);
        Log.d("RandomTxt996655", "TXT数据加载并存入Hawk，共" + lines.size() + "行");
    }

    @Override
    public final void d(x9.d_2<String> response) {
        Response raw = response.d;
        Log.e("RandomTxt996655", "TXT数据加载失败：" + (raw == null ? null : raw.message()));
    }
}
