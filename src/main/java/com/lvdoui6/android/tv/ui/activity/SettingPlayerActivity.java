/*
 * Builds a list of label/value rows in code. Each row's container gets one of three listener
 * classes with its own number: PlayerSettingClick, PlayerOptionClick or PlayerDialogClick. Stored
 * integers from AppSettings and Prefs index the fixed text arrays to fill the value column.
 * refresh rewrites every value and then updatePlayer sets the visibility of the exo-only rows, so
 * any change to the chosen player is reflected by calling refresh.
 */
package com.lvdoui6.android.tv.ui.activity;

import static com.lvdoui6.android.tv.ui.activity.OptionsActivity.row;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.listeners.PlayerDialogClick;
import app.listeners.PlayerOptionClick;
import app.listeners.PlayerSettingClick;
import app.ui.base.BaseActivity;
import prefs.Prefs;
import setting.AppSettings;

/** Player settings: each row cycles its value or opens its dialog; http and buffer only matter to the exo player. */
public class SettingPlayerActivity extends BaseActivity {
    /**
     * Matches the position of EXO in players, which is also the stored player number compared in
     * updatePlayer.
     */
    public static final int EXO = 2;

    /**
     * These arrays are indexed directly by stored values, so their order must match the numbers
     * the settings store.
     */
    public final String[] players = {"系统", "IJK", "EXO"};
    public final String[] decodes = {"硬解", "软解"};
    public final String[] scales = {"默认", "16:9", "4:3", "填充", "裁剪"};
    public final String[] captions = {"关", "开"};
    public final String[] flags = {"不显示", "显示", "自动"};
    public final String[] https = {"系统", "OkHttp", "Cronet"};
    public Binding mBinding;

    @Override
    public ViewBinding getBinding() {
        if (mBinding == null) mBinding = new Binding(this);
        return mBinding;
    }

    @Override
    public void initViews() {
        Binding b = mBinding;
        // Listeners are attached to the row containers, the focusable parents, not to the value
        // texts.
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
        // Fills the values once the listeners are set, so the screen opens showing the stored
        // settings.
        refresh();
    }

    /** Shows the stored value on every row. */
    public void refresh() {
        Binding b = mBinding;
        // The player is read once and reused, because the decode mode is looked up for that
        // player.
        int player = AppSettings.getPlayer();
        b.playerText.setText(players[player]);
        b.decodeText.setText(decodes[AppSettings.getDecode(player)]);
        b.speedText.setText(AppSettings.getDefaultSpeed() + "x");
        b.scaleText.setText(scales[AppSettings.getScale()]);
        // captions also serves as the generic off/on text for the danmu and tunnel rows below.
        b.captionText.setText(captions[AppSettings.isCaption() ? 1 : 0]);
        b.flagText.setText(flags[AppSettings.getFlag()]);
        b.httpText.setText(https[AppSettings.getHttp()]);
        // The shown buffer value is clamped to 1..15: a stored 0 (the default) shows 1, and a
        // stored 20 shows 15.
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
        // Flips the stored boolean, then redraws so the tunnel row shows the new off/on text.
        Prefs.put("tunnel", !Prefs.getBoolean("tunnel", false));
        refresh();
    }

    /** The danmu row: flips danmu. */
    public void onOptionClick(View view) {
        Prefs.put("danmu", !AppSettings.isDanmu());
        refresh();
    }

    /** Adds a row (the label, then the value) to the list and returns the value's text. */
    private static TextView value(LinearLayout list, String label) {
        LinearLayout row = new LinearLayout(list.getContext());
        row.setFocusable(true);
        // The row takes focus as one unit, so D-pad focus moves between rows rather than into the
        // label or value texts.
        row.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        list.addView(row);
        // Zero width with weight 1 lets the label take the spare width and pushes the value to the
        // row's end; -2 is WRAP_CONTENT.
        row(row, label).setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
        return row(row, "");
    }

    public static final class Binding implements ViewBinding {
        public final ScrollView root;
        public final View player, speed, decode, scale, caption, flag, http, buffer, live, danmu, tunnel;
        public final TextView playerText, speedText, decodeText, scaleText, captionText, flagText, httpText, bufferText, liveText, danmuText, tunnelText;

        Binding(Context context) {
            LinearLayout list = OptionsActivity.list(root = new ScrollView(context));
            // The value text is kept, and its parent (the row from value) becomes the clickable
            // view.
            player = (View) (playerText = value(list, "播放器")).getParent();
            speed = (View) (speedText = value(list, "默认倍速")).getParent();
            decode = (View) (decodeText = value(list, "解码")).getParent();
            scale = (View) (scaleText = value(list, "画面比例")).getParent();
            caption = (View) (captionText = value(list, "字幕")).getParent();
            flag = (View) (flagText = value(list, "标记")).getParent();
            http = (View) (httpText = value(list, "网络")).getParent();
            buffer = (View) (bufferText = value(list, "缓冲")).getParent();
            live = (View) (liveText = value(list, "直播地址")).getParent();
            danmu = (View) (danmuText = value(list, "弹幕")).getParent();
            tunnel = (View) (tunnelText = value(list, "隧道")).getParent();
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
