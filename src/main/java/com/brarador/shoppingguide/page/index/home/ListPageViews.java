/*
 * Declares what a goods-list page provides to code that drives it: the recycler with its grid
 * layout manager, the pull-to-refresh layout, header, footer, top and side areas, title texts,
 * sort bar, retry button, divider, host activity and a page tag. Unlike RecyclerPageViews, the
 * list is typed as BetterRecyclerView.
 */
package com.brarador.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brarador.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brarador.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface ListPageViews {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Returns a string that tells one list page from another.
     */
    String getPageTag();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getHeaderLayout();

    TextView getTvTitle();

    TextView getTvSubtitle();

    LinearLayout getFooterLayout();

    LinearLayout getTopLayout();

    LinearLayout getSideLayout();

    GoodsListOrderByView getOrderByView();

    Button getRetryButton();

    View getDividerView();

}
