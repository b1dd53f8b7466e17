/*
 * Acts only on key-down. Handled keys return true, so the slider's own key handling does not run;
 * other keys return false and pass through.
 */
package dialog;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.slider.Slider;

/** Remote keys on the buffer slider: left and right step it within 1..15, OK closes the dialog. */
public final class SliderKeyListener implements View.OnKeyListener {
    public final BufferDialog dialog;
    public final int kind;

    public SliderKeyListener(BufferDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        Slider slider = (Slider) view;
        switch (keyCode) {
            // Each press moves one step and is clamped: at 1 a left press keeps 1, and at 15 a
            // right press keeps 15.
            case KeyEvent.KEYCODE_DPAD_LEFT -> slider.setValue(Math.max(slider.getValue() - 1, 1));
            case KeyEvent.KEYCODE_DPAD_RIGHT -> slider.setValue(Math.min(slider.getValue() + 1, 15));
            case KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> dialog.dialog.dismiss();
            default -> {
                return false;
            }
        }
        return true;
    }
}
