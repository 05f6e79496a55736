/*
 * Shows a page with a top navigation list, a tab strip and a view pager above loading and error
 * views, and builds an IndexNinePresenterImpl with itself as the view. createView inflates the
 * layout and stores the swipe, coordinator and app bar layouts in static fields. initView then
 * adds the tab strip, finds the floating button views, ties pull-to-refresh to the app bar offset,
 * and triggers lazyLoad. Data loads once, when the fragment is visible and prepared and the pager
 * has no adapter; a pull refresh is passed to the presenter.
 */
package com.brarador.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.brarador.shoppingguide.page.index.nine.presenter.IndexNinePresenterImpl;
import com.brarador.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brarador.shoppingguide.ui.widget.HackyViewPager;
import com.brarador.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brarador.shoppingguide.util.PageStatUtil;
import com.brarador.shoppingguide.util.common.AppLog;
import com.xckj.stat.sdk.core.StatAgent;

/**
 * Supplies views to IndexNinePresenter through the IndexNineView getters. Several views are
 * static, so they hold whatever the most recently created instance assigned, until its view is
 * destroyed.
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {

    /**
     * Argument key under which newInstance stores the content string.
     */
    private final static String TAG = "tag";

    public static SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    private CustomTabLayout customTabLayout;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    IndexNinePresenter presenter;
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static TextView floatBtnNumCurrentText, floatBtnNumTotalText;
    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }
    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    /**
     * Last offset reported by the app bar listener: 0 when fully expanded and negative as it
     * collapses. Because it is static, all instances share it.
     */
    public static int verticalOffset = 0;

    /**
     * Returns false only for KEYCODE_BACK and true for every other code; the result depends only
     * on keyCode.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds a fragment whose arguments carry content under TAG, so the value survives the
     * fragment being recreated from its arguments.
     */
    public static IndexNineNewFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(TAG, content);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its IndexNineView, so it must exist before
        // lazyLoad or onRefresh call into it.
        presenter = new IndexNinePresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // 页面可见且视图已初始化时才加载数据
        if (isVisibleToUser && isPrepared) {
            try {
                // A pager that already has an adapter is treated as loaded, so showing the page
                // again after a load does not repeat LOAD_FIRST.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(IndexNinePresenterImpl.LOAD_FIRST);
                }
            } catch (Exception e) {
                AppLog.error("IndexNineNewFragment-lazyLoad-->" + e);
            }
        }
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        // The page name is the class's simple name plus a fixed suffix, and a separate label is
        // recorded through PageStatUtil.
        StatAgent.onPageStart(getClass().getSimpleName() + "_九块九");
        PageStatUtil.recordPage(getContext(), "9块9");
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        // An end is reported only if the base class marked the page as started, so each end stays
        // paired with a start.
        if (isPageStatStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    protected void initView() {
        // The tab layout is inflated with attachToRoot false, added explicitly, and then looked up
        // inside indicatorBase, so indicatorBase must already be bound.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        customTabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTextSizes(14.0F, 14.0F);
        customTabLayout.setScrollOffset(5);

        // createView assigns swipeToLoadLayout and appBarLayout, and the float views come from
        // rootView, so createView must run before initView. Refresh starts disabled until the
        // listener below sees the app bar fully expanded.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(false);

        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrentText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotalText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        // 附加AppBarLayout的偏移监听器
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // 记录偏移
                verticalOffset = offset;
                // 如果偏移大于等于0，则代表AppBarLayout已经展开了
                if (verticalOffset >= 0) {
                    // 让SwipeToLoadLayout的刷新开启
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    // For example, an offset of -120 after scrolling disables refresh, so pulling
                    // cannot start a refresh while the bar is partly collapsed; only an offset of
                    // 0 or more enables it again.
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(offsetListener);

        // isPrepared is set only after every view above is ready. lazyLoad then runs at once in
        // case the page is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns rootView and the three static layouts that initView and the offset listener rely
        // on.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the eight bound fields to null; the static views and the offset listener
        // are released here too.
        ButterKnife.unbind(this);
        // The listener is removed while appBarLayout is still set; nulling the field first would
        // leave no reference to detach it from.
        appBarLayout.removeOnOffsetChangedListener(offsetListener);
        swipeToLoadLayout = null;
        floatBtnLayout = null;
        floatBtnNumLayout = null;
        floatBtnToTopLayout = null;
        floatBtnNumCurrentText = null;
        floatBtnNumTotalText = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public void onRefresh() {
        // Refresh gestures are allowed only while the offset listener has enabled them, at offset
        // 0 or more. The reload itself is left to the presenter.
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
