// Stand-in for androidx.fragment's Fragment, driven by the platform Fragment's callbacks: L = create view, X = view created, T = resumed, t0 = visibility changed.
package g1;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Steps a and both lifecycles from the platform Fragment callbacks; unlike androidx, the view
 * lifecycle owner c0_2 is only made in onViewCreated, so it is still null while L runs.
 */
public class m_2 extends Fragment implements LifecycleOwner, ViewModelStoreOwner {
    /** a: state (0 gone … 7 resumed); R: T() ran; V: visible; g_2: arguments; c0_2: the view's lifecycle owner. */
    public int a;
    public boolean R;
    public boolean V = true;
    public Bundle g_2;
    public u0_2 c0_2;

    private final Lifecycle lifecycle = new Lifecycle();
    private final ViewModelStore store = new ViewModelStore();

    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void X() {
    }

    public void T() {
        R = true;
    }

    public void t0(boolean visible) {
        V = visible;
    }

    public Activity f() {
        return getActivity();
    }

    public Context j() {
        return getContext();
    }

    public void n0(Bundle args) {
        g_2 = args;
        setArguments(args);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }

    private void move(int state, int lifecycleState) {
        a = state;
        lifecycle.setState(lifecycleState);
        if (c0_2 != null) c0_2.lifecycle.setState(lifecycleState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (g_2 == null) g_2 = getArguments();
        move(1, Lifecycle.CREATED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return L(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        c0_2 = new u0_2();
        move(2, Lifecycle.CREATED);
        X();
    }

    @Override
    public void onStart() {
        super.onStart();
        move(5, Lifecycle.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike androidx, the fragment and view lifecycles stay at STARTED once resumed rather
        // than reaching RESUMED.
        move(7, Lifecycle.STARTED);
        T();
    }

    @Override
    public void onPause() {
        super.onPause();
        move(5, Lifecycle.STARTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        move(4, Lifecycle.CREATED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (c0_2 != null) c0_2.lifecycle.setState(Lifecycle.DESTROYED);
        c0_2 = null;
        a = 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        move(0, Lifecycle.DESTROYED);
        store.clear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        t0(!hidden);
    }
}
