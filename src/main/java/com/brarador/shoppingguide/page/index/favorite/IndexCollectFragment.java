/*
 * Hosts a refreshable goods list page and acts as the CollectView that a CollectPresenterImpl
 * drives. onCreateView inflates the layout through createView and binds the 34 view fields with
 * ButterKnife. initData then registers the pull-to-refresh and login-button listeners, sets the
 * header title, and asks the presenter to init and make a LOAD_FIRST load. Each time the fragment
 * becomes visible, including on resume while visible, it requests a LOAD_REFRESH load, checks
 * login once per instance and records a page visit. The presenter, built around this fragment,
 * reaches the screen through getters that return the bound views, which onDestroyView nulls again.
 */
package com.brarador.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.page.favorite.CollectView;
import com.brarador.shoppingguide.page.favorite.adapter.CollectGoodsAdapter;
import com.brarador.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.brarador.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.brarador.shoppingguide.page.personal.login.UserLoginActivity;
import com.brarador.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brarador.shoppingguide.util.PageStatUtil;
import com.brarador.shoppingguide.util.common.AppLog;
import com.brarador.shoppingguide.util.common.UserUtil;

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, CollectView {
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    /**
     * Bound to swipe_target rather than to an id named after the field; the binder uses the same
     * id.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    /**
     * Declared as a TextView though named as a button; onClick recognises it by the btn_to_login
     * id.
     */
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    /**
     * Created in initPresenter with this fragment as its CollectView. initData and onVisible call
     * it without a null check, so initPresenter must run before either of them.
     */
    private CollectPresenter presenter;
    /**
     * Built in createView but not attached to the RecyclerView in this class; it is handed out
     * through getCollectAdapter.
     */
    protected CollectGoodsAdapter adapter;
    /**
     * Starts as a placeholder and is replaced in initData. onVisible passes it to
     * PageStatUtil.recordPage, so a visible event before initData would record the placeholder.
     */
    private String title = "Title";
    /**
     * Per-instance flag read and set only by checkLogin. It is never written to saved state, so a
     * newly created fragment checks login again.
     */
    private boolean loginChecked = false;

    /**
     * Puts the tag under the key "tag" in the argument bundle passed to setArguments().
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These CollectView getters hand out the bound views unchanged. They return null before
     * onCreateView binds and after onDestroyView unbinds.
     */
    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * The base class's teardown runs first; unbind then nulls every bound field through the
     * binder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only logs, and only when isVisibleToUser is true.
        if (isVisibleToUser) {
            AppLog.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            // Uses the same code, LOAD_REFRESH, as a pull-to-refresh. Each visible event therefore
            // reloads the list.
            presenter.loadData(CollectPresenterImpl.LOAD_REFRESH);
            AppLog.debug("IndexPersonalFragment-onVisible->");
            // Runs after the load request has been issued; after its first call it does nothing.
            checkLogin();
            // By this point title normally holds the escaped string set in initData.
            PageStatUtil.recordPage(getContext(), title);
        }
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isViewCreated) {
            try {
                isPrepared = true;
            } catch (Exception e) {
                AppLog.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        // Resuming while visible runs the whole onVisible path again: another LOAD_REFRESH request
        // and another page record, while the login check does nothing after its first call.
        super.onResume();
        if (isVisibleToUser) {
            onVisible();
        }
        AppLog.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding needs the view returned by super.onCreateView, so ButterKnife.bind must follow it. The
        // layout must contain every id the binder requires, or binding throws.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false, so the container only supplies layout parameters. The
        // result is stored in the base class field rootView.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        adapter = new CollectGoodsAdapter();
    }

    @Override
    protected void initData() {
        // Dereferences mSwipeToLoadLayout, btn_to_login and tvGoodsListTitle, so the views must
        // already be bound. It also uses presenter, so initPresenter must have run. The
        // isViewCreated flag set here is one of the two flags lazyLoad checks.
        isViewCreated = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        btn_to_login.setOnClickListener(this);
        // A fixed title written as Unicode escapes. It replaces the placeholder and is used both
        // for the header and for page statistics.
        title = "\u6211\u7684\u6536\u85cf";
        tvGoodsListTitle.setText(title);
        // init is called before the first loadData. The initial load uses LOAD_FIRST, not the
        // LOAD_REFRESH used for refresh and visibility.
        presenter.init();
        presenter.loadData(CollectPresenterImpl.LOAD_FIRST);
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // SwipeToLoadLayout calls this on a pull because initData registered this fragment as its
        // refresh listener. It takes the same LOAD_REFRESH path as visible events.
        presenter.loadData(CollectPresenterImpl.LOAD_REFRESH);
    }

    @Override
    public void onClick(View v) {
        // initData registers this listener only on btn_to_login, so a click from any other view id
        // does nothing. This must run while attached, since getActivity() returns null when
        // detached.
        if (v.getId() == R.id.btn_to_login) {
            getActivity().startActivity(new Intent(getActivity(), UserLoginActivity.class));
        }
    }

    @Override
    public Activity getHostActivity() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public CollectGoodsAdapter getCollectAdapter() {
        // Returns the adapter built in createView, or null if createView has not run yet.
        return adapter;
    }

    // Opens the login page once if the user is not logged in.
    private void checkLogin() {
        // The flag becomes true in both branches, so only the first call looks at login state. A
        // user who logs out later is not sent to the login page again by this fragment instance.
        if (!loginChecked) {
            if (!UserUtil.isLogin(getContext())) {
                // Both getContext() above and getActivity() here require the fragment to be
                // attached when the check runs.
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }
}
