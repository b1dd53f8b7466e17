/*
 * Shows each option with its current state. A pick writes the negated value to Prefs and then
 * refreshes the settings screen.
 */
package dialog;

import com.lvdoui6.android.tv.ui.activity.SettingActivity;

import java.util.Arrays;
import java.util.List;

import prefs.Prefs;
import setting.AppSettings;

/** On/off options of the app; choosing one flips it. */
public final class OptionDialog extends ChoiceDialog {
    private final SettingActivity activity;

    public OptionDialog(SettingActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    String title() {
        return "选项";
    }

    @Override
    List<String> items() {
        // Labels read the settings when the dialog is built, and ChoiceDialog builds it only once,
        // so a reused instance keeps showing the old states.
        return Arrays.asList("无痕模式：" + on(AppSettings.isIncognito()), "弹幕：" + on(AppSettings.isDanmu()), "自动备份：" + on(AppSettings.isBackupAuto()));
    }

    private static String on(boolean on) {
        return on ? "开" : "关";
    }

    @Override
    void onChoose(int which) {
        switch (which) {
            case 0 -> Prefs.put("incognito", !AppSettings.isIncognito());
            case 1 -> Prefs.put("danmu", !AppSettings.isDanmu());
            // Row 2, and any other index, toggles automatic backup.
            default -> Prefs.put("backup_auto", !AppSettings.isBackupAuto());
        }
        SettingActivity.refresh(activity);
    }
}
