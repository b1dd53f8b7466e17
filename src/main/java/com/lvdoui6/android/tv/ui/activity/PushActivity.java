/*
 * Shows the local server address for the requested tab as a QR code, a text line and a copy
 * button. It does the same for the group link read from the stored custom_config JSON, and hides
 * the group section when that link is absent.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lvdouiqjj6.android.tv.R;

import org.json.JSONObject;

import app.ui.base.BaseActivity;
import app.ui.binding.PushBinding;
import app.utils.ToastUtil;
import hawk.Hawk;
import server.Server;
import utils.QrUtil;

/** The local server's page for the intent's tab as text and QR code, and custom_config's "group" link. */
public class PushActivity extends BaseActivity {
    public PushBinding binding;

    public static void start(Activity activity, int tab) {
        activity.startActivity(new Intent(activity, PushActivity.class).putExtra("tab", tab));
    }

    @Override
    public ViewBinding getBinding() {
        if (binding == null) binding = PushBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initViews() {
        // The tab defaults to 2 when the intent carries none.
        String address = Server.Holder.INSTANCE.getAddress(getIntent().getIntExtra("tab", 2));
        show(address, binding.codeView, binding.infoView, binding.clipView);
        String group = "";
        try {
            // A missing or unparsable custom_config leaves group empty, which hides the group
            // section.
            group = new JSONObject(Hawk.getOrDefault("custom_config", "{}")).optString("group", "");
        } catch (Exception ignored) {
        }
        if (group.isEmpty()) binding.groupLayout.setVisibility(View.GONE);
        else show(group, binding.codeGroupView, binding.infoGroupView, binding.clipGroupView);
    }

    private void show(String address, ImageView code, TextView info, TextView clip) {
        // The QR bitmap is made at size 200 from the same address that the text and the copy
        // button use.
        code.setImageBitmap(QrUtil.create(address, 200, 0));
        info.setText(getString(R.string.push_info, address));
        clip.setOnClickListener(v -> {
            ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the address as plain text with an empty label.
            manager.setPrimaryClip(ClipData.newPlainText("", address));
            ToastUtil.show("已复制");
        });
    }
}
