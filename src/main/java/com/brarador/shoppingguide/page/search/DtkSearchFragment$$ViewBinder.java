/*
 * Binds the views of the search entry page onto the package-visible fields of a DtkSearchFragment,
 * and nulls them again in unbind. The views fall into groups: the header (back, real and
 * display-only inputs, and the search button), a suggestion area for related words, and a scroll
 * view holding the hot, category and history sections. Each of those sections has its own
 * container, title and tag flow layout, and the history section also has a clear button. Every
 * lookup uses findRequiredView, so a missing id in fragment_search_dtk fails during binding and
 * names the field in the message. DtkSearchFragment calls bind from onCreateView and unbind from
 * onDestroyView.
 */
package com.brarador.shoppingguide.page.search;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app701923.R;

public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Header views. These use the same ids as the combined search page, so both layouts must
        // declare them.
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
        target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
        view = finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        target.linearSearchEditBac = finder.castView(view, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        view = finder.findRequiredView(source, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        target.edtSearchKeyword = finder.castView(view, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        view = finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        target.linearSearchTvBac = finder.castView(view, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        target.tvSearchKeyword = finder.castView(view, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        // The search button id here is linear_right_icon_search, unlike
        // linear_right_icon_search_all on the combined page, so the two layouts are not
        // interchangeable.
        view = finder.findRequiredView(source, R.id.linear_right_icon_search, "field 'linearRightIconSearch'");
        target.linearRightIconSearch = finder.castView(view, R.id.linear_right_icon_search, "field 'linearRightIconSearch'");
        // Container and ListView for words related to the typed keyword. The fragment hands both
        // to the presenter.
        view = finder.findRequiredView(source, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
        target.layout_search_word_relative = finder.castView(view, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
        view = finder.findRequiredView(source, R.id.list_relative_search_word, "field 'list_relative_search_word'");
        target.list_relative_search_word = finder.castView(view, R.id.list_relative_search_word, "field 'list_relative_search_word'");
        // Scroll view that holds the hot, category and history sections bound below.
        view = finder.findRequiredView(source, R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
        target.searchHistoryScrollview = finder.castView(view, R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
        // Hot keyword section: its container, title and tag flow layout.
        view = finder.findRequiredView(source, R.id.linear_hot_list, "field 'linearHotList'");
        target.linearHotList = finder.castView(view, R.id.linear_hot_list, "field 'linearHotList'");
        view = finder.findRequiredView(source, R.id.tv_search_hot, "field 'tvSearchHot'");
        target.tvSearchHot = finder.castView(view, R.id.tv_search_hot, "field 'tvSearchHot'");
        view = finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
        target.flowlayoutSearchHot = finder.castView(view, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
        // Category section: the same three-view pattern as the hot section.
        view = finder.findRequiredView(source, R.id.linear_category_list, "field 'linearCategoryList'");
        target.linearCategoryList = finder.castView(view, R.id.linear_category_list, "field 'linearCategoryList'");
        view = finder.findRequiredView(source, R.id.tv_search_category, "field 'tvSearchCategory'");
        target.tvSearchCategory = finder.castView(view, R.id.tv_search_category, "field 'tvSearchCategory'");
        view = finder.findRequiredView(source, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
        target.flowlayoutSearchCategory = finder.castView(view, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
        // History section: the same pattern, plus the clear button bound next.
        view = finder.findRequiredView(source, R.id.linear_history_list, "field 'linearHistoryList'");
        target.linearHistoryList = finder.castView(view, R.id.linear_history_list, "field 'linearHistoryList'");
        view = finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'");
        target.tvSearchHistory = finder.castView(view, R.id.tv_search_history, "field 'tvSearchHistory'");
        view = finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
        target.flowlayoutSearchHistory = finder.castView(view, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
        view = finder.findRequiredView(source, R.id.linear_clear_history, "field 'linearClearHistory'");
        target.linearClearHistory = finder.castView(view, R.id.linear_clear_history, "field 'linearClearHistory'");
    }

    @Override
    public void unbind(T target) {
        // Nulls each of the nineteen fields that bind set, in the same order, so the fragment
        // releases the destroyed views.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearch = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.searchHistoryScrollview = null;
        target.linearHotList = null;
        target.tvSearchHot = null;
        target.flowlayoutSearchHot = null;
        target.linearCategoryList = null;
        target.tvSearchCategory = null;
        target.flowlayoutSearchCategory = null;
        target.linearHistoryList = null;
        target.tvSearchHistory = null;
        target.flowlayoutSearchHistory = null;
        target.linearClearHistory = null;
    }
}
