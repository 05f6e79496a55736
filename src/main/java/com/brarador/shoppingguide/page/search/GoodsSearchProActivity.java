/*
 * Hosts two fragments in one container and swaps their visibility instead of replacing them, so
 * each keeps its state. Both are added in onCreate with commitNow, so they exist before
 * onPostCreate can call showResults. showResults gives the word to the results fragment and then
 * hides the word fragment. onResumeFragments sets the visible hint again on whichever fragment is
 * showing.
 */
package com.brarador.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * The search screen: DtkSearchFragment (words) over AllSearchFragment (results), one shown at a
 * time. It opens with the Goods_Search_Hot_New passed as intent_search_data_from, on the
 * results of that word when EXTRA_SHOW_RESULTS is set.
 */
public class GoodsSearchProActivity extends FragmentActivity {
    public static final String EXTRA_SHOW_RESULTS = "intent_search_show_results";
    private DtkSearchFragment searchFragment;
    private AllSearchFragment resultFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        searchFragment = DtkSearchFragment.newInstance("search");
        resultFragment = AllSearchFragment.newInstance("result");
        // commitNow rather than commit attaches both fragments at once, before onPostCreate runs;
        // the results fragment starts hidden so only the word screen shows.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_search_content, searchFragment)
                .add(R.id.frame_search_content, resultFragment)
                .hide(resultFragment)
                .commitNow();
    }

    /**
     * The fragments' views exist once the activity has started: a search opened with
     * EXTRA_SHOW_RESULTS shows the results of its word at once.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_RESULTS, false)) {
            // The name of the Goods_Search_Hot_New carried in intent_search_data_from becomes the
            // keyword.
            showResults(((Goods_Search_Hot_New) getIntent().getSerializableExtra("intent_search_data_from")).getName());
        }
    }

    @Override
    protected void onResumeFragments() {
        // Once fragments resume, the shown one gets a true hint: the word fragment while results
        // are hidden, otherwise the results fragment, so BaseFragment's onVisible runs for it.
        super.onResumeFragments();
        (resultFragment.isHidden() ? searchFragment : resultFragment).setUserVisibleHint(true);
    }

    /**
     * Shows the results for the word.
     */
    public void showResults(String keyword) {
        // The keyword is handed over before the swap, so the results fragment already has its word
        // when it becomes visible.
        resultFragment.searchByKeyword(keyword);
        getSupportFragmentManager().beginTransaction().hide(searchFragment).show(resultFragment).commitNow();
    }
}
