/*
 * Checks the index screen's bottom tab bar. Each of its five tabs shows only its own fragment. On
 * the home tab, the back key first closes the category pop-up and only then finishes the activity,
 * while other tabs finish at once. Destroying the activity clears the static view references the
 * tab fragments hold.
 */
package com.brarador.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.AppTestBase;
import com.brarador.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.brarador.shoppingguide.page.index.home.IndexHomeFragment;
import com.brarador.shoppingguide.page.index.nine.IndexNineNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest extends AppTestBase {

    /**
     * A fragment counts as visible only when its user-visible hint is set, it is not hidden and
     * its view exists. Pager-style switching and show/hide switching are therefore both detected.
     */
    private static boolean visible(Fragment f) {
        return f.getUserVisibleHint() && !f.isHidden() && f.getView() != null;
    }

    @Test
    public void tabsSwitchVisibilityAndBackReachesTheTab() throws Exception {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        LinearLayout bar = (LinearLayout) activity.findViewById(R.id.linear_index_tabs);
        assertEquals(5, bar.getChildCount());
        Fragment[] tabs = new Fragment[5];
        for (int i = 0; i < 5; i++) {
            // The activity tags its tab fragments tab0 to tab4 in bar order.
            tabs[i] = activity.getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        assertTrue(visible(tabs[0]));
        // Clicks from the last tab down to the first, so each tab, the first one included, is
        // checked after a switch away from it.
        for (int i = 4; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            for (int j = 0; j < 5; j++) {
                assertEquals("tab " + j + " while " + i + " is chosen", i == j, visible(tabs[j]));
            }
        }

        // Home: the back key closes the category pop-up first and leaves the app only after.
        activity.findViewById(R.id.linear_today_deploy).performClick();
        View pop = activity.findViewById(R.id.layout_today_pop);
        assertTrue(pop.isShown());
        // onKeyDown must return true here, meaning the key was used to close the pop-up.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Idling one second lets any posted or animated hiding finish before isShown is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(pop.isShown());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherTabsLetTheBackKeyLeave() throws Exception {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        activity.switchTab(IndexActivity.TAB_CATEGORY);
        // A key other than back is left unhandled.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyingTheScreenReleasesTheTabsStaticViews() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // Checked before destroy, so the null checks below show that destroy cleared these fields
        // rather than that they were never set.
        assertNotNull(IndexNineNewFragment.appBarLayout);
        controller.destroy();
        assertNull(IndexHomeFragment.viewPager);
        assertNull(IndexHomeFragment.getRelativeFloatBtn());
        assertNull(IndexDdqNewFragment.getAppBarLayout());
        assertNull(IndexDdqNewFragment.getFloatBtnLayout());
        assertNull(IndexNineNewFragment.appBarLayout);
        assertNull(IndexNineNewFragment.swipeToLoadLayout);
    }
}
