package com.brarador.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.brarador.shoppingguide.page.index.ddq.IndexDdqView;

/**
 * The DDQ tab's presenter. Sessions and their goods pages come with the DDQ issue; until then a
 * load ends on the error layout, whose button loads again.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}
