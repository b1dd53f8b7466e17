/*
 * Fills a list view with one line per channel of a group, numbered from 1, and turns a click on a
 * line into selectChannel with that line's position.
 */
package app.ui.binding;

import com.lvdoui6.android.tv.ui.activity.LiveActivity;
import com.lvdoui6.android.tv.ui.custom.CustomLiveListView;

import java.util.ArrayList;
import java.util.List;

/** Puts a group's channels (number and name) into the channel list; a pick plays it. */
public final class LiveEpgPresenter {
    private final CustomLiveListView view;

    public LiveEpgPresenter(LiveActivity activity, CustomLiveListView view) {
        this.view = view;
        view.setOnItemClickListener((parent, v, position, id) -> activity.selectChannel(position));
    }

    public void setChannels(LiveActivity.Group group, int current) {
        List<String> lines = new ArrayList<>();
        // Example: a third channel named News becomes "3  News" with two spaces, while its click
        // position stays the zero-based 2.
        for (int i = 0; i < group.channels.size(); i++) lines.add((i + 1) + "  " + group.channels.get(i).name);
        view.setItems(lines, current);
    }
}
