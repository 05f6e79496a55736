/*
 * Gives fragments a single visibility signal. setUserVisibleHint and onHiddenChanged both set
 * isVisibleToUser. dispatchVisibility turns a change into onVisible or onInvisible, but only while
 * rootView exists and the new state differs from shownAsVisible. onVisible calls lazyLoad and
 * onPageStart, and onInvisible calls onPageEnd; isPageStatStarted pairs each start with one end.
 * hostActivity is static, so it holds the activity of whichever fragment attached or resumed last.
 */
package com.brarador.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * The one fragment lifecycle: initPresenter in onCreate; in onCreateView createView, the
 * ButterKnife binding, lazyLoad, initView and initData. Visibility comes from setUserVisibleHint
 * and onHiddenChanged and reaches onVisible/onInvisible once the view exists, each change once.
 */
public abstract class BaseFragment extends Fragment {
    protected static Activity hostActivity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isViewCreated;
    protected boolean isPageStatStarted;
    private boolean shownAsVisible;

    public void initPresenter() {
    }

    /**
     * Must set rootView; onCreateView binds ButterKnife to it and returns it.
     */
    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView() {
    }

    protected void initData() {
    }

    protected void lazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // lazyLoad runs here and again on each onVisible, so overrides must tolerate repeated
        // calls.
        lazyLoad();
        initView();
        initData();
        // A hint set before the view existed was only stored; it is dispatched now that rootView
        // is set.
        dispatchVisibility();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        hostActivity = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Resetting shownAsVisible lets a rebuilt view receive onVisible again.
        shownAsVisible = false;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        isVisibleToUser = visible;
        dispatchVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding counts as a false hint: hide() leads to onHiddenChanged(true) and then
        // onInvisible if the view was shown as visible.
        setUserVisibleHint(!hidden);
    }

    private void dispatchVisibility() {
        // Example: two true hints in a row call onVisible once; the second finds shownAsVisible
        // already true.
        if (rootView == null || shownAsVisible == isVisibleToUser) {
            return;
        }
        shownAsVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
            // Cleared so the next onVisible calls onPageStart again.
            isPageStatStarted = false;
        }
    }

    protected void onVisible() {
        lazyLoad();
        if (!isPageStatStarted) {
            onPageStart();
            isPageStatStarted = true;
        }
    }

    protected void onInvisible() {
        onPageEnd();
    }

    protected void onPageStart() {
    }

    protected void onPageEnd() {
    }
}
