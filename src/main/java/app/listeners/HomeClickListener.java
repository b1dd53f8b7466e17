/*
 * Routes a click from the home screen by kind: 0 opens the site picker, 1 the service screen, 2
 * the push screen, and every other kind the live screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;
import com.lvdoui6.android.tv.ui.activity.PushActivity;
import com.lvdoui6.android.tv.ui.activity.ServiceActivity;

import dialog.SiteDialog;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeActivity homeActivity;

      public HomeClickListener(HomeActivity activity,int kind) {
         this.kind=kind;this.homeActivity=activity;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0 -> {
                int position = homeActivity.binding.siteBar.getPosition();
                SiteDialog siteDialog = new SiteDialog(homeActivity);
                // The dialog's adapter is preselected with the site bar's current position, so the
                // picker opens on the active site.
                siteDialog.adapter.selected = position;
                siteDialog.show();
            }
            case 1 -> {
                Intent intent = new Intent(new Intent(homeActivity, ServiceActivity.class));
                // The tab extra of 2 travels with the intent to ServiceActivity.
                intent.putExtra("tab", 2);
                homeActivity.startActivity(intent);
            }
            case 2 -> PushActivity.start(homeActivity,2);
            default -> LiveActivity.start(homeActivity);
        }
    }
}
