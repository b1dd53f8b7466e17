package dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.lvdoui6.android.tv.ui.activity.SettingActivity;
import com.lvdouiqjj6.android.tv.R;

import app.config.UserConfig;
import bean.ConfigEntry;

/**
 * Takes a config address for its type (0 vod, 1 live, 2 wall) and puts it in use. In edit mode the
 * current address is filled in; with state.editable the vod config's inline JSON is edited instead.
 */
public final class ConfigDialog implements DialogInterface.OnClickListener {
    public final SettingActivity activity;
    public final State state = new State();
    public int type;
    public boolean edit;
    public EditText text;
    public AlertDialog dialog;

    public static final class State {
        public boolean editable;
    }

    public ConfigDialog(SettingActivity activity) {
        this.activity = activity;
    }

    private ConfigEntry current() {
        return state.editable || type == 0 ? UserConfig.Holder.INSTANCE.setting : ConfigEntry.latest(type);
    }

    public void show() {
        text = new EditText(activity);
        ConfigEntry entry = current();
        if (state.editable) {
            text.setText(entry.getJson());
            text.setHint("{\"sites\":[]}");
        } else {
            text.setSingleLine();
            text.setHint(entry.getUrl());
            if (edit) text.setText(entry.getUrl());
        }
        text.setSelection(text.length());
        String title = state.editable ? "编辑配置" : SettingActivity.TYPES[type] + "地址";
        dialog = new AlertDialog.Builder(activity).setTitle(title).setView(text).setPositiveButton(R.string.dialog_positive, this)
                .setNegativeButton(R.string.dialog_negative, null).show();
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        String value = text.getText().toString().trim();
        if (state.editable) {
            ConfigEntry entry = current();
            entry.setJson(value);
            // The inline JSON is used while it is set; clearing it goes back to the address.
            entry.setEnabled(!value.isEmpty());
            activity.setConfig(entry);
        } else if (!value.isEmpty()) {
            activity.setConfig(ConfigEntry.find(value, type));
        }
    }
}
