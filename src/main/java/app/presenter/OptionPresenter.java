package app.presenter;

/** The option rows of the video screen (flags, episodes); the screen's listener takes their results. */
public final class OptionPresenter {
    private OptionPresenter() {
    }

    public interface Listener {
    }
}
