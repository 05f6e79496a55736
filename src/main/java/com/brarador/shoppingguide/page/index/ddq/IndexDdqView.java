/*
 * Lets IndexDdqPresenterImpl reach the DDQ tab's loading and error layouts, reload button, session
 * indicator and pager, plus the activity and fragment manager it needs, without knowing the
 * fragment class.
 */
package com.brarador.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarador.shoppingguide.ui.widget.HackyViewPager;
import com.brarador.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * The DDQ tab's views as its presenter reaches them.
 */
public interface IndexDdqView {
    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    RelativeLayout getTabBackground();

    HackyViewPager getViewPager();

    Activity getHostActivity();

    /**
     * The manager the presenter builds the pager's FragmentStatePagerAdapter on.
     */
    FragmentManager getPagerFragmentManager();

    RecyclerIndicatorView getRecyclerIndicator();

    LinearLayout getLoadingLayout();
}
