/*
 * Hosts the search entry page. It inflates fragment_search_dtk, binds the input, suggestion and
 * keyword-section views, and exposes them through the DtkSearchView getters to a
 * DtkSearchPresenterImpl that fills them. The hot and history keyword loads run once, the first
 * time the page is both visible and prepared. presenter.refresh runs on every onResume. Searches
 * requested from outside go through searchByKeyword, which fills both inputs before asking the
 * presenter to search.
 */
package com.brarador.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brarador.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.brarador.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.brarador.shoppingguide.ui.fragment.base.BaseFragment;
import com.brarador.shoppingguide.ui.widget.CleanableEditText;
import com.brarador.shoppingguide.util.system.KeyboardUtils;
import com.xckj.stat.sdk.core.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * @desc 搜索
 */
public class DtkSearchFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        DtkSearchView {

    /**
     * Page name reported to StatAgent when the page becomes visible.
     */
    private static String TAG = DtkSearchFragment.class.getSimpleName();

    /**
     * Assigned in initPresenter. onResume calls refresh on it unconditionally, so it must exist
     * before the fragment resumes.
     */
    private DtkSearchPresenter presenter;

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back; //返回

    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac; //输入框背景

    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword; //输入框

    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;

    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword; //搜索内容

    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch; //搜索按钮

    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative; //关键词相关联内容

    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;

    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;

    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList; //热搜

    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;

    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;

    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList; //分类

    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;

    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;

    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList; //历史

    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;

    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;

    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;

    /**
     * Set the first time lazyLoad loads keywords, so later visibility changes do not reload the
     * hot and history lists.
     */
    private boolean initialized = false; //是否已初始化

    // 根据cateogoryTag返回一个实例
    public static DtkSearchFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        // The tag is kept in the arguments Bundle, which survives recreation by the framework.
        args.putString("category_tag", categoryTag);
        DtkSearchFragment dtkSearchFragment = new DtkSearchFragment();
        dtkSearchFragment.setArguments(args);
        return dtkSearchFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        // Inflates without attaching and stores the result in the base class's rootView.
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                     ViewGroup container,
                                     Bundle savedInstanceState) {
        // @Bind fields are filled from the view the base class returns, and stay null until this
        // call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, unlike the one-time keyword loads in lazyLoad.
        presenter.refresh();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page end is reported only if the base class marked the page started, which keeps
        // stats calls paired.
        if (isPageStatStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // All three flags must hold. isPrepared is set at the end of initView, which also calls
        // this method, so loading works whether visibility or view setup happens first.
        // initialized limits the loads to once per fragment instance.
        if (isVisibleToUser
                && isPrepared
                && !initialized) { //未初始化
            presenter.loadHotKeywords(); //加载热门关键词数据
            presenter.loadHistoryKeywords(); //加载历史关键词数据
            initialized = true;
        }
    }

    @Override
    protected void initView() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    // The keyboard is hidden before the activity closes. The step is skipped once
                    // unbind has cleared the field.
                    KeyboardUtils.hideSoftInput(edtSearchKeyword, 0); //隐藏键盘
                }
                hostActivity.finish();
            }
        });

        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    // 获取搜索框当前输入的内容，去前后空格
    public String getSearchKeyword() {
        // Gives "" after unbind. Otherwise it gives the typed text without surrounding spaces.
        if (edtSearchKeyword != null) {
            return edtSearchKeyword.getText().toString().trim();
        }
        return "";
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    /**
     * Reads the Intent of the host activity, so it needs hostActivity to be set.
     */
    @Override
    public Intent getHostIntent() {
        return hostActivity.getIntent();
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTextBackground() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getSearchKeywordTextView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getSearchButton() {
        return linearRightIconSearch;
    }

    /**
     * The presenter gets each section's container and tag flow layout separately, and can fill a
     * section or hide it as a whole.
     */
    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryButton() {
        return linearClearHistory;
    }

    /**
     * The related-word container and list, returned for the presenter to fill as the user types.
     */
    @Override
    public RelativeLayout getRelativeWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordListView() {
        return list_relative_search_word;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field once the base teardown has run.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Unlike the combined page, becoming visible only starts stats; the clipboard is not
        // checked here.
        StatAgent.onPageStart(TAG);
    }

    // 以指定关键词搜索
    public void searchByKeyword(String keyword) {
        // Null and empty keywords are ignored. Whitespace-only text still searches.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New goods_search_hot_new = new Goods_Search_Hot_New();
            goods_search_hot_new.setAct(1);
            goods_search_hot_new.setName(keyword);
            goods_search_hot_new.setDescribe(keyword);
            // Both inputs show the keyword, and the cursor moves to its end: for "bag", index 3.
            // The entry then goes to presenter.search, not searchKeyword as on the combined page.
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.search(goods_search_hot_new);
        }
    }
}
