/*
 * Robolectric tests of the home tab of the index screen and of two of its module view holders.
 * openHome builds the index screen, optionally from an intent, and waits until the category tabs
 * have loaded. The first test walks the category popup, the search bar, the footprint button and
 * the draggable floating ad in one pass. Other tests cover the reload panel when the category
 * request fails, landing on a pushed category id, and how the recommend-title and super-brand
 * holders bind modules parsed with Gson into HomePageModulesListBean.
 */
package com.brarador.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.AppTestBase;
import com.brarador.shoppingguide.data.local.TodayCategoryStore;
import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brarador.shoppingguide.page.detail.GoodsDetailActivity;
import com.brarador.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.brarador.shoppingguide.page.index.aindex.IndexActivity;
import com.brarador.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.brarador.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.brarador.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.brarador.shoppingguide.page.search.GoodsSearchProActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeTest extends AppTestBase {

    /**
     * Five tabs is the category count the tests expect, so reaching it marks the categories as
     * loaded.
     */
    private static IndexActivity openHome(Intent intent) throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.custom_smart_text_tab);
        waitFor(() -> tabs.getTabCount() == 5);
        return activity;
    }

    @Test
    public void categoriesBecomeTabsAndPagesAndTheTitleBarWorks() throws Exception {
        IndexActivity activity = openHome(null);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.custom_smart_text_tab);
        // Tab 0 is the pick page and the others follow the categories; the pager's first item must
        // be a HomePickFragment.
        assertEquals("精选", tabs.getTabAt(0).getText());
        assertEquals("数码", tabs.getTabAt(4).getText());
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("tab0");
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof HomePickFragment);

        // The popup grid lists the same five categories, and clicking position 3 must move the
        // pager to page 3.
        activity.findViewById(R.id.linear_today_deploy).performClick();
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("美食", grid.getAdapter().getItem(3));
        grid.performItemClick(null, 3, 3);
        assertEquals(3, pager.getCurrentItem());
        // shownList gives null until a visible page with a view exists, hence the null check
        // before the two goods of that category are counted.
        waitFor(() -> shownList(home) != null && shownList(home).getAdapter().getItemCount() == 2);

        TextView hint = (TextView) activity.findViewById(R.id.tv_search_keyword);
        // The search hint comes from loaded data, and clicking the search bar must pass that word
        // on as a Goods_Search_Hot_New under intent_search_data_from.
        waitFor(() -> "衬衫".equals(hint.getText().toString()));
        activity.findViewById(R.id.linear_title_search_bac).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("衬衫", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
        activity.findViewById(R.id.linear_title_foot).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The ad is dragged: down at 200,200, moved to 150,100 and released there. The view must
        // shift by the same delta, -50 on x and -100 on y, within half a pixel.
        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        waitFor(() -> ad.getVisibility() == View.VISIBLE);
        float x = ad.getX(), y = ad.getY();
        ad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0));
        ad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 100, 0));
        ad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 150, 100, 0));
        assertEquals(x - 50, ad.getX(), 0.5);
        assertEquals(y - 100, ad.getY(), 0.5);
        // A drag must not count as a click, so no screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, ad.getVisibility());
    }

    /**
     * Finds the page the user sees: a GoodsListPageFragment with its user-visible hint set and a
     * view, since the pager also keeps neighbouring pages attached.
     */
    private static RecyclerView shownList(Fragment home) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof GoodsListPageFragment && f.getUserVisibleHint() && f.getView() != null) {
                return ((GoodsListPageFragment) f).getRecyclerView();
            }
        }
        return null;
    }

    @Test
    public void aFailedLoadShowsTheErrorAndReloadRecovers() throws Exception {
        // With home/classify failing, the index screen shows the reload panel; its button must
        // load the five tabs and hide the panel again.
        server.setFailing("home/classify", true);
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        View error = activity.findViewById(R.id.linear_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        server.setFailing("home/classify", false);
        error.findViewById(R.id.btn_error_reload).performClick();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.custom_smart_text_tab);
        waitFor(() -> tabs.getTabCount() == 5);
        assertEquals(View.GONE, error.getVisibility());
        // refreshData loads the categories again: here it meets the failure.
        server.setFailing("home/classify", true);
        // refreshData is static, so it is called without any fragment reference; the failure is
        // switched off once the panel has reappeared.
        IndexHomeFragment.refreshData();
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        server.setFailing("home/classify", false);
    }

    @Test
    public void aPushCidLandsOnItsPage() throws Exception {
        // The push extras carry cid 2. After the tabs load, the pager must stand on page 2, the
        // static fromPush flag must be cleared once handled, and TodayCategoryStore must hold 2 as
        // the current cid.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
                .putExtra(IndexActivity.EXTRA_PUSH, true).putExtra(IndexActivity.EXTRA_PUSH_CID, "2");
        IndexActivity activity = openHome(push);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertFalse(IndexActivity.fromPush);
        assertEquals("2", TodayCategoryStore.getCurrentCid());
    }

    /**
     * Gson's fromJson accepts the lenient JSON used in these tests, with unquoted names and
     * single-quoted strings.
     */
    private static HomePageModulesListBean module(String json) {
        return new Gson().fromJson(json, HomePageModulesListBean.class);
    }

    @Test
    public void theRecommendTitleBindsVisibilityMarginsAndTotal() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View item = LayoutInflater.from(activity).inflate(R.layout.item_home_modules_recommend_title, null);
        HomeModuleRecommendTitleNewVH holder = new HomeModuleRecommendTitleNewVH(item, activity);
        // The second argument is the total shown beside the title: 1234.50 is shown as 1234.5,
        // while a value that is not a number, such as x, is shown unchanged.
        holder.bindData(module("{module_info:{title_visible:1,title:'今日推荐',margin_top:10,margin_bottom:5}}"), "1234.50");
        View base = item.findViewById(R.id.linear_home_modules_recommend_title_base);
        assertEquals(View.VISIBLE, base.getVisibility());
        assertEquals("今日推荐", ((TextView) item.findViewById(R.id.tv_home_modules_recommend_title)).getText().toString());
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) base.getLayoutParams();
        // The margins in module_info are in dp and are expected in pixels, rounded: 10 becomes 10
        // px at density 1.0 and 20 px at density 2.0.
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(10 * density), lp.topMargin);
        assertEquals(Math.round(5 * density), lp.bottomMargin);
        assertEquals("1234.5", ((TextView) item.findViewById(R.id.tv_modules_home_recommend_title_total_hold)).getText().toString());
        // title_visible 0 hides the whole title block, yet the total text is still set.
        holder.bindData(module("{module_info:{title_visible:0}}"), "x");
        assertEquals(View.GONE, base.getVisibility());
        assertEquals("x", ((TextView) item.findViewById(R.id.tv_modules_home_recommend_title_total_hold)).getText().toString());
    }

    @Test
    public void theSuperBrandBindsBackgroundSubtitleAndOpensOnlyGoodsNotOverdue() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View item = LayoutInflater.from(activity).inflate(R.layout.item_home_modules_super_brand, null);
        HomeModuleSuperBrandVH holder = new HomeModuleSuperBrandVH(item, activity);
        View bac = item.findViewById(R.id.linear_super_brand_bac);
        TextView subtitle = (TextView) item.findViewById(R.id.tv_super_brand_subtitle);
        // A bg_color that cannot be parsed falls back to white, 0xFFFFFFFF, and the countdown
        // module keeps the subtitle hidden.
        holder.bindData(module("{module_info:{bg_color:'not a colour'},module_data:[{title:{text:'品牌'},"
                + "subtitle:{text:'大牌'},show_count_down:1,goods_list:[{id:'g1',overdue:0},{id:'g2',overdue:1}]}]}"));
        assertEquals(0xFFFFFFFF, ((ColorDrawable) bac.getBackground()).getColor());
        assertEquals(View.GONE, subtitle.getVisibility());
        // Rebinding the same holder with a valid colour applies that colour to the background.
        holder.bindData(module("{module_info:{bg_color:'#FFF3E0'},module_data:[{subtitle:{text:'大牌'}}]}"));
        assertEquals(0xFFFFF3E0, ((ColorDrawable) bac.getBackground()).getColor());
        assertEquals("大牌", subtitle.getText().toString());
        // The recycled holder shows the subtitle again after the countdown hid it.
        assertEquals(View.VISIBLE, subtitle.getVisibility());

        // Laying the goods row out at 2000 by 400 gives both goods a holder. Clicking position 0
        // must start nothing, while position 1 opens the detail screen.
        RecyclerView goods = (RecyclerView) item.findViewById(R.id.recycler_super_bran_goods);
        goods.measure(0, 0);
        goods.layout(0, 0, 2000, 400);
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
