/*
 * Runs the category tab against the stub API. The vertical tab layout and vertical pager built
 * from the loaded classes must follow each other. A failed load must show the error layout, and
 * reload must recover. The search bar must pass the assigned hot word or a default, and a
 * sub-class item must open a keyword search. The tab is reached through IndexCategoryPro1Fg's
 * static fields, and its pages through the tab fragment's child fragment manager.
 */
package com.brarador.shoppingguide.page.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.AppTestBase;
import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brarador.shoppingguide.page.index.aindex.IndexActivity;
import com.brarador.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.brarador.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.brarador.shoppingguide.page.search.AllSearchFragment;
import com.brarador.shoppingguide.page.search.DtkSearchFragment;
import com.brarador.shoppingguide.page.search.GoodsSearchProActivity;
import com.brarador.shoppingguide.page.search.GoodsSearchTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryTest extends AppTestBase {

    private IndexActivity openCategoryTab() throws Exception {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        activity.switchTab(IndexActivity.TAB_CATEGORY);
        return activity;
    }

    /**
     * Item counts of the level-2 pages that have a view. The pager keeps only some pages alive, so
     * this list changes as the current item moves.
     */
    private static List<Integer> shownPageSizes(IndexActivity activity) {
        List<Integer> sizes = new ArrayList<>();
        for (Fragment f : pages(activity)) {
            if (f instanceof CategoryLevel2Fragment && f.getView() != null) {
                // Each level-2 page's root view is its RecyclerView, so the root is cast directly.
                sizes.add(((RecyclerView) f.getView()).getAdapter().getItemCount());
            }
        }
        return sizes;
    }

    /** The level-2 pages live in the category tab's own fragment manager. */
    private static List<Fragment> pages(IndexActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("tab1").getChildFragmentManager().getFragments();
    }

    @Test
    public void tabsAndPagesFollowTheDataAndEachOther() throws Exception {
        IndexActivity activity = openCategoryTab();
        // The stub data has four classes. The fourth has an empty name, which gives an empty tab
        // title.
        waitFor(() -> IndexCategoryPro1Fg.verticalTabLayout.getTabCount() == 4);
        assertEquals("女装", ((TabView) IndexCategoryPro1Fg.verticalTabLayout.getTabAt(0)).getTitle().toString());
        assertEquals("", ((TabView) IndexCategoryPro1Fg.verticalTabLayout.getTabAt(3)).getTitle().toString());
        // One pager page per tab.
        assertEquals(4, IndexCategoryPro1Fg.verticalViewPager.getAdapter().getCount());
        // Title, banner and three sub-classes on the first page; no banner on the second.
        waitFor(() -> shownPageSizes(activity).contains(5) && shownPageSizes(activity).contains(3));

        // A tab click moves the pager to the same index, and this is checked without waiting.
        IndexCategoryPro1Fg.verticalTabLayout.getTabAt(3).performClick();
        assertEquals(3, IndexCategoryPro1Fg.verticalViewPager.getCurrentItem());
        // The nameless category has no title item: banner and one sub-class.
        waitFor(() -> shownPageSizes(activity).contains(2));
        // The reverse direction: moving the pager selects and checks the matching tab.
        IndexCategoryPro1Fg.verticalViewPager.setCurrentItem(1);
        assertEquals(1, IndexCategoryPro1Fg.verticalTabLayout.getSelectedTabPosition());
        assertTrue(IndexCategoryPro1Fg.verticalTabLayout.getTabAt(1).isChecked());

        // Destroying the screen releases the static views, the activity and the pages' adapter.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // Switching to the category tab first makes its fragment set the static fields, so the
        // null checks after destroy mean something.
        controller.get().switchTab(IndexActivity.TAB_CATEGORY);
        controller.destroy();
        assertNull(IndexCategoryPro1Fg.verticalViewPager);
        assertNull(IndexCategoryPro1Fg.activity);
        assertNull(IndexCategoryPro1Fg.categoryAdapter);
    }

    @Test
    public void failedLoadShowsErrorAndReloadLoads() throws Exception {
        // Only the class endpoint fails, so the rest of the index screen still loads.
        server.setFailing("home/agg-class", true);
        IndexActivity activity = openCategoryTab();
        // The error layout is found two parents above the tab layout, inside the tab fragment's
        // view.
        View errorLayout = ((View) IndexCategoryPro1Fg.verticalTabLayout.getParent().getParent())
                .findViewById(R.id.linear_error_reload);
        waitFor(() -> errorLayout.getVisibility() == View.VISIBLE);
        server.setFailing("home/agg-class", false);
        errorLayout.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> IndexCategoryPro1Fg.verticalTabLayout.getTabCount() == 4);
        // The error layout must be hidden again after a successful reload.
        assertEquals(View.GONE, errorLayout.getVisibility());
    }

    @Test
    public void searchClickPassesTheAssignedWordOrTheDefaultAndAnItemOpensItsResults() throws Exception {
        // The home page loads the hot words; the one with assign == 1 is 衬衫.
        IndexActivity home = Robolectric.setupActivity(IndexActivity.class);
        TextView homeHint = (TextView) home.findViewById(R.id.tv_search_keyword);
        // Waits until the home tab shows the assigned word, so the hot words have loaded before
        // switching tabs.
        waitFor(() -> "衬衫".equals(homeHint.getText().toString()));
        home.switchTab(IndexActivity.TAB_CATEGORY);
        View root = home.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        assertEquals("衬衫", ((TextView) root.findViewById(R.id.tv_search_keyword)).getText().toString());
        root.findViewById(R.id.linear_title_search_bac).performClick();
        // searchWord removes the started intent, so later checks see only later starts.
        assertEquals("衬衫", searchWord(home));

        server.setFailing("search/hot", true);
        // With the hot-word request failing and the cached list emptied, the category tab has no
        // word to pass and must fall back to 搜索.
        HomeDataCache.hotSearchList = new ArrayList<>();
        IndexActivity activity = openCategoryTab();
        View categoryRoot = activity.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        categoryRoot.findViewById(R.id.linear_title_search_bac).performClick();
        assertEquals("搜索", searchWord(activity));
        // Restored right away, so the failure does not affect later requests.
        server.setFailing("search/hot", false);

        // A sub-class click follows its jump: a keyword search for its word.
        waitFor(() -> shownPageSizes(activity).contains(5));
        for (Fragment f : pages(activity)) {
            if (f instanceof CategoryLevel2Fragment && ((RecyclerView) f.getView()).getAdapter().getItemCount() == 5) {
                RecyclerView list = (RecyclerView) f.getView();
                // Measured and laid out by hand so that view holders exist for
                // findViewHolderForAdapterPosition. 1000 by 2000 px is enough room for all five
                // items.
                list.measure(0, 0);
                list.layout(0, 0, 1000, 2000);
                // Position 3 is a sub-class on the page that has a title, a banner and three
                // sub-classes.
                list.findViewHolderForAdapterPosition(3).itemView.performClick();
            }
        }
        // peek leaves the intent queued, so searchWord can still take it next, and the same intent
        // then starts the search screen.
        Intent started = shadowOf(activity).peekNextStartedActivity();
        assertEquals("T恤", searchWord(activity));
        // The search screen opens on the results of that word.
        GoodsSearchProActivity search = Robolectric.buildActivity(GoodsSearchProActivity.class, started).setup().get();
        // Opening with a word skips the default search page: DtkSearchFragment is hidden and the
        // results for that word load.
        assertTrue(GoodsSearchTest.fragment(search, DtkSearchFragment.class).isHidden());
        waitFor(() -> "[纯棉短袖T恤]".equals(GoodsSearchTest.results(search)));
        assertEquals("T恤", ((TextView) GoodsSearchTest.fragment(search, AllSearchFragment.class).getView()
                .findViewById(R.id.edt_search_keyword)).getText().toString());
    }

    private static String searchWord(IndexActivity activity) {
        // getNextStartedActivity removes the intent it returns. When nothing was started it
        // returns null, and the next line fails with an exception.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), started.getComponent().getClassName());
        // The word arrives as a serialized Goods_Search_Hot_New under the intent_search_data_from
        // extra.
        return ((Goods_Search_Hot_New) started.getSerializableExtra("intent_search_data_from")).getName();
    }
}
