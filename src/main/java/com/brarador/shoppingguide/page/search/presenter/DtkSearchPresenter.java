package com.brarador.shoppingguide.page.search.presenter;

import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * Actions of the search-word screen: reload history, load hot words and categories, show history,
 * and search a given word.
 */
public interface DtkSearchPresenter {
    void refresh();

    void loadHotKeywords();

    void loadHistoryKeywords();

    void search(Goods_Search_Hot_New keyword);
}
