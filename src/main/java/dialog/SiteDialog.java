/*
 * The site list is copied when the dialog is constructed, so later config changes do not show in
 * it. On HomeActivity a pick also updates the site bar before the reload. On UserActivity it only
 * updates the site list, and on any other activity only the Hawk key is written.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.lvdoui6.android.tv.ui.activity.UserActivity;

import java.util.ArrayList;
import java.util.List;

import app.config.UserConfig;
import app.listeners.HomeRefreshCallback;
import bean.Site;
import hawk.Hawk;
import loader.ConfigLoader;

/** Lists the sites, the current one checked; a pick becomes Hawk "home_site", reloads the config and then refreshes home. */
public final class SiteDialog {
    public final Activity activity;
    public final Adapter adapter = new Adapter();
    public final State state = new State();
    public AlertDialog dialog;

    public SiteDialog(Activity activity) {
        this.activity = activity;
        adapter.sites = new ArrayList<>(UserConfig.Holder.INSTANCE.sites);
    }

    public void show() {
        String[] names = new String[adapter.sites.size()];
        for (int i = 0; i < names.length; i++) names[i] = adapter.sites.get(i).getName();
        // state.position wins when it is set. Otherwise the last pick is checked, or -1, which
        // checks no row.
        int checked = state.position >= 0 ? state.position : adapter.selected;
        dialog = new AlertDialog.Builder(activity).setSingleChoiceItems(names, checked, (d, which) -> {
            // pick runs before dismiss, so the key is stored and the reload is started while the
            // dialog is still open.
            pick(which);
            d.dismiss();
        }).create();
        dialog.show();
    }

    private void pick(int which) {
        Site site = adapter.sites.get(which);
        adapter.selected = which;
        Hawk.put("home_site", site.getKey());
        if (activity instanceof HomeActivity) {
            HomeActivity home = (HomeActivity) activity;
            home.binding.siteBar.setSite(which, site.getName());
            ConfigLoader.Holder.INSTANCE.load(new HomeRefreshCallback(home));
        } else if (activity instanceof UserActivity) {
            ((UserActivity) activity).mBinding.siteList.setSite(which, site.getName());
        }
    }

    public static final class Adapter {
        public List<Site> sites;
        public int selected = -1;
    }

    /** A position to start on instead (-1: none). */
    public static final class State {
        public int position = -1;
    }
}
