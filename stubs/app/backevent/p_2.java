// Stand-in for androidx.activity's OnBackPressedCallback: an enabled flag and the handler a().
package app.backevent;

public abstract class p_2 {
    public boolean enabled;

    public p_2(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void a();
}
