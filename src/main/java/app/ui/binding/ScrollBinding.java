/*
 * Holds the views of a scrolling screen whose root is a NestedScrollView, exposing each
 * LinearLayout section and TextView title through a public final field. The constructor stores its
 * 33 arguments in declaration order, and getRoot returns scrollRoot. Nothing here inflates, looks
 * up or checks views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollBinding implements ViewBinding {
    /**
     * Returned by getRoot. A NestedScrollView holds at most one direct child, so at most one of
     * the sections below can sit directly under it.
     */
    public final @NonNull NestedScrollView scrollRoot;
    /**
     * Sections and titles are interleaved unevenly: section3 and section4 are adjacent, as are
     * title8 and title9, and section13 to section15 form a run. Their numbers therefore drift
     * apart, and sectionN does not pair with titleN. The constructor follows this same order, so
     * match arguments by name.
     */
    public final @NonNull LinearLayout section1;
    public final @NonNull TextView title1;
    public final @NonNull LinearLayout section2;
    public final @NonNull TextView title2;
    public final @NonNull LinearLayout section3;
    public final @NonNull LinearLayout section4;
    public final @NonNull TextView title3;
    public final @NonNull LinearLayout section5;
    public final @NonNull TextView title4;
    public final @NonNull LinearLayout section6;
    public final @NonNull TextView title5;
    public final @NonNull LinearLayout section7;
    public final @NonNull TextView title6;
    public final @NonNull LinearLayout section8;
    public final @NonNull TextView title7;
    public final @NonNull LinearLayout section9;
    public final @NonNull TextView title8;
    public final @NonNull TextView title9;
    public final @NonNull LinearLayout section10;
    public final @NonNull TextView title10;
    public final @NonNull LinearLayout section11;
    public final @NonNull TextView title11;
    public final @NonNull LinearLayout section12;
    public final @NonNull TextView title12;
    public final @NonNull LinearLayout section13;
    public final @NonNull LinearLayout section14;
    public final @NonNull LinearLayout section15;
    public final @NonNull TextView title13;
    public final @NonNull LinearLayout section16;
    public final @NonNull TextView title14;
    public final @NonNull LinearLayout section17;
    public final @NonNull TextView title15;

    public ScrollBinding(
        @NonNull NestedScrollView scrollRoot,
        @NonNull LinearLayout section1,
        @NonNull TextView title1,
        @NonNull LinearLayout section2,
        @NonNull TextView title2,
        @NonNull LinearLayout section3,
        @NonNull LinearLayout section4,
        @NonNull TextView title3,
        @NonNull LinearLayout section5,
        @NonNull TextView title4,
        @NonNull LinearLayout section6,
        @NonNull TextView title5,
        @NonNull LinearLayout section7,
        @NonNull TextView title6,
        @NonNull LinearLayout section8,
        @NonNull TextView title7,
        @NonNull LinearLayout section9,
        @NonNull TextView title8,
        @NonNull TextView title9,
        @NonNull LinearLayout section10,
        @NonNull TextView title10,
        @NonNull LinearLayout section11,
        @NonNull TextView title11,
        @NonNull LinearLayout section12,
        @NonNull TextView title12,
        @NonNull LinearLayout section13,
        @NonNull LinearLayout section14,
        @NonNull LinearLayout section15,
        @NonNull TextView title13,
        @NonNull LinearLayout section16,
        @NonNull TextView title14,
        @NonNull LinearLayout section17,
        @NonNull TextView title15
    ) {
        // One assignment per final field, in declaration order. A field added without an
        // assignment here would not compile.
        this.scrollRoot = scrollRoot;
        this.section1 = section1;
        this.title1 = title1;
        this.section2 = section2;
        this.title2 = title2;
        this.section3 = section3;
        this.section4 = section4;
        this.title3 = title3;
        this.section5 = section5;
        this.title4 = title4;
        this.section6 = section6;
        this.title5 = title5;
        this.section7 = section7;
        this.title6 = title6;
        this.section8 = section8;
        this.title7 = title7;
        this.section9 = section9;
        this.title8 = title8;
        this.title9 = title9;
        this.section10 = section10;
        this.title10 = title10;
        this.section11 = section11;
        this.title11 = title11;
        this.section12 = section12;
        this.title12 = title12;
        this.section13 = section13;
        this.section14 = section14;
        this.section15 = section15;
        this.title13 = title13;
        this.section16 = section16;
        this.title14 = title14;
        this.section17 = section17;
        this.title15 = title15;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Constant for the object's lifetime because scrollRoot is final.
        return scrollRoot;
    }
}
