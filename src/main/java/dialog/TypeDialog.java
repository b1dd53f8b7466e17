package dialog;

import com.lvdoui6.android.tv.ui.activity.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import bean.ConfigEntry;

/** The config addresses used before for one type (0 vod, 1 live, 2 wall); choosing one puts it in use. */
public final class TypeDialog extends ChoiceDialog {
    private final SettingActivity activity;
    private List<ConfigEntry> entries;
    public int type;

    public TypeDialog(SettingActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    String title() {
        return SettingActivity.TYPES[type] + "历史";
    }

    @Override
    List<String> items() {
        entries = SettingActivity.history(type);
        List<String> items = new ArrayList<>();
        for (ConfigEntry entry : entries) items.add(entry.getUrl());
        return items;
    }

    @Override
    void onChoose(int which) {
        activity.setConfig(entries.get(which));
    }
}
