/*
 * Shows a two-level category screen: a vertical tab strip of top-level categories beside a
 * vertical pager whose pages list each category's entries, plus a search bar that shows a hot
 * search word. createView inflates the layout and stores the tab strip, pager and host activity in
 * static fields, then calls lazyLoad. lazyLoad fills the search hint and calls loadCategories
 * while the pager has no adapter. loadCategories requests the category list off the main thread
 * and, back on the main thread, turns each response entry into one tab and one page. It hands
 * these to setupTabs and updateAdapter, and onDestroyView clears the bound and static references.
 */
package com.brarador.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brarador.shoppingguide.net.ApiClient;
import com.brarador.shoppingguide.net.ParamUtil;
import com.brarador.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.brarador.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.brarador.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.brarador.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.brarador.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.brarador.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.brarador.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.brarador.shoppingguide.page.index.category1.widget.verticaltablayout.CheckableTabItem;
import com.brarador.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.brarador.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.brarador.shoppingguide.page.search.GoodsSearchProActivity;
import com.brarador.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brarador.shoppingguide.util.common.AppLog;
import com.brarador.shoppingguide.util.common.DensityUtil;
import com.xckj.stat.sdk.core.StatAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页-超级分类
 */
public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener, OnRefreshListener {
    /*一级分类*/
    static VerticalTabLayout verticalTabLayout;
    /*二级分类*/
    static VerticalViewPager verticalViewPager;

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Set in createView and cleared in onDestroyView; the static setupTabs reads it to build the
     * tab adapter, and the search click starts the search screen from it.
     */
    static FragmentActivity activity;
    /**
     * Replaced on each updateSearchHint call. The search click sends it to the search screen, or
     * builds a default in its place when it has no name.
     */
    Goods_Search_Hot_New hotSearchWord;

    /**
     * Static so that the static updateAdapter can reach it; a new instance is made on every
     * loadCategories call.
     */
    static CategoryLevel2FgAdapter categoryAdapter;

    public static IndexCategoryPro1Fg newInstance() {
        // The fragment carries no arguments beyond this empty bundle.
        final Bundle args = new Bundle();
        final IndexCategoryPro1Fg f = new IndexCategoryPro1Fg();
        f.setArguments(args);
        return f;
    }

    /**
     * 更新热搜词汇
     */
    private void updateSearchHint() {
        // tvSearch is null before binding and after unbind, so the hint only changes while the
        // view exists.
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HomeDataCache.hotSearchList;
            AppLog.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            String hotSearchName;
            // The loop keeps overwriting, so the last entry with assign equal to 1 wins. If none
            // matches, this newly built object stays, and whenever its name is null or empty the
            // hint falls back to the default text.
            hotSearchWord = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New gshn : hotSearchList) {
                if (gshn.getAssign() == 1) {
                    hotSearchWord = gshn;
                }
            }
            hotSearchName = hotSearchWord.getName();
            if (!TextUtils.isEmpty(hotSearchName)) {
                tvSearch.setText(hotSearchName);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    private void initListeners() {
        // A tab tap moves the pager to the same index, and a page swipe selects the same tab. Tab
        // i and page i must therefore describe the same category, which loadCategories ensures by
        // building both lists in one loop.
        verticalTabLayout.setOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CheckableTabItem tab, int position) {
                verticalViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(CheckableTabItem tab, int position) {

            }
        });

        verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                verticalTabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 加载分类数据
     */
    private void loadCategories() {
        // The category area stays in the layout but is hidden while the request runs; the success
        // path reverses both settings.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        // 分类数据
        List<CategoryLevel2Base> tempCategories = new ArrayList<>();
        // An empty adapter is installed before the request, so the pager always has an adapter
        // after this call. That also stops lazyLoad from starting a second load for the same view.
        categoryAdapter = new CategoryLevel2FgAdapter(getChildFragmentManager(), tempCategories);

        verticalViewPager.setAdapter(categoryAdapter);
        // Pages sit 80 dp apart, and the white color resource fills the gap.
        verticalViewPager.setPageMargin(DensityUtil.dp2px(80.0));
        verticalViewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources()
                .getColor(R.color.color_white)));

        // Hides any earlier error panel, so a reload starts from the loading state.
        linearErrorReload.setVisibility(View.GONE);

        // Each parameter value goes through ParamUtil.encode, and the whole map is then signed
        // with the current activity before the request is built.
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("r", ParamUtil.encode("home/agg-class"));
        mapParam.put("type", ParamUtil.encode("0"));
        // The request runs on the io scheduler and both callbacks run on the main thread, which
        // lets them change view visibility directly.
        ApiClient.create("http://api.shop.example/").getCategories(ParamUtil.sign(mapParam, getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        AppLog.debug("IndexCategoryProFragment--call---->" + response.getStatus());
                        // A null response shows the error panel in place of the categories.
                        if (response != null) {// 根据响应结果处理响应
                            List<ResponseCategoryPro.DataBean> data = response.getData();// 分类数据源

                            List<CategoryLevel1> cl1s = new ArrayList<>();// 一级分类数据
                            List<CategoryLevel2Base> cls2Base = new ArrayList<>();// 二级分类数据

                            // 一级分类系列数据处理
                            for (int i = 0; i < data.size(); i++) {
                                ResponseCategoryPro.DataBean category = data.get(i);

                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(category.getCid());
                                categoryLevel1.setTitle(category.getName());
                                cl1s.add(categoryLevel1);

                                // 二级分类系列数据处理
                                String name = category.getName();
                                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                                List<CategoryLevel2> cls2 = new ArrayList<>();
                                // An entry without a name still gets its tab and page. Its page
                                // lacks the title item, and its page base keeps no id or name.
                                if ((!TextUtils.isEmpty(name))) {
                                    categoryLevel2Base.setC_id(category.getCid());
                                    categoryLevel2Base.setC_name(name);

                                    //对应一级分类位置
                                    CategoryLevel2 categoryLevel2Trunk = new CategoryLevel2();
                                    categoryLevel2Trunk.setParentPosition(i);
                                    categoryLevel2Trunk.setC_id(category.getCid());
                                    categoryLevel2Trunk.setItem_type(4);
                                    categoryLevel2Trunk.setTitle(category.getName());
                                    categoryLevel2Trunk.setJump_type(category.getJump_type());
                                    categoryLevel2Trunk.setJump_value(category.getJump_value());
                                    cls2.add(categoryLevel2Trunk);
                                }

                                // The banner item reuses the category's title and jump settings
                                // and adds only the picture.
                                String banner = category.getBanner();
                                if (!TextUtils.isEmpty(banner)) {
                                    CategoryLevel2 categoryLevel2Banner = new CategoryLevel2();
                                    categoryLevel2Banner.setParentPosition(i);// 对应一级分类位置
                                    categoryLevel2Banner.setC_id(category.getCid());
                                    categoryLevel2Banner.setItem_type(2);
                                    categoryLevel2Banner.setTitle(category.getName());
                                    categoryLevel2Banner.setPic(banner);
                                    categoryLevel2Banner.setJump_type(category.getJump_type());
                                    categoryLevel2Banner.setJump_value(category.getJump_value());
                                    cls2.add(categoryLevel2Banner);
                                }

                                // getSub_class() must be non-null for the loop.
                                List<ResponseCategoryPro.DataBean.SubClassBean> subClass = category.getSub_class();
                                // Sub class items take their title, picture and jump settings from
                                // the sub class but keep the parent category's id.
                                for (ResponseCategoryPro.DataBean.SubClassBean scb : subClass) {
                                    CategoryLevel2 categoryLevel2Branch = new CategoryLevel2();
                                    categoryLevel2Branch.setParentPosition(i);// 对应一级分类位置
                                    categoryLevel2Branch.setC_id(category.getCid());
                                    categoryLevel2Branch.setItem_type(1);
                                    categoryLevel2Branch.setTitle(scb.getName());
                                    categoryLevel2Branch.setPic(scb.getIcon());
                                    categoryLevel2Branch.setJump_type(scb.getJump_type());
                                    categoryLevel2Branch.setJump_value(scb.getJump_value());
                                    cls2.add(categoryLevel2Branch);
                                }

                                categoryLevel2Base.setCategoryLevel2(cls2);
                                cls2Base.add(categoryLevel2Base);
                            }

                            // setupTabs and updateAdapter work on the static tab strip and
                            // adapter, which onDestroyView sets to null.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            setupTabs(cl1s);// 刷新一级分类
                            updateAdapter(cls2Base);// 刷新二级分类
                        } else {
                            showErrorView();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Request or parsing failures land here and show the same error panel as a
                    // null response.
                    @Override
                    public void call(Throwable throwable) {
                        showErrorView();
                        AppLog.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        AppLog.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A pull to refresh reruns the whole load, which replaces both the pager adapter and the
        // tab adapter.
        loadCategories();
    }

    public void refreshData() {
    }

    /**
     * 显示错误提示框
     */
    private void showErrorView() {
        // linearErrorReload is null after unbind, so a failure that arrives then changes no views.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // 重新加载
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
    }

    public static void setupTabs(List<CategoryLevel1> categoryLevels) {
        // Builds a new tab adapter on every call from the static activity, so it works only
        // between createView and onDestroyView.
        verticalTabLayout.setTabHeight(DensityUtil.dp2px(45.0F));
        CategoryLevel1Adapter adapter = new CategoryLevel1Adapter(activity, categoryLevels);
        verticalTabLayout.setTabAdapter(adapter);
    }

    /**
     * 分类UI界面是否处于非返回键状态
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns false only for the back key; every other key code gives true, and the event
        // itself is never read.
        boolean isNotBack = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                isNotBack = false;
                break;
        }
        return isNotBack;
    }

    /**
     * 刷新二级分类
     */
    public static void updateAdapter(List<CategoryLevel2Base> categoryLevel2Bases) {
        // Does nothing when no adapter exists, such as after onDestroyView; otherwise it passes
        // the pages to the adapter's setData.
        if (categoryAdapter != null) {
            categoryAdapter.setData(categoryLevel2Bases);
        }
    }

    @Override
    protected void lazyLoad() {
        // 界面可见且视图已创建时才加载
        if (isVisibleToUser && isViewCreated) {
            updateSearchHint();
            try {
                // loadCategories sets an adapter at once, so this check lets lazyLoad start only
                // the first load for each created view. Later loads come from refresh or the
                // reload button, and any exception here is logged, not rethrown.
                if (verticalViewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                AppLog.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        // Both statistics services receive the same page label, and onPageEnd closes the page in
        // both.
        StatService.onPageStart(getActivity().getApplicationContext(),"超级分类");
        StatAgent.onPageStart(getClass().getSimpleName() + "超级分类");
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        //判断是否已经隐藏过，没有隐藏Fragment才执行隐藏操作
        if (isPageStatStarted) {
            // Failures from either statistics call, including a missing activity, are logged
            // rather than thrown.
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(),"超级分类");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                AppLog.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // Opens the search screen with the current hot word. When that word has no name, a default
        // word with type 0 and assign 1 is built, kept in hotSearchWord and sent instead.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                if (hotSearchWord != null && hotSearchWord.getName() != null &&
                        !hotSearchWord.getName().equals("")) {
                    bundle.putSerializable("intent_search_data_from", hotSearchWord);
                } else {
                    hotSearchWord = new Goods_Search_Hot_New();
                    hotSearchWord.setDescribe("搜索");
                    hotSearchWord.setName("搜索");
                    hotSearchWord.setType(0);
                    hotSearchWord.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearchWord);
                }
                intent.putExtras(bundle);
                AppLog.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" +
                        hotSearchWord.getDescribe());
                AppLog.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearchWord.getName());
                activity.startActivity(intent);
            }
        });
        // initListeners needs the static tab strip and pager that createView sets.
        initListeners();
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The static views and the activity are set before isViewCreated and lazyLoad, because
        // lazyLoad may call loadCategories, which uses all three.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
        verticalTabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        verticalViewPager = (VerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        activity = getActivity();
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound fields, then the static views, activity and adapter.
        ButterKnife.unbind(this);
        // All instances of the class share these static fields, so the next createView must set
        // them again before any load.
        verticalTabLayout = null;
        verticalViewPager = null;
        activity = null;
        categoryAdapter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
