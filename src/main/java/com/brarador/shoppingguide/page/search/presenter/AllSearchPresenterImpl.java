/*
 * Drives the results screen. loadData wires the button and the keyboard action, while
 * searchKeyword and searchClipboardKeyword set the word directly. Every path ends in show(), which
 * builds a fresh GoodsListPageFragment for the keyword in frame_search_result. keyword holds the
 * requested word and shownKeyword the one last put on screen. Comparing the two stops a repeated
 * search from rebuilding the list.
 */
package com.brarador.shoppingguide.page.search.presenter;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.cache.keyword.SearchHistoryCache;
import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brarador.shoppingguide.page.index.home.GoodsListPageFragment;
import com.brarador.shoppingguide.page.search.AllSearchView;

/**
 * The search results: the word in the box and the goods list page of that keyword with its
 * order-by bar. The 搜索 button and the keyboard's search action search the word in the box.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {
    private final AllSearchView view;
    private String keyword;
    private String shownKeyword;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getSearchButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a box of only spaces does nothing; a non-empty word goes into
                // history before it is shown.
                String word = view.getSearchEditText().getText().toString().trim();
                if (!word.isEmpty()) {
                    keyword = word;
                    SearchHistoryCache.add(word);
                    show();
                }
            }
        });
        view.getSearchEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action reuses the button's click; performClick returns
                // true when a listener ran, so the action is then reported as handled.
                return actionId == EditorInfo.IME_ACTION_SEARCH && view.getSearchButton().performClick();
            }
        });
        // If no word has been set yet, keyword is null and show() returns without building a list.
        show();
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New word) {
        keyword = word.getName();
        show();
    }

    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New word) {
        // Unlike searchKeyword, a clipboard word is added to history and written into the box
        // first.
        SearchHistoryCache.add(word.getName());
        view.getSearchEditText().setText(word.getName());
        searchKeyword(word);
    }

    /** Shows the results of the current word, unless they are shown already. */
    private void show() {
        // Example: searching shoes twice builds the list once; the second call finds shownKeyword
        // equal and returns.
        if (keyword == null || keyword.equals(shownKeyword)) {
            return;
        }
        shownKeyword = keyword;
        view.getSearchKeywordTextView().setText(keyword);
        GoodsListPageFragment results = GoodsListPageFragment.newInstance(GoodsListPageFragment.HOST_NONE, true,
                "keyword", keyword);
        ((FragmentActivity) view.getHostActivity()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_search_result, results).commitNowAllowingStateLoss();
        // The replace has already run through commitNowAllowingStateLoss, which also works after
        // state is saved, so the new fragment gets its true hint right away and BaseFragment can
        // dispatch onVisible.
        results.setUserVisibleHint(true);
    }
}
