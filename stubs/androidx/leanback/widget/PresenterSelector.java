// Stand-in for leanback's PresenterSelector: picks the presenter for an item.
package androidx.leanback.widget;

public abstract class PresenterSelector {
    public abstract f0_2 getPresenter(Object item);
}
