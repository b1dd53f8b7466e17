/*
 * Robolectric tests that start HomeActivity and check three things. The application object is App
 * and the home layout is in place. Back must be pressed twice before the activity finishes.
 * BackEventCompat renders a copied platform BackEvent in a set way.
 */
package com.lvdoui6.android.tv;

import static org.junit.Assert.*;

import android.view.View;
import android.window.BackEvent;

import app.backevent.BackEventCompat;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.lvdouiqjj6.android.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Local;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsTheHomeScreenWithItsLayout() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof App);
        assertSame(App.instance, activity.getApplication());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertNotNull(activity.findViewById(R.id.gridView));
    }

    @Test
    public void backPressReachesHandleBack() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.onBackPressed();
        // The first press only shows the exit-hint toast, and waitFor polls until it appears. Only
        // the second press finishes the activity.
        Local.waitFor(() -> "再按一次返回键退出".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backEventCompatCopiesThePlatformEvent() {
        BackEventCompat event = new BackEventCompat(new BackEvent(1f, 2f, 0.5f, BackEvent.EDGE_RIGHT));
        // EDGE_RIGHT shows as swipeEdge=1 in the text.
        assertEquals("BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=1}", event.toString());
    }
}
