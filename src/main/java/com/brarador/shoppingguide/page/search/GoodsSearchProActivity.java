package com.brarador.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dataoke.shoppingguide.app701923.R;

/**
 * The search screen: DtkSearchFragment (words) over AllSearchFragment (results), one shown at a
 * time. It opens with the Goods_Search_Hot_New passed as intent_search_data_from.
 */
public class GoodsSearchProActivity extends FragmentActivity {
    private DtkSearchFragment searchFragment;
    private AllSearchFragment resultFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        searchFragment = DtkSearchFragment.newInstance("search");
        resultFragment = AllSearchFragment.newInstance("result");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_search_content, searchFragment)
                .add(R.id.frame_search_content, resultFragment)
                .hide(resultFragment)
                .commitNow();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        (resultFragment.isHidden() ? searchFragment : resultFragment).setUserVisibleHint(true);
    }

    /**
     * Shows the results for the word.
     */
    public void showResults(String keyword) {
        resultFragment.searchByKeyword(keyword);
        getSupportFragmentManager().beginTransaction().hide(searchFragment).show(resultFragment).commitNow();
    }
}
