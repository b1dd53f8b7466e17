package app.widget;

import android.widget.Spinner;

/** A spinner and the position UiRunnable 4 selects on it. */
public final class SpinnerHolder {
    public final Spinner spinner;
    public final int position;

    public SpinnerHolder(Spinner spinner, int position) {
        this.spinner = spinner;
        this.position = position;
    }
}
