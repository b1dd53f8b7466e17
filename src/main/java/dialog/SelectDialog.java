/*
 * Builds the wallpaper rows. A pick stores the row index as the wallpaper, posts a wallpaper
 * refresh event and refreshes the settings screen.
 */
package dialog;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import event.RefreshEvent;
import setting.AppSettings;

/** The wallpaper choice: 0 the downloaded one, then each bundled wallpaper_N. */
public final class SelectDialog extends ChoiceDialog {
    private final SettingActivity activity;

    public SelectDialog(SettingActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    String title() {
        return "壁纸";
    }

    @Override
    List<String> items() {
        List<String> items = new ArrayList<>();
        items.add("下载壁纸");
        // Counts bundled drawables wallpaper_1, wallpaper_2 and so on until a name is not found.
        // With two bundled images there are three rows, and row 2 stores wallpaper 2.
        for (int i = 1; App.instance.getResources().getIdentifier("wallpaper_" + i, "drawable", App.instance.getPackageName()) != 0; i++) items.add("壁纸 " + i);
        return items;
    }

    @Override
    void onChoose(int which) {
        AppSettings.putWallpaper(which);
        RefreshEvent.post(RefreshEvent.WALL);
        SettingActivity.refresh(activity);
    }
}
