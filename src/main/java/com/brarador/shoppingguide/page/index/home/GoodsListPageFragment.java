/*
 * A goods list page whose behaviour comes entirely from its arguments. newInstance stores the
 * host, the order-by flag and the query array in a Bundle. initPresenter hands the query to a
 * GoodsListPresenter, and initView shows or hides the order-by bar and starts the presenter.
 * lazyLoad loads only once the page is visible and still empty. The view getters look up rootView
 * on each call, so they work only after createView has set it.
 */
package com.brarador.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.brarador.shoppingguide.page.index.home.presenter.GoodsListPresenter;
import com.brarador.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.brarador.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brarador.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brarador.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * The goods list page of a home category, a DDQ session, a nine-nine category or a search: its
 * query (parameter names and values), whether it shows the order-by bar, and which host's float
 * button it drives.
 */
public class GoodsListPageFragment extends BaseChildFragment implements ListPageViews {
    /**
     * Host codes for getFloatButtonLayout. HOST_NONE, or any other value, means the page has no
     * float button.
     */
    public static final int HOST_NONE = 0, HOST_HOME = 1, HOST_DDQ = 2, HOST_NINE = 3;

    private GoodsListPresenter presenter;
    private GridLayoutManager layoutManager;

    /**
     * The query is a flat list of parameter names each followed by its value; DDQ pages pass
     * ("session", id).
     */
    public static GoodsListPageFragment newInstance(int host, boolean orderBy, String... query) {
        Bundle args = new Bundle();
        args.putInt("host", host);
        args.putBoolean("order_by", orderBy);
        // Kept in the arguments, unlike CategoryLevel2Fragment's field, so a recreated page still
        // has its query.
        args.putStringArray("query", query);
        GoodsListPageFragment fragment = new GoodsListPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // The presenter is given only the query, and it reads the rest through this fragment as
        // ListPageViews.
        presenter = new GoodsListPresenter(this, getArguments().getStringArray("query"));
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_list_page, container, false);
    }

    @Override
    protected void initView() {
        // A single span; each goods item takes a full row.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        getOrderByView().setVisibility(getArguments().getBoolean("order_by") ? View.VISIBLE : View.GONE);
        // Needs the presenter from initPresenter to exist by now.
        presenter.init();
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the page is shown, the presenter still has no data and the view exists.
        // Swiping back to a filled page therefore does not reload it.
        if (isVisibleToUser && presenter.isEmpty() && getRecyclerView() != null) {
            presenter.load(true);
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        // Null until createView sets rootView; lazyLoad relies on that to skip early calls.
        return rootView == null ? null : (BetterRecyclerView) rootView.findViewById(R.id.swipe_target);
    }

    @Override
    public String getPageTag() {
        // The query's list text; for ("session", "12") the tag is "[session, 12]", so pages with
        // the same query share a tag.
        return String.valueOf(java.util.Arrays.asList(getArguments().getStringArray("query")));
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    /**
     * The host fragment's float button, or none.
     */
    @Override
    public RelativeLayout getFloatButtonLayout() {
        // Asks the host fragment class through its static getter, so the button belongs to
        // whichever host fragment is showing.
        switch (getArguments().getInt("host")) {
            case HOST_HOME:
                return IndexHomeFragment.getRelativeFloatBtn();
            case HOST_DDQ:
                return IndexDdqNewFragment.getFloatBtnLayout();
            case HOST_NINE:
                return IndexNineNewFragment.getFloatBtnLayout();
            default:
                return null;
        }
    }

    public int getHostType() {
        // The same host code that getFloatButtonLayout switches on.
        return getArguments().getInt("host");
    }

    @Override
    public LinearLayout getHeaderLayout() {
        // Like the other getters below, this dereferences rootView and may only be called after
        // createView.
        return (LinearLayout) rootView.findViewById(R.id.linear_list_header);
    }

    @Override
    public TextView getTvTitle() {
        return (TextView) rootView.findViewById(R.id.tv_list_title);
    }

    @Override
    public TextView getTvSubtitle() {
        return (TextView) rootView.findViewById(R.id.tv_list_subtitle);
    }

    @Override
    public LinearLayout getFooterLayout() {
        return (LinearLayout) rootView.findViewById(R.id.linear_list_footer);
    }

    @Override
    public LinearLayout getTopLayout() {
        return (LinearLayout) rootView.findViewById(R.id.linear_list_top);
    }

    @Override
    public LinearLayout getSideLayout() {
        return (LinearLayout) rootView.findViewById(R.id.linear_list_side);
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        // initView reads it to apply the order_by argument.
        return (GoodsListOrderByView) rootView.findViewById(R.id.order_by_view);
    }

    @Override
    public Button getRetryButton() {
        return (Button) rootView.findViewById(R.id.btn_list_retry);
    }

    @Override
    public View getDividerView() {
        return rootView.findViewById(R.id.view_list_divider);
    }
}
