package level;

import app.utils.ToastUtil;
import prefs.Prefs;

/** Switches the app's level (1..4), kept in the "level" preference. */
public final class LevelControl {
    public static void apply(int level) {
        Prefs.put("level", level);
        ToastUtil.show("当前等级：" + level);
    }
}
