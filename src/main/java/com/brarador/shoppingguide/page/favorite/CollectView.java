/*
 * Lets the presenter reach every favourites view without knowing the fragment: the headers, the
 * check boxes with their bracketed counts, delete, the loading, error and not-logged-in layouts,
 * and the list with its refresh layout.
 */
package com.brarador.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brarador.shoppingguide.page.favorite.adapter.CollectGoodsAdapter;

/**
 * The favourites tab's views as its presenter reaches them.
 */
public interface CollectView {
    LinearLayout getLinearAllBase();

    LinearLayout getLinearInvalidCbx();

    LinearLayout getLinearAllCbx();

    CheckBox getCheckboxCollectAll();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectAllRemind();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    LinearLayout getLinearCollectDelete();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearErrorReload();

    /**
     * CollectPresenterImpl treats a null loading layout as the view being gone and drops answers
     * that arrive late.
     */
    LinearLayout getLinearLoading();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * Supplies the Context for API parameters, login checks and toasts.
     */
    Activity getHostActivity();

    TextView getTvCollectManage();

    Button getBtnErrorReload();

    TextView getTvLoadingMessage();

    /**
     * Its click toggles manage mode; it stays hidden until a list has loaded.
     */
    LinearLayout getLinearCollectManage();

    LinearLayout getLinearNotLogin();

    /**
     * The list adapter the fragment creates; the presenter fills it.
     */
    CollectGoodsAdapter getCollectAdapter();
}
