/*
 * Robolectric tests of IndexNineNewFragment, the nine tab of the index screen. openNineTab
 * switches the index screen to TAB_NINE and fetches the fragment tagged tab3. shownGoods reads the
 * titles of whichever child GoodsListPageFragment has its user-visible hint set. The tests check
 * that the tab strip, the navigation row and the pager stay in step, that a failed pull refresh
 * stops refreshing and offers reload, and that the swipe layout is enabled only while the app bar
 * is fully expanded.
 */
package com.brarador.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.AppTestBase;
import com.brarador.shoppingguide.page.index.aindex.IndexActivity;
import com.brarador.shoppingguide.page.index.home.GoodsListPageFragment;
import com.brarador.shoppingguide.page.index.home.GoodsListPageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class IndexNineTest extends AppTestBase {

    private static IndexNineNewFragment openNineTab() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        activity.switchTab(IndexActivity.TAB_NINE);
        return (IndexNineNewFragment) activity.getSupportFragmentManager().findFragmentByTag("tab3");
    }

    /**
     * Gives an empty string rather than null when no child page is visible, so the waits can
     * compare strings without a null check.
     */
    private static String shownGoods(IndexNineNewFragment nine) {
        for (Fragment f : nine.getChildFragmentManager().getFragments()) {
            if (f instanceof GoodsListPageFragment && f.getUserVisibleHint()) {
                return GoodsListPageTest.titles(((GoodsListPageFragment) f).getRecyclerView()).toString();
            }
        }
        return "";
    }

    @Test
    public void navigationAndTabsFollowTheDataAndATabShowsItsGoods() throws Exception {
        IndexNineNewFragment nine = openNineTab();
        TabLayout tabs = nine.getCustomTabLayout();
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("居家百货", tabs.getTabAt(0).getText());
        assertEquals("服饰鞋包", tabs.getTabAt(1).getText());
        RecyclerView navigation = nine.getNavigationRecycler();
        // Laying the navigation row out at 1080 by 400 gives both of its items a view holder.
        navigation.measure(0, 0);
        navigation.layout(0, 0, 1080, 400);
        assertEquals(2, navigation.getAdapter().getItemCount());
        View second = navigation.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("服饰鞋包", ((TextView) second.findViewById(R.id.tv_category_name)).getText().toString());
        // The first category's six goods must appear before anything is clicked.
        waitFor(() -> shownGoods(nine).equals("[纯棉短袖T恤, 坚果礼盒, 宽松卫衣, 针织开衫, 百褶半身裙, 男士衬衫]"));

        // Clicking the second navigation item must move both the pager and the tab strip to
        // position 1 and show that category's goods.
        second.performClick();
        assertEquals(1, nine.getViewPager().getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());
        waitFor(() -> shownGoods(nine).equals("[碎花连衣裙, 蓝牙耳机, 高腰牛仔裤, 真丝衬衫, 羊毛大衣, 牛肉干]"));
    }

    @Test
    public void refreshReloadsAndStopsAndAFailureOffersReload() throws Exception {
        IndexNineNewFragment nine = openNineTab();
        waitFor(() -> nine.getCustomTabLayout().getTabCount() == 2);
        View root = nine.getView();
        SwipeToLoadLayout swipe = nine.getSwipeLayout();
        server.setFailing("nine/home", true);
        // onRefresh is called directly with refreshing set, as a pull would do. It must not show
        // the full-page loading panel, and the failure must stop refreshing and show the reload
        // panel.
        swipe.setRefreshing(true);
        nine.onRefresh();
        assertEquals(View.GONE, root.findViewById(R.id.linear_loading).getVisibility());
        View error = root.findViewById(R.id.linear_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertFalse(swipe.isRefreshing());

        server.setFailing("nine/home", false);
        // Unlike a pull, the reload button shows the loading panel until the data arrives, and the
        // two tabs are rebuilt.
        root.findViewById(R.id.btn_error_reload).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_loading).getVisibility());
        waitFor(() -> root.findViewById(R.id.linear_loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(2, nine.getCustomTabLayout().getTabCount());
    }

    @Test
    public void pullIsEnabledOnlyWhileTheAppBarIsExpanded() throws Exception {
        IndexNineNewFragment nine = openNineTab();
        AppBarLayout appBar = (AppBarLayout) nine.getView().findViewById(R.id.app_bar_layout);
        // dispatchOffsetUpdates is a non-public AppBarLayout method that reports the vertical
        // offset to its listeners, so reflection feeds an offset without a real scroll: -120 means
        // collapsed by 120 px and 0 means fully expanded.
        Method dispatch = AppBarLayout.class.getDeclaredMethod("dispatchOffsetUpdates", int.class);
        dispatch.setAccessible(true);
        dispatch.invoke(appBar, -120);
        assertFalse(nine.getSwipeLayout().isEnabled());
        dispatch.invoke(appBar, 0);
        assertTrue(nine.getSwipeLayout().isEnabled());
    }
}
