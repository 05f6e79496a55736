package com.brarador.shoppingguide.page.search.presenter;

import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * Actions of the results screen: wire the input and show the current word, search a given word, or
 * search a word taken from the clipboard.
 */
public interface AllSearchPresenter {
    void loadData();

    void searchKeyword(Goods_Search_Hot_New keyword);

    void searchClipboardKeyword(Goods_Search_Hot_New keyword);
}
