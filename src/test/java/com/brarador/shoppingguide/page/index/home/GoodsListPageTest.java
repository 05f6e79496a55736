/*
 * Robolectric tests of GoodsListPageFragment, the paged goods list built from query key and value
 * pairs. open hosts a new fragment in an empty FragmentActivity, commits it synchronously and sets
 * its user-visible hint, so it behaves as the page being shown. titles lays a list out and reads
 * each row's title, and other test classes reuse it. The tests cover loading the next page at the
 * end of the list, reordering through the order-by bar, the empty panel with retry after a failed
 * load, and how a row click leads to the detail screen and into the browsing history.
 */
package com.brarador.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.AppTestBase;
import com.brarador.shoppingguide.page.detail.GoodsDetailActivity;
import com.brarador.shoppingguide.page.footprint.BrowseGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsListPageTest extends AppTestBase {

    /**
     * query goes straight to newInstance as alternating keys and values, such as cid then 1;
     * orderBy decides whether the order-by bar is shown, as the first two tests check.
     */
    private static GoodsListPageFragment open(boolean orderBy, String... query) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        GoodsListPageFragment page = GoodsListPageFragment.newInstance(GoodsListPageFragment.HOST_NONE, orderBy, query);
        // commitNow attaches the fragment before returning, so its views already exist when the
        // caller reads them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        return page;
    }

    /**
     * The very tall layout gives every row a view holder, so the loop can read all items; a row
     * outside the laid-out area would give a null holder and fail the cast chain.
     */
    public static List<String> titles(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.tv_goods_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void aPageOfTheCategoryShowsAndTheNextFollowsAtTheEnd() throws Exception {
        GoodsListPageFragment page = open(false, "cid", "1");
        RecyclerView list = page.getRecyclerView();
        // Category 1 shows six items at first; scrolling to position 5, the last one, loads the
        // next page, which adds two more for eight in all.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals(View.GONE, page.getOrderByView().getVisibility());
        list.scrollToPosition(5);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("羊毛大衣", titles(list).get(7));
    }

    @Test
    public void orderByReordersTheResults() throws Exception {
        GoodsListPageFragment page = open(true, "keyword", "衫");
        RecyclerView list = page.getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("[针织开衫, 真丝衬衫, 男士衬衫]", titles(list).toString());
        ViewGroup orderBy = page.getOrderByView();
        // Children 1 and 2 of the order-by bar each reorder the same three results; waiting on the
        // first title lets the reload finish before the whole list is compared.
        orderBy.getChildAt(1).performClick();
        waitFor(() -> titles(list).get(0).equals("男士衬衫"));
        assertEquals("[男士衬衫, 针织开衫, 真丝衬衫]", titles(list).toString());
        orderBy.getChildAt(2).performClick();
        waitFor(() -> titles(list).get(0).equals("针织开衫"));
        assertEquals("[针织开衫, 男士衬衫, 真丝衬衫]", titles(list).toString());
    }

    @Test
    public void aFailedLoadShowsRetryAndRetryRecovers() throws Exception {
        // With goods/list failing on the test server the first load ends in the empty panel; once
        // the failure is cleared, retry must load the two items of category 3 and hide the panel.
        server.setFailing("goods/list", true);
        GoodsListPageFragment page = open(false, "cid", "3");
        View empty = page.getView().findViewById(R.id.linear_list_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        server.setFailing("goods/list", false);
        page.getRetryButton().performClick();
        waitFor(() -> page.getRecyclerView().getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aClickOpensTheDetailAndTheFootprintListsNewestFirst() throws Exception {
        GoodsListPageFragment page = open(false, "cid", "3");
        RecyclerView list = page.getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<String> shown = titles(list);
        for (int i = 0; i < 2; i++) {
            // Each click starts the detail screen; building that screen from the started intent
            // and comparing its title checks that the intent carries the clicked item.
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent detail = shadowOf(page.getActivity()).getNextStartedActivity();
            GoodsDetailActivity screen = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
            TextView title = (TextView) screen.findViewById(R.id.tv_goods_title);
            waitFor(() -> title.getText().length() > 0);
            assertEquals(shown.get(i), title.getText().toString());
        }
        BrowseGoodsActivity footprint = Robolectric.setupActivity(BrowseGoodsActivity.class);
        RecyclerView history = (RecyclerView) footprint.findViewById(R.id.recycler_browse_goods);
        // Items 0 and 1 were opened in that order, so the history must list item 1 first and item
        // 0 second.
        assertEquals("[" + shown.get(1) + ", " + shown.get(0) + "]", titles(history).toString());
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(GoodsDetailActivity.class.getName(),
                shadowOf(footprint).getNextStartedActivity().getComponent().getClassName());
    }
}
