package com.brarador.shoppingguide.page.favorite.presenter;

import android.view.View;

import com.brarador.shoppingguide.page.favorite.CollectView;
import com.brarador.shoppingguide.util.common.UserUtil;

/**
 * The favourites tab's presenter. The list, manage mode and delete come with the favourites issue;
 * until then it shows the not-logged-in layout or the error layout.
 */
public class CollectPresenterImpl implements CollectPresenter {
    private final CollectView view;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getLinearAllBase().setVisibility(View.GONE);
    }

    @Override
    public void loadData(final int loadType) {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        boolean login = UserUtil.isLogin(view.getHostActivity());
        view.getLinearNotLogin().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getLinearErrorReload().setVisibility(login ? View.VISIBLE : View.GONE);
    }
}
