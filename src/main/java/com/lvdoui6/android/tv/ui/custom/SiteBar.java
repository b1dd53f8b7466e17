package com.lvdoui6.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.bean.SiteBean;
import app.config.UserConfig;

/** The home toolbar's site button: the current site's name and position. */
public class SiteBar extends TextView {
    private int position;

    public SiteBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPosition() {
        return position;
    }

    public void setSite(int position, String name) {
        this.position = position;
        setText(name);
    }

    /** Shows the site in use (UserConfig.getHome) when the list holds it. */
    public void showHome() {
        UserConfig config = UserConfig.Holder.INSTANCE;
        SiteBean home = config.getHome();
        int position = config.sites.indexOf(home);
        if (position >= 0) setSite(position, home.getName());
    }
}
