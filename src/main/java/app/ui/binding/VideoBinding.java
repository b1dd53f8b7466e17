/*
 * Looks up the views of activity_video once by id and groups them: the player area and danmaku,
 * the detail text fields, the control row (Control), the cover, title and loading overlay
 * (Widget), the flag and episode lists, and the ad layer with its surface, image and countdown.
 * getRoot returns the view found by the id progressLayout, not the inflated view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lvdoui6.android.tv.ui.custom.CustomUpDownView;
import com.lvdoui6.android.tv.ui.custom.ProgressLayout;
import com.lvdouiqjj6.android.tv.R;

import master.flame.danmaku.ui.widget.DanmakuView;

/** Binding for R.layout.activity_video. */
public final class VideoBinding implements ViewBinding {
    public final ProgressLayout progressLayout, statusLayout;
    public final FrameLayout video, playerLayout, adLayout;
    public final PlayerView exo;
    public final DanmakuView danmaku;
    /**
     * Widget is given the whole inflated view, so its ids are searched across the entire layout.
     */
    public final Widget widget;
    public final TextView title, name, remark, year, area, type, site, actor, director, content, adCountdown;
    /** words and wordsView are the same row. */
    public final LinearLayout words, wordsView, flagLayout, flag;
    public final Control control;
    public final RecyclerView episode;
    public final SurfaceView adSurface;
    public final ImageView adImage;

    private VideoBinding(View v) {
        progressLayout = v.findViewById(R.id.progressLayout);
        statusLayout = v.findViewById(R.id.statusLayout);
        video = v.findViewById(R.id.video);
        playerLayout = v.findViewById(R.id.playerLayout);
        exo = v.findViewById(R.id.exo);
        danmaku = v.findViewById(R.id.danmaku);
        widget = new Widget(v);
        // title is not looked up again; it is the same TextView as widget.title, found by
        // R.id.title.
        title = widget.title;
        name = v.findViewById(R.id.name);
        remark = v.findViewById(R.id.remark);
        year = v.findViewById(R.id.year);
        area = v.findViewById(R.id.area);
        type = v.findViewById(R.id.type);
        site = v.findViewById(R.id.site);
        actor = v.findViewById(R.id.actor);
        director = v.findViewById(R.id.director);
        content = v.findViewById(R.id.content);
        // The chained assignment makes both fields hold the single view found for R.id.words.
        words = wordsView = v.findViewById(R.id.words);
        // Control gets only the view with id control and searches its ids inside that subtree, so
        // the row's buttons must sit under it; the generic findViewById casts to LinearLayout.
        control = new Control(v.findViewById(R.id.control));
        flagLayout = v.findViewById(R.id.flagLayout);
        flag = v.findViewById(R.id.flag);
        episode = v.findViewById(R.id.episode);
        adLayout = v.findViewById(R.id.adLayout);
        adSurface = v.findViewById(R.id.adSurface);
        adImage = v.findViewById(R.id.adImage);
        adCountdown = v.findViewById(R.id.adCountdown);
    }

    public static VideoBinding inflate(LayoutInflater inflater) {
        return new VideoBinding(inflater.inflate(R.layout.activity_video, null, false));
    }

    @Override
    public View getRoot() {
        // Callers that use getRoot as the screen's content get the progressLayout subtree; any
        // view outside it would not be included.
        return progressLayout;
    }

    /** The control row under the player. */
    public static final class Control {
        public final LinearLayout root;
        public final TextView text, danmu, prev, next, player, change, reverse, keep;
        /**
         * speed, opening and ending are CustomUpDownView controls; their listeners are attached by
         * whoever binds the screen.
         */
        public final CustomUpDownView speed, opening, ending;

        /**
         * The constructor is package-private, so only code in this package such as VideoBinding
         * creates a Control.
         */
        Control(LinearLayout v) {
            root = v;
            text = v.findViewById(R.id.text);
            danmu = v.findViewById(R.id.danmu);
            prev = v.findViewById(R.id.prev);
            next = v.findViewById(R.id.next);
            player = v.findViewById(R.id.player);
            change = v.findViewById(R.id.change);
            reverse = v.findViewById(R.id.reverse);
            keep = v.findViewById(R.id.keep);
            speed = v.findViewById(R.id.speed);
            opening = v.findViewById(R.id.opening);
            ending = v.findViewById(R.id.ending);
        }
    }

    /** The overlay on the player: cover, title and loading. */
    public static final class Widget {
        public final ImageView cover;
        public final TextView title;
        public final View loading;

        /**
         * Given the whole layout, these lookups find the first cover, title and loading views
         * anywhere in it.
         */
        Widget(View v) {
            cover = v.findViewById(R.id.cover);
            title = v.findViewById(R.id.title);
            loading = v.findViewById(R.id.loading);
        }
    }
}
