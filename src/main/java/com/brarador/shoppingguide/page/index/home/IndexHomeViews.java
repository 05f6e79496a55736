/*
 * Lists the views and host objects that the home presenter needs from the home screen, so it works
 * through getters instead of fragment fields. IndexHomeFragment implements it, returning its bound
 * or static views, its host activity and itself as the Fragment.
 */
package com.brarador.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.shoppingguide.ui.widget.DragFloatView;
import com.brarador.shoppingguide.ui.widget.HackyViewPager;
import com.brarador.shoppingguide.ui.widget.MyGridView;
import com.brarador.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeViews {
    MyGridView getGridTodayDeployPop();

    TextView getTvTitleSearchDesc();

    ImageView getImageFloatContent();

    DragFloatView getDragFloatViewBase();

    View getViewCutLineIndicator();


    Activity getHostActivity();

    /**
     * Separate from getHostActivity, for callers that need the Fragment, such as a child fragment
     * manager.
     */
    Fragment getFragmentHost();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearFloatClose();
}
