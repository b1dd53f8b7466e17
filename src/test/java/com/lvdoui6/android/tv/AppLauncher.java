package com.lvdoui6.android.tv;

import android.view.View;
import android.view.ViewGroup;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric (App, then the launcher activity) on a TV-sized screen and prints what shows, each
 * view with its place in the window and its size in pixels.
 * Surefire's default includes skip it: run it with `mvn -q test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class AppLauncher {

    @Test
    public void launch() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        System.out.println("STARTED " + activity.getApplication().getClass().getName() + " -> " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
        controller.pause().stop().destroy();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            id = " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // a view without a named id
        }
        String text = view instanceof android.widget.TextView ? " '" + ((android.widget.TextView) view).getText() + "'" : "";
        int[] at = new int[2];
        view.getLocationInWindow(at);
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " @" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
