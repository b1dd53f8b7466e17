/*
 * Clickable text span that opens VodActivity from the video screen. It passes the activity's key
 * and the DetailResponse given at construction.
 */
package app.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.lvdoui6.android.tv.ui.activity.VideoActivity;
import com.lvdoui6.android.tv.ui.activity.VodActivity;

import java.util.Objects;

import app.bean.DetailResponse;

public final class VodLinkSpan extends ClickableSpan {
    public final VideoActivity activity;
    public final DetailResponse vod;

    public VodLinkSpan(VideoActivity activity, DetailResponse vod) {
        this.activity = activity;
        this.vod = vod;
    }

    @Override
    public final void onClick(View widget) {
        VideoActivity a = activity;
        // requireNonNull throws a NullPointerException right away if the span was built with a
        // null activity.
        Objects.requireNonNull(a);
        VodActivity.start(a, activity.getKey(), vod);
    }
}
