// Stand-in for material's Slider: a view holding a value; a(listener) adds a change listener, told on every setValue.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a value; unlike Material, setValue checks no range and notifies listeners even when
 * unchanged.
 */
public class Slider extends View {
    private final List<OnChangeListener> listeners = new ArrayList<>();
    private float value;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        for (OnChangeListener listener : new ArrayList<>(listeners)) listener.onValueChange(this, value, false);
    }

    public void a(OnChangeListener listener) {
        listeners.add(listener);
    }

    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }
}
