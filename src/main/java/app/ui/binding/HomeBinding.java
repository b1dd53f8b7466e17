/*
 * Holds direct references to the views of one screen whose root is a RelativeLayout, so code that
 * shows the screen reads each view from a field instead of looking it up by id. A single
 * constructor takes 157 views in a fixed order and stores each one in the public final field of
 * the same name. No lookup, check or inflation happens here. getRoot hands back the first
 * argument, rootLayout. Once built, the object never changes, because every field is final and
 * there are no setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lvdoui6.android.tv.ui.custom.ProgressLayout;

/**
 * Implements only getRoot from ViewBinding. Everything else is exposed as plain public final
 * fields that callers read directly, with no accessor in between.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * Whatever view is passed here is what getRoot hands out, so it should be the top of the tree
     * that the other fields live in.
     */
    public final @NonNull RelativeLayout rootLayout;
    /**
     * This layout and the views down to overlayLayout are stored exactly as passed. Nothing in
     * this class checks that they sit inside rootLayout or relate to each other, so the code that
     * builds the binding must pass the right views.
     */
    public final @NonNull LinearLayout bodyLayout;
    public final @NonNull LinearLayout footerLayout;
    public final @NonNull TextView titleView;
    public final @NonNull RelativeLayout headerLayout;
    public final @NonNull TextView subtitleView;
    public final @NonNull RelativeLayout sideLayout;
    public final @NonNull TextView captionView;
    public final @NonNull RelativeLayout overlayLayout;
    /**
     * Ten FrameLayouts, slotFrame1 through slotFrame10, are told apart only by their position
     * among the constructor parameters. Because all ten share one type, passing two of them in
     * swapped order still compiles, and the mistake only shows at runtime as the wrong frame being
     * used.
     */
    public final @NonNull FrameLayout slotFrame1;
    public final @NonNull FrameLayout slotFrame2;
    public final @NonNull FrameLayout slotFrame3;
    public final @NonNull FrameLayout slotFrame4;
    public final @NonNull FrameLayout slotFrame5;
    public final @NonNull FrameLayout slotFrame6;
    public final @NonNull FrameLayout slotFrame7;
    public final @NonNull FrameLayout slotFrame8;
    public final @NonNull FrameLayout slotFrame9;
    public final @NonNull FrameLayout slotFrame10;
    public final @NonNull LinearLayout footerBar;
    public final @NonNull LinearLayout menuLayout;
    /**
     * Four row layouts, row1Layout to row4Layout, follow menuLayout. Like the slot frames, they
     * are matched to their arguments only by position among same-typed parameters.
     */
    public final @NonNull LinearLayout row1Layout;
    public final @NonNull LinearLayout row2Layout;
    public final @NonNull LinearLayout row3Layout;
    public final @NonNull LinearLayout row4Layout;
    /**
     * Six TextViews, label1 to label6, are followed by a single plain ImageView, icon, before the
     * poster group starts.
     */
    public final @NonNull TextView label1;
    public final @NonNull TextView label2;
    public final @NonNull TextView label3;
    public final @NonNull TextView label4;
    public final @NonNull TextView label5;
    public final @NonNull TextView label6;
    public final @NonNull ImageView icon;
    /**
     * Nine ShapeableImageView fields, poster1 to poster9. ShapeableImageView is the Material image
     * view whose corners and outline can be shaped, a different type from the plain ImageView used
     * by icon, badge and thumb.
     */
    public final @NonNull ShapeableImageView poster1;
    public final @NonNull ShapeableImageView poster2;
    public final @NonNull ShapeableImageView poster3;
    public final @NonNull ShapeableImageView poster4;
    public final @NonNull ShapeableImageView poster5;
    public final @NonNull ShapeableImageView poster6;
    public final @NonNull ShapeableImageView poster7;
    public final @NonNull ShapeableImageView poster8;
    public final @NonNull ShapeableImageView poster9;
    /**
     * Sixteen TextViews, info1 to info16, form one contiguous block. A misordered argument
     * anywhere in it compiles silently.
     */
    public final @NonNull TextView info1;
    public final @NonNull TextView info2;
    public final @NonNull TextView info3;
    public final @NonNull TextView info4;
    public final @NonNull TextView info5;
    public final @NonNull TextView info6;
    public final @NonNull TextView info7;
    public final @NonNull TextView info8;
    public final @NonNull TextView info9;
    public final @NonNull TextView info10;
    public final @NonNull TextView info11;
    public final @NonNull TextView info12;
    public final @NonNull TextView info13;
    public final @NonNull TextView info14;
    public final @NonNull TextView info15;
    public final @NonNull TextView info16;
    /**
     * Media3 PlayerView. This class only keeps the reference and never attaches a player to it or
     * changes its state.
     */
    public final @NonNull PlayerView playerView;
    /**
     * Six badge ImageViews are followed by ten thumb ImageViews. Both groups share the ImageView
     * type with icon, so the compiler cannot catch a badge passed where a thumb is expected.
     */
    public final @NonNull ImageView badge1;
    public final @NonNull ImageView badge2;
    public final @NonNull ImageView badge3;
    public final @NonNull ImageView badge4;
    public final @NonNull ImageView badge5;
    public final @NonNull ImageView badge6;
    public final @NonNull ImageView thumb1;
    public final @NonNull ImageView thumb2;
    public final @NonNull ImageView thumb3;
    public final @NonNull ImageView thumb4;
    public final @NonNull ImageView thumb5;
    public final @NonNull ImageView thumb6;
    public final @NonNull ImageView thumb7;
    public final @NonNull ImageView thumb8;
    public final @NonNull ImageView thumb9;
    public final @NonNull ImageView thumb10;
    /**
     * statusText and progressLayout are held side by side. ProgressLayout is used here only as a
     * stored reference, and none of its methods are called.
     */
    public final @NonNull TextView statusText;
    public final @NonNull ProgressLayout progressLayout;
    public final @NonNull LinearLayout listContainer;
    /**
     * Leanback VerticalGridView, a RecyclerView subclass built for focus-driven navigation. The
     * binding never sets an adapter on it, so the code that uses it must supply one before it can
     * show items.
     */
    public final @NonNull VerticalGridView gridView;
    /**
     * Twenty RelativeLayouts, cardLayout1 to cardLayout20, form one contiguous block of the same
     * type.
     */
    public final @NonNull RelativeLayout cardLayout1;
    public final @NonNull RelativeLayout cardLayout2;
    public final @NonNull RelativeLayout cardLayout3;
    public final @NonNull RelativeLayout cardLayout4;
    public final @NonNull RelativeLayout cardLayout5;
    public final @NonNull RelativeLayout cardLayout6;
    public final @NonNull RelativeLayout cardLayout7;
    public final @NonNull RelativeLayout cardLayout8;
    public final @NonNull RelativeLayout cardLayout9;
    public final @NonNull RelativeLayout cardLayout10;
    public final @NonNull RelativeLayout cardLayout11;
    public final @NonNull RelativeLayout cardLayout12;
    public final @NonNull RelativeLayout cardLayout13;
    public final @NonNull RelativeLayout cardLayout14;
    public final @NonNull RelativeLayout cardLayout15;
    public final @NonNull RelativeLayout cardLayout16;
    public final @NonNull RelativeLayout cardLayout17;
    public final @NonNull RelativeLayout cardLayout18;
    public final @NonNull RelativeLayout cardLayout19;
    public final @NonNull RelativeLayout cardLayout20;
    /**
     * detailTitle, detailSubtitle and overlayFrame sit between the card block and the meta texts.
     * meta1 to meta7 that follow are seven more TextViews.
     */
    public final @NonNull TextView detailTitle;
    public final @NonNull TextView detailSubtitle;
    public final @NonNull FrameLayout overlayFrame;
    public final @NonNull TextView meta1;
    public final @NonNull TextView meta2;
    public final @NonNull TextView meta3;
    public final @NonNull TextView meta4;
    public final @NonNull TextView meta5;
    public final @NonNull TextView meta6;
    public final @NonNull TextView meta7;
    /**
     * From here to name20, covers and names are interleaved unevenly (cover1, cover2, name1,
     * name2, cover3, name3, ...). The constructor parameters and the assignments repeat exactly
     * this order. Keep all three lists aligned when adding or removing a view, because the
     * compiler checks only the alternation of types, not the numbers.
     */
    public final @NonNull ShapeableImageView cover1;
    public final @NonNull ShapeableImageView cover2;
    public final @NonNull TextView name1;
    public final @NonNull TextView name2;
    public final @NonNull ShapeableImageView cover3;
    public final @NonNull TextView name3;
    public final @NonNull ShapeableImageView cover4;
    public final @NonNull ShapeableImageView cover5;
    public final @NonNull TextView name4;
    public final @NonNull TextView name5;
    public final @NonNull ShapeableImageView cover6;
    public final @NonNull ShapeableImageView cover7;
    public final @NonNull TextView name6;
    public final @NonNull TextView name7;
    /**
     * bannerFrame breaks the cover and name run between name7 and cover8. Anyone counting
     * positions through that run must allow for this extra FrameLayout.
     */
    public final @NonNull FrameLayout bannerFrame;
    public final @NonNull ShapeableImageView cover8;
    public final @NonNull TextView name8;
    public final @NonNull ShapeableImageView cover9;
    public final @NonNull ShapeableImageView cover10;
    public final @NonNull TextView name9;
    public final @NonNull TextView name10;
    public final @NonNull ShapeableImageView cover11;
    public final @NonNull ShapeableImageView cover12;
    public final @NonNull TextView name11;
    public final @NonNull TextView name12;
    public final @NonNull ShapeableImageView cover13;
    public final @NonNull ShapeableImageView cover14;
    public final @NonNull TextView name13;
    public final @NonNull TextView name14;
    public final @NonNull ShapeableImageView cover15;
    public final @NonNull TextView name15;
    public final @NonNull ShapeableImageView cover16;
    public final @NonNull ShapeableImageView cover17;
    public final @NonNull TextView name16;
    public final @NonNull TextView name17;
    public final @NonNull ShapeableImageView cover18;
    public final @NonNull TextView name18;
    public final @NonNull ShapeableImageView cover19;
    public final @NonNull ShapeableImageView cover20;
    public final @NonNull TextView name19;
    public final @NonNull TextView name20;
    /**
     * Closing group of six section layouts, one title and one frame. sectionF is the last field
     * and also the last constructor parameter.
     */
    public final @NonNull LinearLayout sectionA;
    public final @NonNull TextView sectionTitle;
    public final @NonNull LinearLayout sectionB;
    public final @NonNull LinearLayout sectionC;
    public final @NonNull FrameLayout sectionFrame;
    public final @NonNull LinearLayout sectionD;
    public final @NonNull LinearLayout sectionE;
    public final @NonNull LinearLayout sectionF;

    public HomeBinding(
        @NonNull RelativeLayout rootLayout,
        @NonNull LinearLayout bodyLayout,
        @NonNull LinearLayout footerLayout,
        @NonNull TextView titleView,
        @NonNull RelativeLayout headerLayout,
        @NonNull TextView subtitleView,
        @NonNull RelativeLayout sideLayout,
        @NonNull TextView captionView,
        @NonNull RelativeLayout overlayLayout,
        @NonNull FrameLayout slotFrame1,
        @NonNull FrameLayout slotFrame2,
        @NonNull FrameLayout slotFrame3,
        @NonNull FrameLayout slotFrame4,
        @NonNull FrameLayout slotFrame5,
        @NonNull FrameLayout slotFrame6,
        @NonNull FrameLayout slotFrame7,
        @NonNull FrameLayout slotFrame8,
        @NonNull FrameLayout slotFrame9,
        @NonNull FrameLayout slotFrame10,
        @NonNull LinearLayout footerBar,
        @NonNull LinearLayout menuLayout,
        @NonNull LinearLayout row1Layout,
        @NonNull LinearLayout row2Layout,
        @NonNull LinearLayout row3Layout,
        @NonNull LinearLayout row4Layout,
        @NonNull TextView label1,
        @NonNull TextView label2,
        @NonNull TextView label3,
        @NonNull TextView label4,
        @NonNull TextView label5,
        @NonNull TextView label6,
        @NonNull ImageView icon,
        @NonNull ShapeableImageView poster1,
        @NonNull ShapeableImageView poster2,
        @NonNull ShapeableImageView poster3,
        @NonNull ShapeableImageView poster4,
        @NonNull ShapeableImageView poster5,
        @NonNull ShapeableImageView poster6,
        @NonNull ShapeableImageView poster7,
        @NonNull ShapeableImageView poster8,
        @NonNull ShapeableImageView poster9,
        @NonNull TextView info1,
        @NonNull TextView info2,
        @NonNull TextView info3,
        @NonNull TextView info4,
        @NonNull TextView info5,
        @NonNull TextView info6,
        @NonNull TextView info7,
        @NonNull TextView info8,
        @NonNull TextView info9,
        @NonNull TextView info10,
        @NonNull TextView info11,
        @NonNull TextView info12,
        @NonNull TextView info13,
        @NonNull TextView info14,
        @NonNull TextView info15,
        @NonNull TextView info16,
        @NonNull PlayerView playerView,
        @NonNull ImageView badge1,
        @NonNull ImageView badge2,
        @NonNull ImageView badge3,
        @NonNull ImageView badge4,
        @NonNull ImageView badge5,
        @NonNull ImageView badge6,
        @NonNull ImageView thumb1,
        @NonNull ImageView thumb2,
        @NonNull ImageView thumb3,
        @NonNull ImageView thumb4,
        @NonNull ImageView thumb5,
        @NonNull ImageView thumb6,
        @NonNull ImageView thumb7,
        @NonNull ImageView thumb8,
        @NonNull ImageView thumb9,
        @NonNull ImageView thumb10,
        @NonNull TextView statusText,
        @NonNull ProgressLayout progressLayout,
        @NonNull LinearLayout listContainer,
        @NonNull VerticalGridView gridView,
        @NonNull RelativeLayout cardLayout1,
        @NonNull RelativeLayout cardLayout2,
        @NonNull RelativeLayout cardLayout3,
        @NonNull RelativeLayout cardLayout4,
        @NonNull RelativeLayout cardLayout5,
        @NonNull RelativeLayout cardLayout6,
        @NonNull RelativeLayout cardLayout7,
        @NonNull RelativeLayout cardLayout8,
        @NonNull RelativeLayout cardLayout9,
        @NonNull RelativeLayout cardLayout10,
        @NonNull RelativeLayout cardLayout11,
        @NonNull RelativeLayout cardLayout12,
        @NonNull RelativeLayout cardLayout13,
        @NonNull RelativeLayout cardLayout14,
        @NonNull RelativeLayout cardLayout15,
        @NonNull RelativeLayout cardLayout16,
        @NonNull RelativeLayout cardLayout17,
        @NonNull RelativeLayout cardLayout18,
        @NonNull RelativeLayout cardLayout19,
        @NonNull RelativeLayout cardLayout20,
        @NonNull TextView detailTitle,
        @NonNull TextView detailSubtitle,
        @NonNull FrameLayout overlayFrame,
        @NonNull TextView meta1,
        @NonNull TextView meta2,
        @NonNull TextView meta3,
        @NonNull TextView meta4,
        @NonNull TextView meta5,
        @NonNull TextView meta6,
        @NonNull TextView meta7,
        @NonNull ShapeableImageView cover1,
        @NonNull ShapeableImageView cover2,
        @NonNull TextView name1,
        @NonNull TextView name2,
        @NonNull ShapeableImageView cover3,
        @NonNull TextView name3,
        @NonNull ShapeableImageView cover4,
        @NonNull ShapeableImageView cover5,
        @NonNull TextView name4,
        @NonNull TextView name5,
        @NonNull ShapeableImageView cover6,
        @NonNull ShapeableImageView cover7,
        @NonNull TextView name6,
        @NonNull TextView name7,
        @NonNull FrameLayout bannerFrame,
        @NonNull ShapeableImageView cover8,
        @NonNull TextView name8,
        @NonNull ShapeableImageView cover9,
        @NonNull ShapeableImageView cover10,
        @NonNull TextView name9,
        @NonNull TextView name10,
        @NonNull ShapeableImageView cover11,
        @NonNull ShapeableImageView cover12,
        @NonNull TextView name11,
        @NonNull TextView name12,
        @NonNull ShapeableImageView cover13,
        @NonNull ShapeableImageView cover14,
        @NonNull TextView name13,
        @NonNull TextView name14,
        @NonNull ShapeableImageView cover15,
        @NonNull TextView name15,
        @NonNull ShapeableImageView cover16,
        @NonNull ShapeableImageView cover17,
        @NonNull TextView name16,
        @NonNull TextView name17,
        @NonNull ShapeableImageView cover18,
        @NonNull TextView name18,
        @NonNull ShapeableImageView cover19,
        @NonNull ShapeableImageView cover20,
        @NonNull TextView name19,
        @NonNull TextView name20,
        @NonNull LinearLayout sectionA,
        @NonNull TextView sectionTitle,
        @NonNull LinearLayout sectionB,
        @NonNull LinearLayout sectionC,
        @NonNull FrameLayout sectionFrame,
        @NonNull LinearLayout sectionD,
        @NonNull LinearLayout sectionE,
        @NonNull LinearLayout sectionF
    ) {
        // Each line copies one parameter into the same-named field. Because every field is final,
        // Java refuses to compile if a new field is declared but not assigned in this constructor.
        this.rootLayout = rootLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.subtitleView = subtitleView;
        this.sideLayout = sideLayout;
        this.captionView = captionView;
        this.overlayLayout = overlayLayout;
        this.slotFrame1 = slotFrame1;
        this.slotFrame2 = slotFrame2;
        this.slotFrame3 = slotFrame3;
        this.slotFrame4 = slotFrame4;
        this.slotFrame5 = slotFrame5;
        this.slotFrame6 = slotFrame6;
        this.slotFrame7 = slotFrame7;
        this.slotFrame8 = slotFrame8;
        this.slotFrame9 = slotFrame9;
        this.slotFrame10 = slotFrame10;
        this.footerBar = footerBar;
        this.menuLayout = menuLayout;
        this.row1Layout = row1Layout;
        this.row2Layout = row2Layout;
        this.row3Layout = row3Layout;
        this.row4Layout = row4Layout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.icon = icon;
        this.poster1 = poster1;
        this.poster2 = poster2;
        this.poster3 = poster3;
        this.poster4 = poster4;
        this.poster5 = poster5;
        this.poster6 = poster6;
        this.poster7 = poster7;
        this.poster8 = poster8;
        this.poster9 = poster9;
        this.info1 = info1;
        this.info2 = info2;
        this.info3 = info3;
        this.info4 = info4;
        this.info5 = info5;
        this.info6 = info6;
        this.info7 = info7;
        this.info8 = info8;
        this.info9 = info9;
        this.info10 = info10;
        this.info11 = info11;
        this.info12 = info12;
        this.info13 = info13;
        this.info14 = info14;
        this.info15 = info15;
        this.info16 = info16;
        this.playerView = playerView;
        this.badge1 = badge1;
        this.badge2 = badge2;
        this.badge3 = badge3;
        this.badge4 = badge4;
        this.badge5 = badge5;
        this.badge6 = badge6;
        this.thumb1 = thumb1;
        this.thumb2 = thumb2;
        this.thumb3 = thumb3;
        this.thumb4 = thumb4;
        this.thumb5 = thumb5;
        this.thumb6 = thumb6;
        this.thumb7 = thumb7;
        this.thumb8 = thumb8;
        this.thumb9 = thumb9;
        this.thumb10 = thumb10;
        this.statusText = statusText;
        this.progressLayout = progressLayout;
        this.listContainer = listContainer;
        this.gridView = gridView;
        this.cardLayout1 = cardLayout1;
        this.cardLayout2 = cardLayout2;
        this.cardLayout3 = cardLayout3;
        this.cardLayout4 = cardLayout4;
        this.cardLayout5 = cardLayout5;
        this.cardLayout6 = cardLayout6;
        this.cardLayout7 = cardLayout7;
        this.cardLayout8 = cardLayout8;
        this.cardLayout9 = cardLayout9;
        this.cardLayout10 = cardLayout10;
        this.cardLayout11 = cardLayout11;
        this.cardLayout12 = cardLayout12;
        this.cardLayout13 = cardLayout13;
        this.cardLayout14 = cardLayout14;
        this.cardLayout15 = cardLayout15;
        this.cardLayout16 = cardLayout16;
        this.cardLayout17 = cardLayout17;
        this.cardLayout18 = cardLayout18;
        this.cardLayout19 = cardLayout19;
        this.cardLayout20 = cardLayout20;
        this.detailTitle = detailTitle;
        this.detailSubtitle = detailSubtitle;
        this.overlayFrame = overlayFrame;
        this.meta1 = meta1;
        this.meta2 = meta2;
        this.meta3 = meta3;
        this.meta4 = meta4;
        this.meta5 = meta5;
        this.meta6 = meta6;
        this.meta7 = meta7;
        this.cover1 = cover1;
        this.cover2 = cover2;
        this.name1 = name1;
        this.name2 = name2;
        this.cover3 = cover3;
        this.name3 = name3;
        this.cover4 = cover4;
        this.cover5 = cover5;
        this.name4 = name4;
        this.name5 = name5;
        this.cover6 = cover6;
        this.cover7 = cover7;
        this.name6 = name6;
        this.name7 = name7;
        this.bannerFrame = bannerFrame;
        this.cover8 = cover8;
        this.name8 = name8;
        this.cover9 = cover9;
        this.cover10 = cover10;
        this.name9 = name9;
        this.name10 = name10;
        this.cover11 = cover11;
        this.cover12 = cover12;
        this.name11 = name11;
        this.name12 = name12;
        this.cover13 = cover13;
        this.cover14 = cover14;
        this.name13 = name13;
        this.name14 = name14;
        this.cover15 = cover15;
        this.name15 = name15;
        this.cover16 = cover16;
        this.cover17 = cover17;
        this.name16 = name16;
        this.name17 = name17;
        this.cover18 = cover18;
        this.name18 = name18;
        this.cover19 = cover19;
        this.cover20 = cover20;
        this.name19 = name19;
        this.name20 = name20;
        this.sectionA = sectionA;
        this.sectionTitle = sectionTitle;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.sectionFrame = sectionFrame;
        this.sectionD = sectionD;
        this.sectionE = sectionE;
        this.sectionF = sectionF;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the first constructor argument. The value cannot change over the object's
        // lifetime because rootLayout is final.
        return rootLayout;
    }
}
