/*
 * Declares a smaller set of accessors for a pull-to-refresh list page: the plain RecyclerView and
 * its grid layout manager, the swipe layout, a floating layout, top and bottom areas, title texts,
 * a divider and the host activity.
 */
package com.brarador.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerPageViews {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getRelativeLayoutFloat();

    LinearLayout getLinearLayoutTop();

    TextView getTvTitle();

    TextView getTvSubtitle();

    LinearLayout getLinearLayoutBottom();

    View getDividerView();

    GridLayoutManager getGridLayoutManager();
}
