package com.brarador.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brarador.shoppingguide.model.db.Today_Classify;
import com.brarador.shoppingguide.page.index.home.IndexHomeViews;

import java.util.ArrayList;
import java.util.List;

/**
 * The home presenter, holding the home categories and hot words for the other pages. Categories,
 * pages, hot words and the floating ad come with the home issue.
 */
public class HomeDataCache {
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeViews view;

    public HomeDataCache(IndexHomeViews view) {
        this.view = view;
    }

    public void init() {
        view.getDragFloatViewBase().setVisibility(View.GONE);
    }

    public void refresh() {
        view.getLinearErrorReload().setVisibility(View.GONE);
    }

    public void initExtras() {
    }

    public void afterInit() {
    }

    public void setUpDeployGrid() {
    }

    public void toSearch() {
    }
}
