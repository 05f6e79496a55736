/*
 * The nine-nine tab's widgets and host objects as IndexNinePresenterImpl reaches them. The
 * presenter treats a null getLoadingLayout as the views being gone and then drops late answers.
 */
package com.brarador.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brarador.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The nine-nine tab's views as its presenter reaches them.
 */
public interface IndexNineView {
    RecyclerView getNavigationRecycler();

    CustomTabLayout getCustomTabLayout();

    ViewPager getViewPager();

    LinearLayout getErrorReloadLayout();

    Activity getHostActivity();

    /**
     * The pager adapter for the category pages is built on this manager.
     */
    FragmentManager getChildManager();

    SwipeToLoadLayout getSwipeLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLoadingLayout();

    /**
     * Its click listener is set by the presenter each time an error is shown.
     */
    Button getErrorReloadButton();
}
