// Stand-in for androidx.lifecycle.ViewModelProvider: one instance per class in the owner's store, made by its no-arg constructor.
package androidx.lifecycle;

public final class ViewModelProvider {
    private final ViewModelStore store;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this.store = owner.getViewModelStore();
    }

    public <T extends ViewModel> T get(Class<T> type) {
        String key = type.getName();
        ViewModel model = store.get(key);
        if (type.isInstance(model)) return type.cast(model);
        try {
            T created = type.getDeclaredConstructor().newInstance();
            store.put(key, created);
            return created;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + type, e);
        }
    }
}
