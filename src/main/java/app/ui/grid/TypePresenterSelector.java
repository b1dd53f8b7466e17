/*
 * Chooses a row presenter for a ListRow from a map keyed by the class of the presenter its adapter
 * supplies; anything that is not a ListRow, or whose item presenter class was never registered,
 * gets null.
 */
package app.ui.grid;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.f0_2;

import java.util.LinkedHashMap;
import java.util.Map;

/** Picks a row's presenter by the class of the presenter that draws the row's items. */
public class TypePresenterSelector extends PresenterSelector {
    private final Map<Class<?>, f0_2> rowPresenters = new LinkedHashMap<>();

    public void addPresenter(f0_2 rowPresenter, Class<?> itemPresenterClass) {
        // Registering the same item presenter class again replaces the earlier row presenter.
        rowPresenters.put(itemPresenterClass, rowPresenter);
    }

    @Override
    public f0_2 getPresenter(Object item) {
        if (!(item instanceof ListRow)) return null;
        // The adapter is asked with a null item, so the choice rests on the row's presenter and
        // not on any of its items.
        f0_2 itemPresenter = ((ListRow) item).adapter.getPresenter(null);
        return itemPresenter == null ? null : rowPresenters.get(itemPresenter.getClass());
    }
}
