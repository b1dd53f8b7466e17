// Stand-in for the runtime-permission request library: new g(activity).c(permissions).e(callback) asks the platform for what is not yet granted and reports the outcome.
package zc;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class g {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    public g(Activity activity) {
        this.activity = activity;
    }

    public g c(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void e(Callback callback) {
        boolean granted = true;
        for (String permission : permissions) granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            callback.a(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.requested = permissions.toArray(new String[0]);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /** a: the granted ones (all: every one asked for); b: the denied ones. */
    public interface Callback {
        void a(List<String> granted, boolean all);

        void b(List<String> denied, boolean never);
    }

    public static final class RequestFragment extends Fragment {
        String[] requested;
        Callback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(requested, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    if (!shouldShowRequestPermissionRationale(names[i])) never = true;
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) callback.a(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.b(denied, never);
        }
    }
}
