// Stand-in for androidx.lifecycle.LiveData: holds a value and hands each new one to observers whose owner is started; observers go when their owner is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    private final List<Binding> bindings = new ArrayList<>();
    private T value;
    private int version;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getState() == Lifecycle.DESTROYED) return;
        // A repeated observer gets a second binding here; androidx LiveData ignores a repeat for
        // the same owner.
        Binding binding = new Binding(owner, observer);
        bindings.add(binding);
        owner.getLifecycle().addListener(binding);
        binding.run();
    }

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        version++;
        for (Binding binding : new ArrayList<>(bindings)) binding.run();
    }

    public void postValue(T value) {
        // Each post runs its own setValue; androidx coalesces pending posts into the latest value.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    private final class Binding implements Runnable {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int seen;

        Binding(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void run() {
            int state = owner.getLifecycle().getState();
            if (state == Lifecycle.DESTROYED) {
                bindings.remove(this);
                owner.getLifecycle().removeListener(this);
            } else if (state >= Lifecycle.STARTED && seen < version) {
                seen = version;
                observer.onChanged(value);
            }
        }
    }
}
