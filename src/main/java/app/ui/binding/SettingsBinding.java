/*
 * Holds the views of a screen rooted in a NestedScrollView: sections, titles and icons are exposed
 * as public final fields. A positional constructor fills them once, and getRoot returns
 * scrollRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot. Since a NestedScrollView accepts a single direct child, at most one of
     * the sections below sits directly under it.
     */
    public final @NonNull NestedScrollView scrollRoot;
    /**
     * The fields mix LinearLayout sections, TextView titles and ImageView icons in an irregular
     * order. icon1 to icon6 are scattered among them, with icon5 and icon6 adjacent. The
     * constructor parameters repeat that exact order.
     */
    public final @NonNull LinearLayout section1;
    public final @NonNull TextView title1;
    public final @NonNull LinearLayout section2;
    public final @NonNull TextView title2;
    public final @NonNull LinearLayout section3;
    public final @NonNull TextView title3;
    public final @NonNull LinearLayout section4;
    public final @NonNull LinearLayout section5;
    public final @NonNull LinearLayout section6;
    public final @NonNull TextView title4;
    public final @NonNull ImageView icon1;
    public final @NonNull LinearLayout section7;
    public final @NonNull ImageView icon2;
    public final @NonNull TextView title5;
    public final @NonNull LinearLayout section8;
    public final @NonNull LinearLayout section9;
    public final @NonNull TextView title6;
    public final @NonNull LinearLayout section10;
    public final @NonNull TextView title7;
    public final @NonNull ImageView icon3;
    public final @NonNull LinearLayout section11;
    public final @NonNull ImageView icon4;
    public final @NonNull TextView title8;
    public final @NonNull ImageView icon5;
    public final @NonNull ImageView icon6;
    public final @NonNull LinearLayout section12;
    public final @NonNull TextView title9;

    /**
     * Stores all 28 arguments as given, with no checks beyond the declared parameter types.
     * Because the sections, titles and icons each share a type, a swapped pair within any group
     * compiles and only shows up when the wrong view changes at runtime.
     */
    public SettingsBinding(
        @NonNull NestedScrollView scrollRoot,
        @NonNull LinearLayout section1,
        @NonNull TextView title1,
        @NonNull LinearLayout section2,
        @NonNull TextView title2,
        @NonNull LinearLayout section3,
        @NonNull TextView title3,
        @NonNull LinearLayout section4,
        @NonNull LinearLayout section5,
        @NonNull LinearLayout section6,
        @NonNull TextView title4,
        @NonNull ImageView icon1,
        @NonNull LinearLayout section7,
        @NonNull ImageView icon2,
        @NonNull TextView title5,
        @NonNull LinearLayout section8,
        @NonNull LinearLayout section9,
        @NonNull TextView title6,
        @NonNull LinearLayout section10,
        @NonNull TextView title7,
        @NonNull ImageView icon3,
        @NonNull LinearLayout section11,
        @NonNull ImageView icon4,
        @NonNull TextView title8,
        @NonNull ImageView icon5,
        @NonNull ImageView icon6,
        @NonNull LinearLayout section12,
        @NonNull TextView title9
    ) {
        // Each parameter goes to the same-named final field. Leaving any field unassigned would be
        // a compile error.
        this.scrollRoot = scrollRoot;
        this.section1 = section1;
        this.title1 = title1;
        this.section2 = section2;
        this.title2 = title2;
        this.section3 = section3;
        this.title3 = title3;
        this.section4 = section4;
        this.section5 = section5;
        this.section6 = section6;
        this.title4 = title4;
        this.icon1 = icon1;
        this.section7 = section7;
        this.icon2 = icon2;
        this.title5 = title5;
        this.section8 = section8;
        this.section9 = section9;
        this.title6 = title6;
        this.section10 = section10;
        this.title7 = title7;
        this.icon3 = icon3;
        this.section11 = section11;
        this.icon4 = icon4;
        this.title8 = title8;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.section12 = section12;
        this.title9 = title9;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Always the first constructor argument, since scrollRoot is final.
        return scrollRoot;
    }
}
