/*
 * init takes the adapter from the view, wires every click and starts out of manage mode; loadData
 * checks the login, fetches collect/list with the user's token and fills the adapter. Check boxes,
 * item clicks and data changes all end in showCounts, which recomputes both counters and both box
 * states from the adapter's checked set. Deleting sends the checked ids, then leaves manage mode
 * and reloads.
 */
package com.brarador.shoppingguide.page.favorite.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brarador.shoppingguide.model.NormGoodsBean;
import com.brarador.shoppingguide.net.Api;
import com.brarador.shoppingguide.net.ApiResponse;
import com.brarador.shoppingguide.page.favorite.CollectView;
import com.brarador.shoppingguide.page.favorite.adapter.CollectGoodsAdapter;
import com.brarador.shoppingguide.util.common.AppLog;
import com.brarador.shoppingguide.util.common.UserUtil;

import java.util.List;

import rx.functions.Action1;

/**
 * The favourites: the logged-in user's goods from the API, invalid ones marked; 管理 toggles manage
 * mode with check all, check invalid and delete.
 */
public class CollectPresenterImpl implements CollectPresenter {
    public static final int LOAD_REFRESH = 70001;
    public static final int LOAD_FIRST = 70002;

    private final CollectView view;
    /**
     * Null until init runs, so init must come before loadData or any click.
     */
    private CollectGoodsAdapter adapter;
    /**
     * Mirrors the adapter's own flag; setManageMode sets both.
     */
    private boolean manageMode;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = view.getCollectAdapter();
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        adapter.setOnCheckChangeListener(new CollectGoodsAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChange() {
                showCounts();
            }
        });
        view.getLinearCollectManage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManageMode(!manageMode);
            }
        });
        view.getLinearAllCbx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the box as showCounts last left it: if not all goods are checked this
                // checks all, and if all are checked it unchecks them. Example: 3 goods with 2
                // checked gives check.
                boolean check = !view.getCheckboxCollectAll().isChecked();
                adapter.checkAll(check, false);
                showCounts();
            }
        });
        view.getLinearInvalidCbx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking here clears only the invalid goods; valid ones stay checked.
                adapter.checkAll(!view.getCheckboxCollectInvalid().isChecked(), true);
                showCounts();
            }
        });
        view.getLinearCollectDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChecked();
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(LOAD_FIRST);
            }
        });
        // Runs last because it needs the adapter and draws the first counts.
        setManageMode(false);
    }

    private void setManageMode(boolean manage) {
        manageMode = manage;
        view.getTvCollectManage().setText(manage ? "完成" : "管理");
        view.getLinearAllBase().setVisibility(manage ? View.VISIBLE : View.GONE);
        adapter.setManageMode(manage);
        showCounts();
    }

    /**
     * The number checked goes between the brackets of check all, the number of invalid goods
     * between those of check invalid; each box is checked when all it stands for are.
     */
    private void showCounts() {
        int checked = adapter.getCheckedIds().size();
        view.getTvCollectAllNum().setText(String.valueOf(checked));
        int invalid = adapter.getInvalidCount(false);
        view.getTvCollectInvalidNum().setText(String.valueOf(invalid));
        // Compared with the adapter's item count; an empty list leaves the box unchecked.
        view.getCheckboxCollectAll().setChecked(checked > 0 && checked == adapter.getItemCount());
        // Example: 2 invalid goods, both checked, give a checked box; with no invalid goods the
        // box stays unchecked.
        view.getCheckboxCollectInvalid().setChecked(invalid > 0 && invalid == adapter.getInvalidCount(true));
    }

    @Override
    public void loadData(int loadType) {
        // Hidden first so that neither branch leaves an old error showing.
        view.getLinearErrorReload().setVisibility(View.GONE);
        if (!UserUtil.isLogin(view.getHostActivity())) {
            // Also stops a pull-to-refresh spinner, since no request will end it.
            endLoading();
            view.getLinearNotLogin().setVisibility(View.VISIBLE);
            view.getLinearCollectManage().setVisibility(View.GONE);
            return;
        }
        view.getLinearNotLogin().setVisibility(View.GONE);
        // A refresh shows only the swipe layout's own spinner.
        if (loadType == LOAD_FIRST) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        Api.onMain(Api.service().getCollects(Api.params(view.getHostActivity(), "collect/list",
                "token", UserUtil.getToken(view.getHostActivity()))))
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        // The view is gone, so nothing is drawn for this answer.
                        if (view.getLinearLoading() == null) {
                            return;
                        }
                        endLoading();
                        // The old list is kept and only the error layout is shown.
                        if (response.getStatus() != 1) {
                            showError();
                            return;
                        }
                        // Clears the checks, so the counters below drop to zero checked.
                        adapter.setData(response.getData());
                        view.getLinearCollectManage().setVisibility(View.VISIBLE);
                        showCounts();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppLog.error("CollectPresenterImpl-loadData-->" + throwable);
                        // The same guard as on the success path.
                        if (view.getLinearLoading() != null) {
                            endLoading();
                            showError();
                        }
                    }
                });
    }

    private void endLoading() {
        // Covers both load types by hiding the first-load layout and stopping the swipe spinner.
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void showError() {
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
    }

    private void deleteChecked() {
        List<String> ids = adapter.getCheckedIds();
        // Nothing is sent when no goods are checked.
        if (ids.isEmpty()) {
            Toast.makeText(view.getHostActivity(), "请选择要删除的商品", Toast.LENGTH_SHORT).show();
            return;
        }
        // The ids are joined by commas, so [a, b] becomes "a,b", which is then encoded like any
        // other value.
        Api.onMain(Api.service().deleteCollects(Api.params(view.getHostActivity(), "collect/delete",
                "token", UserUtil.getToken(view.getHostActivity()), "ids", TextUtils.join(",", ids))))
                .subscribe(new Action1<ApiResponse<Integer>>() {
                    @Override
                    public void call(ApiResponse<Integer> response) {
                        // Any answer, whatever its status, ends manage mode and reloads, so the
                        // list shows what the server kept.
                        if (view.getLinearLoading() != null) {
                            setManageMode(false);
                            loadData(LOAD_REFRESH);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Manage mode and the checks stay, so the user can try again.
                        Toast.makeText(view.getHostActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
