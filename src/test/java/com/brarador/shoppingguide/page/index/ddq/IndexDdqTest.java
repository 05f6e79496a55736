/*
 * Tests the timed-sale tab. The session indicator lists five sessions with the running one
 * selected. Labels before, at and after the selection carry three different states. Indicator and
 * pager follow each other, and each session shows its own goods. The float button shows the
 * position and scrolls back up. A failed session load shows the error layout until a reload
 * succeeds. Every check is derived from whichever session the app selects.
 */
package com.brarador.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.AppTestBase;
import com.brarador.shoppingguide.page.index.aindex.IndexActivity;
import com.brarador.shoppingguide.page.index.home.GoodsListPageFragment;
import com.brarador.shoppingguide.page.index.home.GoodsListPageTest;
import com.brarador.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqTest extends AppTestBase {
    /** The goods of each session in the stub data, by session time. */
    private static final Map<String, String> GOODS = new HashMap<>();

    static {
        // Keys must match the time line of each indicator label. A missing key makes GOODS.get
        // return null, and the waiting condition then throws instead of failing an assertion.
        GOODS.put("00:00", "[百褶半身裙, 牛肉干]");
        GOODS.put("10:00", "[纯棉短袖T恤, 碎花连衣裙]");
        GOODS.put("12:00", "[坚果礼盒, 蓝牙耳机, 羊毛大衣]");
        GOODS.put("15:00", "[宽松卫衣, 高腰牛仔裤, 男士衬衫]");
        GOODS.put("20:00", "[针织开衫, 真丝衬衫]");
    }

    private static String label(RecyclerIndicatorView indicator, int position) {
        // Laid out 4000 px wide so every tab has a view holder; without a layout,
        // findViewHolderForAdapterPosition returns null.
        indicator.measure(0, 0);
        indicator.layout(0, 0, 4000, 200);
        return ((TextView) indicator.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private static String shownGoods(Fragment ddq) {
        RecyclerView list = shownList(ddq);
        // Empty until a goods page is visible, so waits on it keep polling.
        return list == null ? "" : GoodsListPageTest.titles(list).toString();
    }

    @Test
    public void sessionsShowWithTheRunningOneSelectedAndClicksFollow() throws Exception {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        activity.switchTab(IndexActivity.TAB_DDQ);
        Fragment ddq = activity.getSupportFragmentManager().findFragmentByTag("tab2");
        RecyclerIndicatorView indicator = (RecyclerIndicatorView) activity.findViewById(R.id.recycler_indicator);
        waitFor(() -> indicator.getAdapter().getItemCount() == 5);
        // The running session's index is read from the indicator rather than fixed, and every
        // label is then checked against it.
        int selected = indicator.getSelectedTab();
        String running = label(indicator, selected);
        assertTrue(running, running.endsWith("抢购中"));
        for (int i = 0; i < 5; i++) {
            // Labels hold the time and the state on two lines. With session 2 selected, sessions 0
            // and 1 read 已开抢, session 2 reads 抢购中, and sessions 3 and 4 read 即将开始.
            String state = label(indicator, i).split("\n")[1];
            assertEquals(i < selected ? "已开抢" : i == selected ? "抢购中" : "即将开始", state);
        }
        ViewPager pager = (ViewPager) ddq.getView().findViewById(R.id.viewpager);
        // The pager opens on the same session the indicator selects.
        assertEquals(selected, pager.getCurrentItem());
        waitFor(() -> GOODS.get(running.split("\n")[0]).equals(shownGoods(ddq)));

        // Two places past the selection, wrapping around, so it always differs from it. For
        // example, selected 4 gives 1.
        int other = (selected + 2) % 5;
        String otherTime = label(indicator, other).split("\n")[0];
        indicator.findViewHolderForAdapterPosition(other).itemView.performClick();
        // A tab click moves the pager synchronously.
        assertEquals(other, pager.getCurrentItem());
        waitFor(() -> GOODS.get(otherTime).equals(shownGoods(ddq)));
        pager.setCurrentItem(selected);
        // Moving the pager selects the matching indicator tab again.
        assertEquals(selected, indicator.getSelectedTab());

        // Past the first screen the tab's float button shows current/total; a click goes back up.
        RecyclerView list = shownList(ddq);
        // The list is laid out one goods high, so the 250 px scroll goes past the first screen.
        layoutShort(list);
        list.scrollBy(0, 250);
        View floatBtn = IndexDdqNewFragment.getFloatBtnLayout();
        assertEquals(View.VISIBLE, floatBtn.getVisibility());
        android.support.v7.widget.LinearLayoutManager manager = (android.support.v7.widget.LinearLayoutManager) list.getLayoutManager();
        // Current shows the last visible position counted from 1; total shows the adapter's item
        // count.
        assertEquals(String.valueOf(manager.findLastVisibleItemPosition() + 1), ((TextView) floatBtn.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals(String.valueOf(list.getAdapter().getItemCount()),
                ((TextView) floatBtn.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        floatBtn.performClick();
        // Laid out again so the scroll back to the top is applied before positions are read.
        layoutShort(list);
        assertEquals(View.GONE, floatBtn.getVisibility());
        assertEquals(0, manager.findFirstVisibleItemPosition());
    }

    /** Lays the list out one goods high, so that a short scroll passes the first screen. */
    private static void layoutShort(RecyclerView list) {
        // Exactly 1080 by 100 px, whatever the content.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100);
    }

    private static RecyclerView shownList(Fragment ddq) {
        for (Fragment f : ddq.getChildFragmentManager().getFragments()) {
            // The pager marks only its current page as user-visible, so this finds the list of the
            // session being shown.
            if (f instanceof GoodsListPageFragment && f.getUserVisibleHint()) {
                return ((GoodsListPageFragment) f).getRecyclerView();
            }
        }
        return null;
    }

    @Test
    public void aFailedLoadShowsTheErrorAndReloadRecovers() throws Exception {
        // Only the session request fails; the rest of the index screen loads normally.
        server.setFailing("ddq/sessions", true);
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        activity.switchTab(IndexActivity.TAB_DDQ);
        View root = activity.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        View error = root.findViewById(R.id.linear_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The loading layout must be gone once the error shows, so the two are never visible
        // together.
        assertEquals(View.GONE, root.findViewById(R.id.linear_loading).getVisibility());
        server.setFailing("ddq/sessions", false);
        root.findViewById(R.id.btn_error_reload).performClick();
        RecyclerIndicatorView indicator = (RecyclerIndicatorView) root.findViewById(R.id.recycler_indicator);
        waitFor(() -> indicator.getAdapter().getItemCount() == 5);
        // The error layout must be hidden once the sessions load.
        assertEquals(View.GONE, error.getVisibility());
    }
}
