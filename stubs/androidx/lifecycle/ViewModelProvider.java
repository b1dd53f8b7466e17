// Stand-in for androidx.lifecycle.ViewModelProvider: one instance per class in the owner's store, made by its no-arg constructor.
package androidx.lifecycle;

public final class ViewModelProvider {
    private final ViewModelStore store;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this.store = owner.getViewModelStore();
    }

    public <T extends ViewModel> T get(Class<T> type) {
        ViewModel model = store.models.get(type.getName());
        if (type.isInstance(model)) return type.cast(model);
        try {
            T created = type.getDeclaredConstructor().newInstance();
            store.models.put(type.getName(), created);
            return created;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
