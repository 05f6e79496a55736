/*
 * Hosts the home screen's 咚咚抢 tab. It inflates its layout, publishes several views through static
 * fields for other code to reach, and hands loading and display to a presenter through the
 * IndexDdqView getters. initView registers an app-bar offset listener and marks the fragment
 * prepared. lazyLoad then asks the presenter to load only when the fragment is visible and
 * prepared and the pager has no adapter yet. Page-stat calls bracket each visit, and onDestroyView
 * releases the bindings, the listener and the static views.
 */
package com.brarador.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.brarador.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.brarador.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brarador.shoppingguide.ui.widget.HackyViewPager;
import com.brarador.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.brarador.shoppingguide.util.PageStatUtil;
import com.brarador.shoppingguide.util.common.AppLog;
import com.xckj.stat.sdk.core.StatAgent;

/**
 * <p>
 * 首页 - 咚咚抢
 */

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {

    /**
     * Filled and cleared by IndexDdqNewFragment$$ViewBinder from these same ids, so they are null
     * outside the bound view's lifetime.
     */
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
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

    /**
     * These static views hold whatever the latest createView call inflated. They are shared by
     * every instance, are cleared in onDestroyView, and their getters return null before
     * createView runs and after the view is destroyed.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatToTopLayout;
    private static LinearLayout floatNumLayout;
    private static TextView floatNumCurrent;
    private static TextView floatNumTotal;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * This is written only by the offset listener set up in initView. Being static, it holds
     * the last offset seen from any instance.
     */
    public static int scrollOffset = 0; // AppBarLayout的纵向偏移

    /**
     * Created in initPresenter; lazyLoad calls it inside its try block, so a missing presenter
     * there is only logged.
     */
    private IndexDdqPresenter presenter;
    /**
     * Kept so onDestroyView can remove exactly the listener that initView added.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    /**
     * Decides by keyCode alone: KEYCODE_BACK gives false, any other code gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Stores the tag under the "tag" argument key, so it is kept when the fragment is recreated
     * from its arguments.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment indexDdqNewFragment = new IndexDdqNewFragment();
        indexDdqNewFragment.setArguments(args);
        return indexDdqNewFragment;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {

        // initView calls this right after setting isPrepared, so a fragment that is already
        // visible at that point starts loading then.
        if (isVisibleToUser && isPrepared) {
            try {
                // A pager that already has an adapter counts as loaded, so later visibility
                // changes do not reload; a null pager, before binding or after unbind, skips
                // loading.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                AppLog.debug("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        // The same page name goes to three statistics services; the StatAgent name is prefixed
        // with the class's simple name, giving IndexDdqNewFragment_咚咚抢.
        StatService.onPageStart(getActivity(), "咚咚抢");
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_" + "咚咚抢");
        PageStatUtil.recordPage(getContext(), "咚咚抢");
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        // End events are sent only when the base class recorded a started page, so an end with no
        // matching start is not reported.
        if (isPageStatStarted) {
            StatService.onPageEnd(getActivity(), "咚咚抢");
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // This relies on createView having already assigned the static appBarLayout; if it is null,
        // this call throws.
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses, down to minus its total scroll range.
                scrollOffset = verticalOffset;
            }
        };
        appBarLayout.addOnOffsetChangedListener(offsetListener);
        // Set before lazyLoad so that its visible-and-prepared check can pass on this very call.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager attaches the view.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // Each cast assumes the id has that view type in fragment_index_ddq_new; a different type
        // throws ClassCastException here, while a missing id leaves the field null.
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @Bind fields; the static views and the offset listener are released
        // here too.
        ButterKnife.unbind(this);
        // Must run before appBarLayout is set to null below, otherwise this line would throw.
        appBarLayout.removeOnOffsetChangedListener(offsetListener);
        floatBtnLayout = null;
        floatToTopLayout = null;
        floatNumLayout = null;
        floatNumCurrent = null;
        floatNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        // The child manager scopes the pager's page fragments to this fragment rather than to the
        // activity.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getRecyclerIndicator() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
