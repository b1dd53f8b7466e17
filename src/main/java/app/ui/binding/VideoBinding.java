package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lvdoui6.android.tv.ui.custom.CustomUpDownView;
import com.lvdoui6.android.tv.ui.custom.ProgressLayout;
import com.lvdouiqjj6.android.tv.R;

import master.flame.danmaku.ui.widget.DanmakuView;

/** Binding for R.layout.activity_video: detail texts, player area, controls, flags, episodes and ads. */
public final class VideoBinding implements ViewBinding {
    public final FrameLayout root;
    public final ProgressLayout progressLayout;
    public final ProgressLayout statusLayout;
    public final FrameLayout video;
    public final FrameLayout playerLayout;
    public final PlayerView exo;
    public final DanmakuView danmaku;
    public final Widget widget;
    public final TextView title;
    public final TextView name, remark, year, area, type, site, actor, director, content;
    public final LinearLayout words;
    /** The same row as words. */
    public final LinearLayout wordsView;
    public final Control control;
    public final LinearLayout flagLayout;
    public final LinearLayout flag;
    public final RecyclerView episode;
    public final FrameLayout adLayout;
    public final SurfaceView adSurface;
    public final ImageView adImage;
    public final TextView adCountdown;

    private VideoBinding(View v) {
        root = (FrameLayout) v;
        progressLayout = find(v, R.id.progressLayout);
        statusLayout = find(v, R.id.statusLayout);
        video = find(v, R.id.video);
        playerLayout = find(v, R.id.playerLayout);
        exo = find(v, R.id.exo);
        danmaku = find(v, R.id.danmaku);
        widget = new Widget(find(v, R.id.widget));
        title = widget.title;
        name = find(v, R.id.name);
        remark = find(v, R.id.remark);
        year = find(v, R.id.year);
        area = find(v, R.id.area);
        type = find(v, R.id.type);
        site = find(v, R.id.site);
        actor = find(v, R.id.actor);
        director = find(v, R.id.director);
        content = find(v, R.id.content);
        words = find(v, R.id.words);
        wordsView = words;
        control = new Control(find(v, R.id.control));
        flagLayout = find(v, R.id.flagLayout);
        flag = find(v, R.id.flag);
        episode = find(v, R.id.episode);
        adLayout = find(v, R.id.adLayout);
        adSurface = find(v, R.id.adSurface);
        adImage = find(v, R.id.adImage);
        adCountdown = find(v, R.id.adCountdown);
    }

    public static VideoBinding inflate(LayoutInflater inflater) {
        return new VideoBinding(inflater.inflate(R.layout.activity_video, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return (T) view;
    }

    /** The control row under the player. */
    public static final class Control {
        public final LinearLayout root;
        public final TextView text, danmu, prev, next, player, change, reverse, keep;
        public final CustomUpDownView speed, opening, ending;

        Control(LinearLayout v) {
            root = v;
            text = find(v, R.id.text);
            danmu = find(v, R.id.danmu);
            prev = find(v, R.id.prev);
            next = find(v, R.id.next);
            player = find(v, R.id.player);
            change = find(v, R.id.change);
            reverse = find(v, R.id.reverse);
            keep = find(v, R.id.keep);
            speed = find(v, R.id.speed);
            opening = find(v, R.id.opening);
            ending = find(v, R.id.ending);
        }
    }

    /** The overlay on the player: cover, title and loading. */
    public static final class Widget {
        public final FrameLayout root;
        public final ImageView cover;
        public final TextView title;
        public final ProgressBar loading;

        Widget(FrameLayout v) {
            root = v;
            cover = find(v, R.id.cover);
            title = find(v, R.id.title);
            loading = find(v, R.id.loading);
        }
    }
}
