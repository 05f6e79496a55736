package com.brarador.shoppingguide.page.search.presenter;

import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brarador.shoppingguide.page.search.DtkSearchView;

/**
 * The search screen presenter: it shows the word the screen was opened with. Hot words, history,
 * related words and the search itself come with the search issue.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void loadHotKeywords() {
        Object word = view.getHostIntent().getSerializableExtra("intent_search_data_from");
        if (word instanceof Goods_Search_Hot_New) {
            view.getSearchEditText().setHint(((Goods_Search_Hot_New) word).getName());
        }
    }

    @Override
    public void loadHistoryKeywords() {
    }

    @Override
    public void search(Goods_Search_Hot_New keyword) {
    }
}
