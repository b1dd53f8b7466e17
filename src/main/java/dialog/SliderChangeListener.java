package dialog;

import com.google.android.material.slider.Slider;

import prefs.Prefs;

/** Keeps the buffer dialog's slider value as "exo_buffer" and shows it on the settings row. */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final BufferDialog dialog;
    public final int kind;

    public SliderChangeListener(BufferDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        Prefs.put("exo_buffer", (int) value);
        dialog.activity.refresh();
    }
}
