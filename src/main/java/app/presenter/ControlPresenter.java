package app.presenter;

import com.lvdoui6.android.tv.ui.custom.CustomUpDownView;

/** Wires the up/down control buttons of the video screen to one listener. */
public final class ControlPresenter {
    private final Listener listener;

    public ControlPresenter(Listener listener) {
        this.listener = listener;
    }

    /** DOWN on the speed button slows playback; UP on the opening button moves the mark later. */
    public void bind(CustomUpDownView speed, CustomUpDownView opening) {
        speed.setSubListener(listener);
        opening.setAddListener(listener);
    }

    public interface Listener extends CustomUpDownView.SubListener, CustomUpDownView.AddListener {
    }
}
