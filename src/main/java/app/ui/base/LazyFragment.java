/*
 * Base class that inflates the subclass binding and calls loadData once, either from T when V is
 * set or from t0 when the fragment becomes visible and a is at least 7. dataLoaded stops repeat
 * loads, and X forwards to onViewDestroyed.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import g1.m_2;

public abstract class LazyFragment extends m_2 {

    public boolean dataLoaded = false;

    public abstract androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container);

    public void loadData() {
    }

    public void onViewDestroyed() {
    }

    @Override
    public final View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBinding(inflater, container).getRoot();
    }

    @Override
    public void T() {
        R = true;
        // dataLoaded is set only after loadData returns, so if loadData throws, a later call tries
        // again.
        if (V && !dataLoaded) {
            loadData();
            dataLoaded = true;
        }
    }

    @Override
    public void t0(boolean visible) {
        super.t0(visible);
        if (visible && a >= 7 && !dataLoaded) {
            loadData();
            dataLoaded = true;
        }
    }

    @Override
    public final void X() {
        onViewDestroyed();
    }

}
