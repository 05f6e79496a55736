/*
 * Lets the search-word presenter reach several views: the host activity and its intent, the search
 * box and button, the hot, category and history tag sections with their flow layouts, the
 * clear-history button, and the related-word list with its container.
 * DtkSearchPresenterImpl.showTags skips a section whose layout getter returns null.
 */
package com.brarador.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarador.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The search screen's views as its presenter reaches them.
 */
public interface DtkSearchView {
    Activity getHostActivity();

    Intent getHostIntent();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTextBackground();

    TextView getSearchKeywordTextView();

    LinearLayout getSearchButton();

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryButton();

    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordListView();
}
