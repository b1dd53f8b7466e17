// Stand-in for the support library's component activity that TypedRunnable kind 0 asks to rebuild its menu.
package app.backevent;

import android.app.Activity;

public class HostActivity extends Activity {
}
