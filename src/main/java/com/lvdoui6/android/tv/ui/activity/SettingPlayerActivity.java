package com.lvdoui6.android.tv.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lvdouiqjj6.android.tv.R;

import app.listeners.PlayerDialogClick;
import app.listeners.PlayerOptionClick;
import app.listeners.PlayerSettingClick;
import app.ui.base.BaseActivity;
import prefs.Prefs;
import setting.AppSettings;

/** Player settings: each row cycles its value or opens its dialog; http and buffer only matter to the exo player. */
public class SettingPlayerActivity extends BaseActivity {
    public static final int EXO = 2;

    public final String[] players = {"系统", "IJK", "EXO"};
    public final String[] decodes = {"硬解", "软解"};
    public final String[] scales = {"默认", "16:9", "4:3", "填充", "裁剪"};
    public final String[] captions = {"关", "开"};
    public final String[] flags = {"不显示", "显示", "自动"};
    public final String[] https = {"系统", "OkHttp", "Cronet"};
    public Binding mBinding;

    @Override
    public ViewBinding getBinding() {
        if (mBinding == null) mBinding = new Binding(LayoutInflater.from(this).inflate(R.layout.activity_setting_player, null));
        return mBinding;
    }

    @Override
    public void initViews() {
        Binding b = mBinding;
        b.player.setOnClickListener(new PlayerSettingClick(this, 2));
        b.speed.setOnClickListener(new PlayerSettingClick(this, 0));
        b.flag.setOnClickListener(new PlayerSettingClick(this, 1));
        b.tunnel.setOnClickListener(new PlayerSettingClick(this, 3));
        b.scale.setOnClickListener(new PlayerOptionClick(this, 0));
        b.decode.setOnClickListener(new PlayerOptionClick(this, 1));
        b.caption.setOnClickListener(new PlayerOptionClick(this, 2));
        b.live.setOnClickListener(new PlayerDialogClick(this, 0));
        b.http.setOnClickListener(new PlayerDialogClick(this, 1));
        b.buffer.setOnClickListener(new PlayerDialogClick(this, 2));
        b.danmu.setOnClickListener(new PlayerDialogClick(this, 3));
        refresh();
    }

    /** Shows the stored value on every row. */
    public void refresh() {
        Binding b = mBinding;
        int player = AppSettings.getPlayer();
        b.playerText.setText(players[player]);
        b.decodeText.setText(decodes[AppSettings.getDecode(player)]);
        b.speedText.setText(AppSettings.getDefaultSpeed() + "x");
        b.scaleText.setText(scales[AppSettings.getScale()]);
        b.captionText.setText(captions[AppSettings.isCaption() ? 1 : 0]);
        b.flagText.setText(flags[AppSettings.getFlag()]);
        b.httpText.setText(https[AppSettings.getHttp()]);
        b.bufferText.setText(String.valueOf(Math.min(Math.max(Prefs.getInt("exo_buffer", 0), 1), 15)));
        b.liveText.setText(AppSettings.getLiveUrl());
        b.danmuText.setText(captions[AppSettings.isDanmu() ? 1 : 0]);
        b.tunnelText.setText(captions[Prefs.getBoolean("tunnel", false) ? 1 : 0]);
        updatePlayer();
    }

    /** The http and buffer rows are shown only while the exo player is chosen. */
    public void updatePlayer() {
        int visibility = AppSettings.getPlayer() == EXO ? View.VISIBLE : View.GONE;
        mBinding.http.setVisibility(visibility);
        mBinding.buffer.setVisibility(visibility);
    }

    /** The tunnel row: flips video tunnelling. */
    public void onItemClick(View view) {
        Prefs.put("tunnel", !Prefs.getBoolean("tunnel", false));
        refresh();
    }

    /** The danmu row: flips danmu. */
    public void onOptionClick(View view) {
        Prefs.put("danmu", !AppSettings.isDanmu());
        refresh();
    }

    public static final class Binding implements ViewBinding {
        public final View root, player, speed, decode, scale, caption, flag, http, buffer, live, danmu, tunnel;
        public final TextView playerText, speedText, decodeText, scaleText, captionText, flagText, httpText, bufferText, liveText, danmuText, tunnelText;

        Binding(View root) {
            this.root = root;
            player = root.findViewById(R.id.player);
            speed = root.findViewById(R.id.speed);
            decode = root.findViewById(R.id.decode);
            scale = root.findViewById(R.id.scale);
            caption = root.findViewById(R.id.caption);
            flag = root.findViewById(R.id.flag);
            http = root.findViewById(R.id.http);
            buffer = root.findViewById(R.id.buffer);
            live = root.findViewById(R.id.live);
            danmu = root.findViewById(R.id.danmu);
            tunnel = root.findViewById(R.id.tunnel);
            playerText = root.findViewById(R.id.playerText);
            speedText = root.findViewById(R.id.speedText);
            decodeText = root.findViewById(R.id.decodeText);
            scaleText = root.findViewById(R.id.scaleText);
            captionText = root.findViewById(R.id.captionText);
            flagText = root.findViewById(R.id.flagText);
            httpText = root.findViewById(R.id.httpText);
            bufferText = root.findViewById(R.id.bufferText);
            liveText = root.findViewById(R.id.liveText);
            danmuText = root.findViewById(R.id.danmuText);
            tunnelText = root.findViewById(R.id.tunnelText);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
