/*
 * Hosts the combined search results page. It inflates fragment_search_all, binds its header views,
 * and hands loading to an AllSearchPresenterImpl, which reads those views back through the
 * AllSearchView getters. Loading is lazy: lazyLoad calls the presenter only when the base class
 * reports the page as visible and initView has set isPrepared. While the page is visible,
 * clipboard text that differs from the last cached keyword brings up a confirm dialog that offers
 * to search for it. The shouldCheckClipboard flag repeats that check in onResume, but only between
 * onVisible and onInvisible.
 */
package com.brarador.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.cache.keyword.SearchKeywordCache;
import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brarador.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.brarador.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.brarador.shoppingguide.ui.fragment.base.BaseFragment;
import com.brarador.shoppingguide.ui.widget.CleanableEditText;
import com.brarador.shoppingguide.ui.widget.dialog.confirm.ConfirmDialogBuilder;
import com.brarador.shoppingguide.util.system.ClipboardUtils;
import com.brarador.shoppingguide.util.system.KeyboardUtils;
import com.xckj.stat.sdk.core.StatAgent;

/**
 * @desc 综合搜索结果
 */

public class AllSearchFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        AllSearchView {

    /**
     * Page name passed to StatAgent.onPageStart when the page becomes visible.
     */
    private static String TAG = AllSearchFragment.class.getSimpleName();

    /**
     * Assigned in initPresenter. lazyLoad, searchByKeyword and the dialog's confirm button all
     * route their work through it.
     */
    private AllSearchPresenter presenter;

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back; //返回

    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac; //真实输入框背景

    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword; //真实输入框

    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac; //假输入框背景

    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword; //假输入框

    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll; //搜索按钮

    /**
     * onVisible sets this true and onInvisible sets it false, so onResume rechecks the clipboard
     * only while this page is the one shown.
     */
    private boolean shouldCheckClipboard = false; //是否检查粘贴板

    // 根据cateogoryTag返回一个实例
    public static AllSearchFragment newInstance(String categoryTag) {
        // The tag goes into the arguments Bundle, which the framework keeps when it recreates the
        // fragment.
        Bundle args = new Bundle();
        args.putString("category_tag", categoryTag);
        AllSearchFragment allSearchFragment = new AllSearchFragment();
        allSearchFragment.setArguments(args); //传递参数分类标签，对应类型的实例
        return allSearchFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // The layout is stored in the base class's rootView rather than returned. attachToRoot is
        // false because the framework attaches the fragment's view itself.
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                     ViewGroup container,
                                     Bundle savedInstanceState) {
        // Binding runs on the view the base class returns. Before this point, and after
        // onDestroyView unbinds, the @Bind fields are null.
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
        // The flag is false until onVisible has run, so a resume while the page is hidden does not
        // prompt.
        if (shouldCheckClipboard) {
            checkClipboardKeyword();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The stats page is ended only if the base class marked it started, which keeps start and
        // end calls paired.
        if (isPageStatStarted) {
            StatAgent.onPageEnd();
        }
        shouldCheckClipboard = false;
    }

    @Override
    protected void lazyLoad() {
        // isPrepared becomes true only at the end of initView, so a visibility change before the
        // views are wired does nothing. initView then calls this itself in case the page was
        // already visible. There is no run-once guard, so every call made while both flags are
        // true loads again.
        if (isVisibleToUser
                && isPrepared) { //数据可见/加载完毕
            presenter.loadData(); //加载数据
        }
    }

    @Override
    protected void initView() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard tied to the input field is hidden before the host activity closes.
                // The step is skipped once unbind has nulled the field.
                if (edtSearchKeyword != null) {
                    KeyboardUtils.hideSoftInput(edtSearchKeyword, 0);
                }
                hostActivity.finish();
            }
        });

        // Set only after the back listener is attached, so lazyLoad never runs against views that
        // are not yet wired.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenterImpl(this);
    }

    // 获取搜索框当前输入的内容，前后去空格
    public String getSearchKeyword() {
        // Returns "" instead of null once the views are unbound. Surrounding spaces are trimmed: "
        // bag " gives "bag".
        if (edtSearchKeyword != null) {
            return edtSearchKeyword.getText().toString().trim();
        }
        return "";
    }

    /**
     * These getters give the presenter the bound views. After onDestroyView they return null.
     */
    @Override
    public Activity getHostActivity() {
        return hostActivity;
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
        return linearRightIconSearchAll;
    }

    /**
     * 显示搜索确认对话框
     */
    private void showSearchConfirmDialog(final String searchKeyword) {
        if (hostActivity != null) {
            String strMsg1 = "";
            String strMsg2 = searchKeyword;
            String strMsg3 = "";
            String allMsg = strMsg1 + strMsg2 + strMsg3;
            SpannableString spanStr = new SpannableString(allMsg);
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6, allMsg.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ConfirmDialogBuilder builder = new ConfirmDialogBuilder(hostActivity);
            builder.setMessage(spanStr);
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) { //确定
                    dialog.dismiss();
                    // On confirm, the clipboard text becomes a search entry with act 1 and the
                    // text as both name and describe, the same shape searchByKeyword builds. It is
                    // then sent to searchClipboardKeyword.
                    Goods_Search_Hot_New goods_search_hot_new = new Goods_Search_Hot_New();
                    goods_search_hot_new.setAct(1); //类型
                    goods_search_hot_new.setName(searchKeyword);
                    goods_search_hot_new.setDescribe(searchKeyword); //关键词
                    if (presenter != null) {
                        presenter.searchClipboardKeyword(goods_search_hot_new); //搜索
                    }
                }
            });

            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) { //取消
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }
    }

    /**
     * 检查剪切板是否有新的搜索关键词
     */
    private void checkClipboardKeyword() {
        String lastSearchKeyword = SearchKeywordCache.getLastKeyword(); //上一商品搜索关键词
        String curSearchKeyword = ClipboardUtils.getClipboardText(); //剪切板内容
        // A prompt appears only when the clipboard text differs from the cached keyword and is not
        // empty. Saving it at once stops the same text from prompting again, whether the user
        // confirms or cancels. Example: cache "shoes", clipboard "bag" → dialog, and the cache
        // becomes "bag". The next check finds them equal and shows nothing.
        if (!lastSearchKeyword.equals(curSearchKeyword)) {
            if (curSearchKeyword != null && !curSearchKeyword.equals("")) {
                showSearchConfirmDialog(curSearchKeyword);
                SearchKeywordCache.saveKeyword(curSearchKeyword); //添加新搜索关键词到搜索关键词缓存
            }
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the base teardown and clears every bound field, so no field points into the
        // destroyed view tree.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Checks the clipboard as soon as the page shows, then arms the flag so later resumes
        // check again.
        checkClipboardKeyword();
        shouldCheckClipboard = true;
        StatAgent.onPageStart(TAG);
    }

    // 以指定关键词搜索
    public void searchByKeyword(String keyword) {
        // Rejects null and empty keywords. Whitespace-only text passes, because nothing here trims
        // it.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New goods_search_hot_new = new Goods_Search_Hot_New();
            goods_search_hot_new.setAct(1);
            goods_search_hot_new.setName(keyword);
            goods_search_hot_new.setDescribe(keyword);
            // Puts the keyword into both the editable field and the text view, with the cursor
            // placed at the end: for "bag" that is position 3. The presenter then runs the search.
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.searchKeyword(goods_search_hot_new);
        }
    }
}
