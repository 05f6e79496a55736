/*
 * Gives the results presenter the host activity, the search box, its background, the keyword label
 * and the search button, so it reaches the screen only through these getters.
 */
package com.brarador.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.shoppingguide.ui.widget.CleanableEditText;

/**
 * The search results screen's views as its presenter reaches them.
 */
public interface AllSearchView {
    Activity getHostActivity();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTextBackground();

    TextView getSearchKeywordTextView();

    LinearLayout getSearchButton();
}
