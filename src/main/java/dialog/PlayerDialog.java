/*
 * Lists the fixed speeds. A pick stores the chosen speed as "speed" in Prefs and then refreshes
 * the player settings screen.
 */
package dialog;

import com.lvdoui6.android.tv.ui.activity.SettingPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import prefs.Prefs;
import setting.AppSettings;

/** The speed a video starts at. */
public final class PlayerDialog extends ChoiceDialog {
    public static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f, 3f};
    private final SettingPlayerActivity activity;

    public PlayerDialog(SettingPlayerActivity activity) {
        super(activity);
        this.activity = activity;
        // An exact float match marks the current speed; a stored speed that is not in SPEEDS
        // leaves no row checked.
        for (int i = 0; i < SPEEDS.length; i++) if (SPEEDS[i] == AppSettings.getDefaultSpeed()) adapter.selected = i;
    }

    @Override
    String title() {
        return "默认倍速";
    }

    @Override
    List<String> items() {
        List<String> items = new ArrayList<>();
        // Uses the float's string form, so 1f shows as "1.0x" and 0.75f as "0.75x".
        for (float speed : SPEEDS) items.add(speed + "x");
        return items;
    }

    @Override
    void onChoose(int which) {
        Prefs.put("speed", SPEEDS[which]);
        activity.refresh();
    }
}
