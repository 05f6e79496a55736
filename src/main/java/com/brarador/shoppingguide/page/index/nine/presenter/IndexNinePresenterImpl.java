package com.brarador.shoppingguide.page.index.nine.presenter;

import android.view.View;

import com.brarador.shoppingguide.page.index.nine.IndexNineView;

/**
 * The nine-nine tab's presenter. Navigation, tabs and goods pages come with the nine-nine issue;
 * until then a load ends on the error layout, whose button loads again.
 */
public class IndexNinePresenterImpl implements IndexNinePresenter {
    private final IndexNineView view;

    public IndexNinePresenterImpl(IndexNineView view) {
        this.view = view;
    }

    @Override
    public void loadData(final int loadType) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(loadType);
            }
        });
    }

    @Override
    public void refresh() {
        loadData(70001);
    }
}
