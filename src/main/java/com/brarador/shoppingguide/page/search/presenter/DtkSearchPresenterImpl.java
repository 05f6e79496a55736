/*
 * Runs the search-word screen, with loadHotKeywords as the setup call. It fills the box from the
 * intent, wires the inputs through initInput, requests hot words, and shows categories from
 * HomeDataCache or the network. Every way of choosing a word (tag tap, button, keyboard search or
 * related-word tap) goes through searchWord into search. search records history, hides the related
 * list, redraws history and asks GoodsSearchProActivity to show results. The typed counter is
 * shared by the text watcher and pending related-word replies so that only the latest reply is
 * shown.
 */
package com.brarador.shoppingguide.page.search.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.cache.keyword.SearchHistoryCache;
import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brarador.shoppingguide.model.db.Today_Classify;
import com.brarador.shoppingguide.net.Api;
import com.brarador.shoppingguide.net.ApiResponse;
import com.brarador.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.brarador.shoppingguide.page.search.DtkSearchView;
import com.brarador.shoppingguide.page.search.GoodsSearchProActivity;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The search screen: the word it was opened with in the box, hot words, categories and history as
 * tags, related words while typing; a search keeps the word in history and shows the results.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private final DtkSearchView view;
    /** Counts the typed words, so related words of an older one are dropped. */
    private int typed;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        // Only history is redrawn; hot words and categories are not requested again.
        loadHistoryKeywords();
    }

    @Override
    public void loadHotKeywords() {
        Object from = view.getHostIntent().getSerializableExtra("intent_search_data_from");
        if (from instanceof Goods_Search_Hot_New) {
            view.getSearchEditText().setText(((Goods_Search_Hot_New) from).getName());
            // The caret moves to the end of the prefilled word so typing continues it.
            view.getSearchEditText().setSelection(view.getSearchEditText().length());
        }
        // The text watcher is added inside initInput, after the prefill, so setting the prefill
        // does not request related words.
        initInput();
        Api.onMain(Api.service().getHotWords(Api.params(view.getHostActivity(), "search/hot")))
                .subscribe(new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                        List<String> words = new ArrayList<>();
                        // Hot words are reduced to their names, so a hot-word tag searches by name
                        // only.
                        for (Goods_Search_Hot_New word : response.getData()) {
                            words.add(word.getName());
                        }
                        showTags(view.getHotListLayout(), view.getHotFlowLayout(), words);
                    }
                }, Api.logError("DtkSearchPresenterImpl-hot"));
        // The cached category list is used when filled, otherwise home/classify is requested; a
        // fetched list is shown but not stored into HomeDataCache here.
        if (HomeDataCache.todayClassifyList.isEmpty()) {
            Api.onMain(Api.service().getHomeClassify(Api.params(view.getHostActivity(), "home/classify")))
                    .subscribe(new Action1<ApiResponse<List<Today_Classify>>>() {
                        @Override
                        public void call(ApiResponse<List<Today_Classify>> response) {
                            showCategories(response.getData());
                        }
                    }, Api.logError("DtkSearchPresenterImpl-classify"));
        } else {
            showCategories(HomeDataCache.todayClassifyList);
        }
    }

    /** The categories but the first (精选), which is no goods category. */
    private void showCategories(List<Today_Classify> classify) {
        List<String> names = new ArrayList<>();
        // A list of one or no items yields no names, which hides the category section.
        for (int i = 1; i < classify.size(); i++) {
            names.add(classify.get(i).getName());
        }
        showTags(view.getCategoryListLayout(), view.getCategoryFlowLayout(), names);
    }

    @Override
    public void loadHistoryKeywords() {
        // History is read from SearchHistoryCache.list() on every call, so this also redraws after
        // an add or a clear.
        showTags(view.getHistoryListLayout(), view.getHistoryFlowLayout(), SearchHistoryCache.list());
        view.getClearHistoryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistoryCache.clear();
                // Called again after clearing, it hides the now empty section and sets this same
                // listener again.
                loadHistoryKeywords();
            }
        });
    }

    private void showTags(View section, TagFlowLayout flow, final List<String> words) {
        // With a null section the flow layout is left untouched, so neither tags nor the click
        // listener are set.
        if (section == null) {
            return;
        }
        // An empty list hides the whole section instead of showing an empty flow.
        section.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        flow.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, String word) {
                TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tag, int position, TagFlowLayout parent) {
                // words is the list given to this adapter, so position maps to the word shown on
                // the tapped tag.
                searchWord(words.get(position));
                return true;
            }
        });
    }

    private void initInput() {
        view.getSearchButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw box text is passed; searchWord trims it, and a blank box stops at
                // search's empty check.
                searchWord(view.getSearchEditText().getText().toString());
            }
        });
        view.getSearchEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is taken; other actions return false and are
                // left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchWord(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        view.getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including one made by setText, asks for related words of the
                // trimmed text.
                showRelated(s.toString().trim());
            }
        });
        view.getRelativeWordListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The list's items come from the ArrayAdapter of Strings set in showRelated, so
                // the cast holds.
                searchWord((String) parent.getItemAtPosition(position));
            }
        });
    }

    private void showRelated(final String word) {
        // asked numbers this request. Example: typing sh then sho makes requests 3 and 4, and the
        // reply to 3 is dropped. Emptying the box also bumps the counter, so a late reply cannot
        // reopen the hidden list.
        final int asked = ++typed;
        if (word.isEmpty()) {
            view.getRelativeWordLayout().setVisibility(View.GONE);
            return;
        }
        Api.onMain(Api.service().getRelatedWords(Api.params(view.getHostActivity(), "search/related", "keyword", word)))
                .subscribe(new Action1<ApiResponse<List<String>>>() {
                    @Override
                    public void call(ApiResponse<List<String>> response) {
                        // A null list view means the screen's views are gone, and the reply is
                        // ignored.
                        if (asked != typed || view.getRelativeWordListView() == null) {
                            return;
                        }
                        view.getRelativeWordListView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                                android.R.layout.simple_list_item_1, response.getData()));
                        // An empty reply hides the container instead of showing an empty list.
                        view.getRelativeWordLayout().setVisibility(response.getData().isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }, Api.logError("DtkSearchPresenterImpl-related"));
    }

    private void searchWord(String name) {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        // Name and describe both get the trimmed text.
        word.setName(name.trim());
        word.setDescribe(name.trim());
        search(word);
    }

    @Override
    public void search(Goods_Search_Hot_New keyword) {
        // An empty name stops here, so a blank box never enters history or opens results.
        if (TextUtils.isEmpty(keyword.getName())) {
            return;
        }
        SearchHistoryCache.add(keyword.getName());
        view.getRelativeWordLayout().setVisibility(View.GONE);
        // History is redrawn before switching, so the new word is there when the word screen shows
        // again; the host must be a GoodsSearchProActivity for the cast below.
        loadHistoryKeywords();
        ((GoodsSearchProActivity) view.getHostActivity()).showResults(keyword.getName());
    }
}
