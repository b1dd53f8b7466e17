/*
 * A focusable TextView that turns D-pad up and down presses into calls on two optional callbacks,
 * one to increase the value and one to decrease it.
 */
package com.lvdoui6.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

/** A focusable text button whose value goes up with DPAD_UP and down with DPAD_DOWN. */
public class CustomUpDownView extends TextView {
    private AddListener addListener;
    private SubListener subListener;

    public CustomUpDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public void setAddListener(AddListener addListener) {
        this.addListener = addListener;
    }

    public void setSubListener(SubListener subListener) {
        this.subListener = subListener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key is consumed only when its listener is set; with no listener, up and down get the
        // default handling, so focus can move on.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && addListener != null) {
            addListener.onAdd();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && subListener != null) {
            subListener.onSub();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface AddListener {
        void onAdd();
    }

    public interface SubListener {
        void onSub();
    }
}
