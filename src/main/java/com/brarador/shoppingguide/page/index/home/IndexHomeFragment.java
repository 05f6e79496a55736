/*
 * Builds the home screen's outer container: a title bar with search and browsing-history entries,
 * a tab strip over a paging view, a category pop-up grid, an error panel and floating buttons.
 * createView inflates the layout and puts the pager, pop-up and floating-button views into static
 * fields, and onCreateView then binds the annotated fields. initView relies on those static views
 * and on presenter from initPresenter; it wires the listeners and runs the presenter's init,
 * refresh, initExtras and afterInit in that order. Static methods let other code reach the pager
 * and pop-up without the instance, and the fragment serves HomeDataCache through the
 * IndexHomeViews getters.
 */
package com.brarador.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.model.db.Today_Classify;
import com.brarador.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.brarador.shoppingguide.page.index.aindex.IndexActivity;
import com.brarador.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.brarador.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brarador.shoppingguide.ui.widget.DragFloatView;
import com.brarador.shoppingguide.ui.widget.HackyViewPager;
import com.brarador.shoppingguide.ui.widget.MyGridView;
import com.brarador.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brarador.shoppingguide.data.local.TodayCategoryStore;
import com.brarador.shoppingguide.util.PageStatUtil;
import com.brarador.shoppingguide.util.common.DensityUtil;
import com.brarador.shoppingguide.util.common.AppLog;
import com.xckj.stat.sdk.core.StatAgent;

import java.util.List;

