package com.brarador.shoppingguide.page.search.presenter;

import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brarador.shoppingguide.page.search.AllSearchView;

/**
 * The search results presenter: it shows the word searched for. The goods found come with the
 * search issue.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {
    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
        view.getSearchKeywordTextView().setText(keyword.getName());
    }

    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New keyword) {
        searchKeyword(keyword);
    }
}
