/*
 * Fills a list view with the group names in list order and forwards a click's position to
 * selectGroup, so that position indexes the same list passed to setGroups.
 */
package app.ui.binding;

import com.lvdoui6.android.tv.ui.activity.LiveActivity;
import com.lvdoui6.android.tv.ui.custom.CustomLiveListView;

import java.util.ArrayList;
import java.util.List;

/** Puts the live groups into the group list; a pick shows that group's channels. */
public final class LiveGroupPresenter {
    private final CustomLiveListView view;

    public LiveGroupPresenter(LiveActivity activity, CustomLiveListView view) {
        this.view = view;
        view.setOnItemClickListener((parent, v, position, id) -> activity.selectGroup(position));
    }

    public void setGroups(List<LiveActivity.Group> groups, int current) {
        List<String> names = new ArrayList<>();
        for (LiveActivity.Group group : groups) names.add(group.name);
        // current is handed to the view unchanged as the marked row; nothing here checks its
        // range.
        view.setItems(names, current);
    }
}
