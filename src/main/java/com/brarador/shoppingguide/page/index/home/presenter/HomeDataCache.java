/*
 * Presenter for the home tab, working through IndexHomeViews. init() wires the float close and
 * error-reload buttons and hides the float ad. refresh() loads categories and rebuilds the pager
 * and tabs, initExtras() loads hot words for the search hint, and afterInit() loads the float ad.
 * The categories and hot words are kept in static lists that later calls read. setUpDeployGrid and
 * hintWord therefore see empty lists until those requests succeed.
 */
package com.brarador.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.model.FloatAdBean;
import com.brarador.shoppingguide.model.IntentGoodsDetailBean;
import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brarador.shoppingguide.model.db.Today_Classify;
import com.brarador.shoppingguide.net.Api;
import com.brarador.shoppingguide.net.ApiResponse;
import com.brarador.shoppingguide.page.index.aindex.IndexActivity;
import com.brarador.shoppingguide.page.index.home.GoodsListPageFragment;
import com.brarador.shoppingguide.page.index.home.HomePickFragment;
import com.brarador.shoppingguide.page.index.home.IndexHomeFragment;
import com.brarador.shoppingguide.page.index.home.IndexHomeViews;
import com.brarador.shoppingguide.page.search.GoodsSearchProActivity;
import com.brarador.shoppingguide.util.common.AppLog;
import com.brarador.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.brarador.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The home presenter. It holds the home categories (the first is 精选) and the hot words for the
 * other pages: the categories become the tabs and pages (page 0 the 精选 modules, the others the
 * goods of their cid), the assign == 1 hot word the search hint; it also shows the floating ad.
 */
public class HomeDataCache {
    /**
     * Static, so it is shared by every instance; each successful refresh replaces it as a whole.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    /**
     * Replaced as a whole when initExtras succeeds; hintWord and toSearch read it.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeViews view;

    public HomeDataCache(IndexHomeViews view) {
        this.view = view;
    }

    public void init() {
        // Stays hidden unless afterInit receives an ad.
        view.getDragFloatViewBase().setVisibility(View.GONE);
        view.getLinearFloatClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getDragFloatViewBase().setVisibility(View.GONE);
            }
        });
        // The reload button inside the error layout retries refresh.
        view.getLinearErrorReload().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    /**
     * Loads the categories again and rebuilds the tabs and pages.
     */
    public void refresh() {
        Api.onMain(Api.service().getHomeClassify(Api.params(view.getHostActivity(), "home/classify")))
                .subscribe(new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        // A null error layout means the views are gone, so the answer is ignored.
                        if (view.getLinearErrorReload() == null) {
                            return;
                        }
                        // An empty category list is shown as an error, since there would be no
                        // tabs or pages.
                        if (response.getStatus() == 1 && !response.getData().isEmpty()) {
                            showCategories(response.getData());
                        } else {
                            view.getLinearErrorReload().setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppLog.error("HomeDataCache-refresh-->" + throwable);
                        if (view.getLinearErrorReload() != null) {
                            view.getLinearErrorReload().setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void showCategories(final List<Today_Classify> categories) {
        // The answer's list is stored as is, and setUpDeployGrid later reads it.
        todayClassifyList = categories;
        view.getLinearErrorReload().setVisibility(View.GONE);
        // A new adapter is built on each successful refresh, using the host fragment's child
        // fragment manager.
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getFragmentHost().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is always HomePickFragment, so the first category's cid is never
                // sent.
                if (position == 0) {
                    return new HomePickFragment();
                }
                // For example, a category with cid 15 opens a home goods page queried with
                // "cid","15".
                return GoodsListPageFragment.newInstance(GoodsListPageFragment.HOST_HOME, false,
                        "cid", String.valueOf(categories.get(position).getCid()));
            }

            @Override
            public int getCount() {
                // The count includes position 0, so there is one page per category.
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        view.getTabLayout().setupWithViewPager(view.getViewPager());
        // IndexActivity.fromPush is a static flag; scrolling runs only now that the tabs exist.
        if (IndexActivity.fromPush) {
            IndexHomeFragment.scrollToCurrentClassify();
        }
    }

    /**
     * The hot words; the assign == 1 one is the hint in the title.
     */
    public void initExtras() {
        Api.onMain(Api.service().getHotWords(Api.params(view.getHostActivity(), "search/hot")))
                .subscribe(new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                        // A failed answer keeps the previous hot words and hint.
                        if (response.getStatus() != 1 || view.getTvTitleSearchDesc() == null) {
                            return;
                        }
                        hotSearchList = response.getData();
                        Goods_Search_Hot_New hint = hintWord();
                        // With no assign == 1 word, the title keeps its current text.
                        if (hint != null) {
                            view.getTvTitleSearchDesc().setText(hint.getName());
                        }
                    }
                }, Api.logError("HomeDataCache-hot"));
    }

    /**
     * The loop does not stop at the first match, so the last assign == 1 word wins. For example,
     * assigns [0,1,1] give the third word; none gives null.
     */
    private static Goods_Search_Hot_New hintWord() {
        Goods_Search_Hot_New hint = null;
        for (Goods_Search_Hot_New word : hotSearchList) {
            if (word.getAssign() == 1) {
                hint = word;
            }
        }
        return hint;
    }

    /**
     * The floating ad: its picture in the draggable view, a click opens its goods.
     */
    public void afterInit() {
        Api.onMain(Api.service().getFloatAd(Api.params(view.getHostActivity(), "home/float-ad")))
                .subscribe(new Action1<ApiResponse<FloatAdBean>>() {
                    @Override
                    public void call(ApiResponse<FloatAdBean> response) {
                        // On failure the ad view stays hidden, as init left it.
                        if (response.getStatus() != 1 || view.getDragFloatViewBase() == null) {
                            return;
                        }
                        final FloatAdBean ad = response.getData();
                        view.getDragFloatViewBase().setVisibility(View.VISIBLE);
                        ImageLoader.load(view.getHostActivity(), ad.getImage(), view.getImageFloatContent());
                        view.getDragFloatViewBase().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The detail request carries only the ad's goods id.
                                IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
                                goods.setId(ad.getGoods_id());
                                GoodsDetailNavigator.toGoodsDetail(view.getHostActivity(), goods);
                            }
                        });
                    }
                }, Api.logError("HomeDataCache-float-ad"));
    }

    /**
     * The category pop-up's grid: one cell a page, in page order.
     */
    public void setUpDeployGrid() {
        // Names follow page order, so a grid index equals a pager index; before refresh succeeds
        // the grid is empty.
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        view.getGridTodayDeployPop().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_search_tag, names));
    }

    /**
     * Opens the search with the hint word, or the default 搜索 word when there is none.
     */
    public void toSearch() {
        Goods_Search_Hot_New word = hintWord();
        if (word == null) {
            word = new Goods_Search_Hot_New();
            word.setName("搜索");
            word.setDescribe("搜索");
            word.setAssign(1);
        }
        Intent intent = new Intent(view.getHostActivity(), GoodsSearchProActivity.class);
        // The search page receives the word under the extra key intent_search_data_from.
        intent.putExtra("intent_search_data_from", word);
        view.getHostActivity().startActivity(intent);
    }

}
