/*
 * Shows one of three text panels picked by a row of tab buttons. The first tab's text is the site
 * config's service field from AccountStore. The other two come from the "notice" or "about" field
 * of the custom_config JSON stored in Hawk. initViews gives each tab child a click listener, and
 * every switch goes through select, which marks the tab activated, focuses it and refills the
 * content view.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lvdouiqjj6.android.tv.R;

import org.json.JSONObject;

import account.AccountStore;
import app.ui.base.BaseActivity;
import hawk.Hawk;

/** Contact, notice and about, one per tab; it opens on the intent's "tab" (0 when absent). */
public class ServiceActivity extends BaseActivity {
    private LinearLayout root;
    public int tab;

    @Override
    public ViewBinding getBinding() {
        // The layout is inflated only on the first call, so the lambda returned here and initViews
        // both see the same view tree.
        if (root == null) root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_service, null, false);
        return () -> root;
    }

    @Override
    public void initViews() {
        ViewGroup tabs = root.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // The loop variable is copied into a local so each lambda keeps its own tab number.
            int index = i;
            tabs.getChildAt(i).setOnClickListener(v -> select(index));
        }
        select(getIntent().getIntExtra("tab", 0));
    }

    public void select(int index) {
        ViewGroup tabs = root.findViewById(R.id.tabs);
        tab = index;
        // Exactly one child is activated: the one whose position equals tab.
        for (int i = 0; i < tabs.getChildCount(); i++) tabs.getChildAt(i).setActivated(i == tab);
        tabs.getChildAt(tab).requestFocus();
        ((TextView) root.findViewById(R.id.content)).setText(content());
    }

    private String content() {
        if (tab == 0) return AccountStore.get().getData().getSiteConfig().getService_qq();
        try {
            // Any tab other than 0 or 1 reads "about"; for example, tab 2 shows
            // custom_config.about. Malformed stored JSON, or a missing key, ends as an empty
            // string.
            return new JSONObject(Hawk.getOrDefault("custom_config", "{}")).optString(tab == 1 ? "notice" : "about", "");
        } catch (Exception e) {
            return "";
        }
    }
}