/**
 * 首页大容器Fragment
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeViews {

    /**
     * Tapping the search bar reaches onClick and from there onSearchClick.
     */
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    /**
     * Tapping this area opens the browsing-history screen through onFootClick.
     */
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    /**
     * Tapping this area opens or closes the category pop-up, depending on deployState.
     */
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    //标签
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    /**
     * Tapping it scrolls the tab strip back to its start and selects page 0.
     */
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    /**
     * Its text colour follows the pager: one colour while page 0 is selected and another for every
     * other page.
     */
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;

    /**
     * This is not bound by ButterKnife. initView looks it up inside the layout it inflates into
     * tab.
     */
    private CustomTabLayout tabLayout;
    //网络错误界面
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;

    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    //pager容器
    public static HackyViewPager viewPager;
    /**
     * onVisible and onInvisible call it only when it is non-null.
     */
    private TabVisibilityListener visibilityListener;
    //分类弹窗
    private static LinearLayout layoutTodayPop;
    /**
     * The pop-up views are static so the static methods (toggleTodayPop, handleBackKey,
     * scrollToCurrentClassify) can reach them. Each createView overwrites them, so they point at
     * the most recently built view, and onDestroyView clears them.
     */
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeployPop;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    /**
     * 0 means the category pop-up is closed and 1 means it is open. Only toggleTodayPop changes
     * it, apart from the reset to 0 in initView.
     */
    private static int deployState;
    /**
     * scrollToCurrentClassify sets it to whether the pop-up view exists and the activity was
     * opened from a push, and onDestroyView resets it to false.
     */
    public static boolean todayPopShown = false;
    private static LinearLayout linearTitleTodayNew;

    /**
     * The rotation and pop-up animations are reloaded on each toggle, so these fields hold the
     * latest loaded instance.
     */
    private static Animation deployRotateAnim;
    private static Animation popAnim;
    private static Animation popDismissAnim;
    //回到顶部
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;
    //中间分割线
    private static View viewCutLine;

    /**
     * These static getters return null until createView has run, and again after onDestroyView.
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public void initPresenter() {
        // The presenter goes into a static field, so the last fragment created is the one
        // refreshData reaches, until onDestroy releases it.
        presenter = new HomeDataCache(this);
    }

    private static HomeDataCache presenter;

    /**
     * It receives true from onVisible and false from onInvisible.
     */
    public interface TabVisibilityListener {
        void setVisible(boolean visible);
    }

    public static void refreshData() {
        // initPresenter must have run first and onDestroy not yet, or presenter is null here.
        presenter.refresh();
    }

    /**
     * 推送跳转：切换到当前分类页
     */
    public static void scrollToCurrentClassify() {
        // When the pop-up view has not been built, or the entry did not come from a push, the
        // method leaves everything as it is.
        todayPopShown = layoutTodayPop != null && IndexActivity.fromPush;
        if (todayPopShown) {
            toggleTodayPop(false);
        } else {
            return;
        }
        // The category list is static in HomeDataCache, so it is read here without a fragment
        // instance.
        List<Today_Classify> todayClassifyList = HomeDataCache.todayClassifyList;
        AppLog.debug("push-todayClassifyList-->" + todayClassifyList.size());
        int currentPage = 0;
        if (todayClassifyList != null && todayClassifyList.size() > 0) {
            String cid = TodayCategoryStore.getCurrentCid();
            // There is no break, so the last match wins: with cids [3, 7, 7] and a current cid of
            // "7", currentPage ends at 2. Each cid is turned into a string before comparing, and
            // when nothing matches the page stays 0.
            for (int i = 0; i < todayClassifyList.size(); i++) {
                if (("" + todayClassifyList.get(i).getCid()).equals(cid)) {
                    currentPage = i;
                }
            }
        }
        AppLog.debug("push-currentPage-->" + currentPage);
        // Clearing the flag makes a later call do nothing until IndexActivity sets it again.
        IndexActivity.fromPush = false;
        viewPager.setCurrentItem(currentPage, true);
    }

    public static IndexHomeFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("tag", content);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page-start event is tagged with the class's simple name plus "_首页", here
        // "IndexHomeFragment_首页".
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "首页");
        PageStatUtil.recordPage(getContext(), "首页");
        AppLog.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.setVisible(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.setVisible(false);
        }
        // The end call runs only while isVisibleToUser is set.
        if (isVisibleToUser) {
            StatAgent.onPageEnd();
            AppLog.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    protected void initView() {
        //标签
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        // The tab layout exists only after the inflate step above has added it into tab.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(14.0f, 14.0f);
        // The scroll offset is 28 dp converted by DensityUtil, then negated.
        int scrollOffsetTabLayout = -DensityUtil.dp2px(28.0d);
        tabLayout.setScrollOffset(scrollOffsetTabLayout);

        // presenter must already be set by initPresenter, and the four calls run in this order on
        // every initView.
        presenter.init();
        presenter.refresh();
        presenter.initExtras();
        presenter.afterInit();
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // Starting at 0 makes the first tap on linearTodayDeploy open the pop-up.
        deployState = 0;
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });


        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading the rotation here also guarantees deployRotateAnim is non-null before
                // toggleTodayPop calls reset on it.
                deployRotateAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployRotateAnim);
                // When closed, the grid is filled first and then shown. When open, it closes and
                // the pager stops taking focus.
                if (deployState == 0) {
                    initTodayDeployGrid();
                    toggleTodayPop(true);
                } else if (deployState == 1) {
                    toggleTodayPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolling the strip first keeps the first tab in view when page 0 is selected.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    /**
     * 选择page
     */
    private void selectPage(int position) {
        // Closing the pop-up first means a grid tap or the pick button both leave the pop-up
        // hidden.
        toggleTodayPop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 按返回键收起分类弹窗
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Keys other than back are reported as handled. For back, the result is true only when the
        // pop-up was shown and is now being closed; with the pop-up hidden it is false, so the
        // caller can go on with the normal back action.
        boolean handle = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                handle = true;
                toggleTodayPop(false);
            } else {
                handle = false;
            }
        }
        return handle;
    }

    private void initTodayDeployGrid() {
        // The presenter fills the grid, and a new item listener replaces the old one on each
        // opening.
        presenter.setUpDeployGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid position maps straight to the pager page with the same index, and the
                // floating button is hidden afterwards.
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);

            }
        });
    }

    /**
     * 搜索
     */
    private void onSearchClick() {
        // The click is recorded before the pop-up closes and the presenter opens search.
        StatAgent.onEvent(hostActivity, "linear_click_index_to_search", "index_to_search");
        toggleTodayPop(false);
        presenter.toSearch();
    }

    /**
     * 历史
     */
    private void onFootClick() {

        StatAgent.onEvent(hostActivity, "linear_click_index_to_foot", "index_to_foot");
        toggleTodayPop(false);
        // The history screen is started from the host activity with an intent built on the
        // fragment's context.
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        hostActivity.startActivity(intent);

    }


    /**
     * 展开收起
     */
    private static void toggleTodayPop(boolean show) {
        // Opening rotates the arrow 0 to 180, shows the layout, animates the grid in, shows the
        // chosen-type label, sets deployState to 1 and hides the floating button.
        if (show) {
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployRotateAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            deployState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // isShown is true only when the view and all its ancestors are visible. Closing an
            // already hidden pop-up therefore does nothing, and deployState keeps its value.
            if (layoutTodayPop.isShown()) {
                deployRotateAnim.reset();
                deployRotateAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(deployRotateAnim);
                popAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popAnim);
                popDismissAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_layout_dismiss);
                // The label hides as the grid's dismiss animation starts, and the whole layout
                // becomes GONE only when it ends, so the grid stays visible while it animates out.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The state drops to 0 right away, before the dismiss animation has finished.
                deployState = 0;
            }
        }
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView holds the inflated layout, and every lookup below searches inside it.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        //分类弹窗内容
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        //回到顶部
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);

        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        //中间分割线
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view the base class returns, so the annotated fields are set once
        // this returns.
        ButterKnife.bind(this, view);
        AppLog.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the annotated fields, so they must not be used after this point.
        ButterKnife.unbind(this);
        // When the view is destroyed, the current cid goes back to "-1", the pop-up flag is
        // cleared and the static view fields are released.
        TodayCategoryStore.setCurrentCid("-1");
        todayPopShown = false;
        viewPager = null;
        layoutTodayPop = null;
        imgTodayDeploy = null;
        gridTodayDeployPop = null;
        tvTodayChoseType = null;
        viewPopClose = null;
        linearTitleTodayNew = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        relativeFloatBtn = null;
        viewCutLine = null;
        AppLog.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static presenter drops its reference to this fragment.
        presenter = null;
    }


    @Override
    public MyGridView getGridTodayDeployPop() {
        return gridTodayDeployPop;
    }

    @Override
    public TextView getTvTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatViewBase() {
        return dragFloatViewBase;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public Fragment getFragmentHost() {
        // The presenter gets the fragment itself, for uses that need a Fragment rather than an
        // Activity.
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Only the search bar and the history area register this listener, and any other id falls
        // through with no effect.
        switch (v.getId()) {
            case R.id.linear_title_search_bac://搜索
                onSearchClick();
                break;
            case R.id.linear_title_foot://浏览历史
                onFootClick();
                break;
            default:
                break;
        }

    }
}
