// Stand-in for androidx's AppCompatActivity over the platform Activity: a lifecycle, view models and a back-press dispatcher (k()).
package h;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.backevent.p_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the lifecycle only on start, stop and destroy, never reaching RESUMED as AppCompatActivity
 * does.
 */
public class h_2 extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    private final Lifecycle lifecycle = new Lifecycle();
    private final ViewModelStore store = new ViewModelStore();
    private final BackDispatcher dispatcher = new BackDispatcher();

    public BackDispatcher k() {
        return dispatcher;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.setState(Lifecycle.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycle.setState(Lifecycle.CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycle.setState(Lifecycle.DESTROYED);
        if (!isChangingConfigurations()) store.clear();
    }

    @Override
    public void onBackPressed() {
        if (!dispatcher.dispatch()) super.onBackPressed();
    }

    /** The last added enabled callback handles a back press. */
    public static final class BackDispatcher {
        private final List<p_2> callbacks = new ArrayList<>();

        /**
         * Ignores the owner, unlike androidx, which drops the callback once that owner is
         * destroyed.
         */
        public void a(LifecycleOwner owner, p_2 callback) {
            callbacks.add(callback);
        }

        boolean dispatch() {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                p_2 callback = callbacks.get(i);
                if (callback.enabled) {
                    callback.a();
                    return true;
                }
            }
            return false;
        }
    }
}
