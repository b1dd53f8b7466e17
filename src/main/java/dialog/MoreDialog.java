/*
 * Lists four settings screens and starts the activity found at the chosen row's position in
 * SCREENS.
 */
package dialog;

import android.content.Intent;

import com.lvdoui6.android.tv.ui.activity.SettingActivity;
import com.lvdoui6.android.tv.ui.activity.SettingCustomActivity;
import com.lvdoui6.android.tv.ui.activity.SettingDanmuActivity;
import com.lvdoui6.android.tv.ui.activity.SettingNavActivity;
import com.lvdoui6.android.tv.ui.activity.SettingPlayerActivity;

import java.util.Arrays;
import java.util.List;

/** The other settings screens. */
public final class MoreDialog extends ChoiceDialog {
    /**
     * Row i of items() opens SCREENS[i], so both lists must keep the same length and order. A row
     * with no class at its position would fail on the array index.
     */
    private static final Class<?>[] SCREENS = {SettingPlayerActivity.class, SettingCustomActivity.class, SettingDanmuActivity.class, SettingNavActivity.class};

    public MoreDialog(SettingActivity activity) {
        super(activity);
    }

    @Override
    String title() {
        return "更多";
    }

    @Override
    List<String> items() {
        return Arrays.asList("播放设置", "自定义", "弹幕设置", "重置");
    }

    @Override
    void onChoose(int which) {
        activity.startActivity(new Intent(activity, SCREENS[which]));
    }
}
