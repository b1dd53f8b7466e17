package app.widget;

import android.widget.Spinner;

/**
 * A spinner and the position to select on it later (UiRunnable 4 selects it).
 */
public final class SpinnerHolder {
    public final Spinner spinner;
    public final int position;

    public SpinnerHolder(Spinner spinner, int position) {
        this.spinner = spinner;
        this.position = position;
    }
}
