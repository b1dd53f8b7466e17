package app.ui.adapter;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.f0_2;

import app.ui.grid.TypePresenterSelector;

import java.util.LinkedHashMap;
import java.util.Map;

/** Picks the presenter of a plain item by its class and of a row by its items' presenter. */
public class PresenterSelector extends TypePresenterSelector {
    private final Map<Class<?>, f0_2> itemPresenters = new LinkedHashMap<>();

    public void addPresenter(Class<?> itemClass, f0_2 presenter) {
        itemPresenters.put(itemClass, presenter);
    }

    public void addRowPresenter(f0_2 rowPresenter, Class<?> itemPresenterClass) {
        addPresenter(rowPresenter, itemPresenterClass);
    }

    @Override
    public f0_2 getPresenter(Object item) {
        if (item instanceof ListRow) return super.getPresenter(item);
        return item == null ? null : itemPresenters.get(item.getClass());
    }
}
