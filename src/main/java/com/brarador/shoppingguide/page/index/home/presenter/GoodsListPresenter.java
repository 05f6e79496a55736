/*
 * Drives one paged goods grid through ListPageViews. init() creates the adapter and wires
 * scrolling, pull-to-refresh, the order switch and the retry button, so it must run before any
 * load. The goods list is shared with the adapter, and every answer changes it in place before
 * notifying. A generation counter lets only the newest reset and its following page loads touch
 * that list. The scroll handler both requests the next page and drives the host's float button.
 */
package com.brarador.shoppingguide.page.index.home.presenter;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.model.NormGoodsBean;
import com.brarador.shoppingguide.net.Api;
import com.brarador.shoppingguide.net.ApiResponse;
import com.brarador.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.brarador.shoppingguide.page.index.home.GoodsListPageFragment;
import com.brarador.shoppingguide.page.index.home.ListPageViews;
import com.brarador.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.brarador.shoppingguide.ui.adapter.GoodsItemAdapter;
import com.brarador.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brarador.shoppingguide.util.common.AppLog;
import com.brarador.shoppingguide.util.format.PriceFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * A goods list page's data: pages of goods from the API for the page's query and order, pull to
 * refresh, the next page near the end, the host's float button past the first screen.
 */
public class GoodsListPresenter {
    /**
     * Sent as size with every request; this many goods per page.
     */
    public static final int PAGE_SIZE = 6;

    private final ListPageViews view;
    /**
     * Flat key and value pairs sent with every request, for example {"cid", "5"}.
     */
    private final String[] query;
    private final List<NormGoodsBean> goods = new ArrayList<>();
    private GoodsAdapter adapter;
    /**
     * The last page loaded successfully; 0 before the first one.
     */
    private int page;
    /**
     * The server's total count; next pages stop once goods.size() reaches it.
     */
    private int total;
    private int sort;
    /**
     * Blocks scroll-triggered loads while a request is pending, and makes isEmpty false during a
     * load.
     */
    private boolean loading;
    /** Counts the loads, so an answer to a load that a newer one replaced is dropped. */
    private int generation;

    public GoodsListPresenter(ListPageViews view, String[] query) {
        this.view = view;
        this.query = query;
    }

    public boolean isEmpty() {
        return goods.isEmpty() && !loading;
    }

    /**
     * The adapter field stays null until this runs, and load's callbacks use it.
     */
    public void init() {
        adapter = new GoodsAdapter();
        final RecyclerView list = view.getRecyclerView();
        list.setLayoutManager(view.getGridLayoutManager());
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onListScrolled();
            }
        });
        view.getSwipeLayout().setOnRefreshListener(new com.aspsine.swipetoloadlayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load(true);
            }
        });
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int order) {
                sort = order;
                load(true);
            }
        });
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(true);
            }
        });
    }

    /**
     * Loads the first page again (reset) or the next one.
     */
    public void load(final boolean reset) {
        // A reset bumps the generation, so any pending answer, reset or next page, is ignored when
        // it arrives. A next-page load reuses the current generation, so a later reset cancels it
        // too.
        final int gen = reset ? ++generation : generation;
        // For example, after page 3 a next-page load asks for 4; a reset always asks for 1.
        final int nextPage = reset ? 1 : page + 1;
        loading = true;
        // Copied into an ArrayList because Arrays.asList is fixed-size and cannot take addAll. For
        // example, query {"cid","5"} with sort 2 on page 1 sends cid,5,sort,2,page,1,size,6.
        List<String> params = new ArrayList<>(Arrays.asList(query));
        params.addAll(Arrays.asList("sort", String.valueOf(sort), "page", String.valueOf(nextPage),
                "size", String.valueOf(PAGE_SIZE)));
        Api.onMain(Api.service().getGoodsList(Api.params(view.getHostActivity(), "goods/list",
                params.toArray(new String[0]))))
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        // A null RecyclerView means the page's views are gone, so the answer is
                        // dropped.
                        if (gen != generation || view.getRecyclerView() == null) {
                            return;
                        }
                        // Any status other than 1 is handled the same way as a network error.
                        if (response.getStatus() != 1) {
                            showFailure(reset);
                            return;
                        }
                        // Old goods are cleared only when the new first page arrives, so the
                        // previous list stays on screen while a refresh runs.
                        if (reset) {
                            goods.clear();
                            view.getRecyclerView().scrollToPosition(0);
                        }
                        goods.addAll(response.getData());
                        // page moves forward only on success, so a failed next page asks for the
                        // same number again.
                        page = nextPage;
                        total = response.getTotal();
                        endLoad();
                        adapter.notifyDataSetChanged();
                        showEmpty(goods.isEmpty() ? "暂无商品" : null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppLog.error("GoodsListPresenter-load-->" + throwable);
                        // The same staleness and views-gone checks as the success path.
                        if (gen == generation && view.getRecyclerView() != null) {
                            showFailure(reset);
                        }
                    }
                });
    }

    /**
     * A failed next page with goods already shown only ends the load and keeps the list. A failed
     * reset, or a failure with nothing shown, clears the list and shows the retry message.
     */
    private void showFailure(boolean reset) {
        endLoad();
        if (reset || goods.isEmpty()) {
            goods.clear();
            adapter.notifyDataSetChanged();
            showEmpty("加载失败，请重试");
        }
    }

    private void endLoad() {
        loading = false;
        view.getSwipeLayout().setRefreshing(false);
    }

    private void showEmpty(String message) {
        // The empty layout is taken to be the retry button's parent, and it must contain
        // tv_list_empty.
        View empty = (View) view.getRetryButton().getParent();
        empty.setVisibility(message == null ? View.GONE : View.VISIBLE);
        if (message != null) {
            ((TextView) empty.findViewById(R.id.tv_list_empty)).setText(message);
        }
    }

    private void onListScrolled() {
        int first = view.getGridLayoutManager().findFirstVisibleItemPosition();
        int last = view.getGridLayoutManager().findLastVisibleItemPosition();
        // Requests the next page once the last loaded item is visible. For example, with 12 goods
        // of 30 and last at 11, page+1 is loaded. Nothing is requested while loading or once every
        // good has arrived.
        if (!loading && goods.size() < total && last >= goods.size() - 1) {
            load(false);
        }
        android.widget.RelativeLayout floatBtn = view.getFloatButtonLayout();
        // The host's float button is shared by its pages: only the page shown drives it.
        if (floatBtn == null || !((GoodsListPageFragment) view).getUserVisibleHint()) {
            return;
        }
        // Past the first screen: more goods above the list's top than fit on one screen.
        boolean past = first >= last - first + 1;
        floatBtn.setVisibility(past ? View.VISIBLE : View.GONE);
        ((TextView) floatBtn.findViewById(R.id.tv_float_btn_num_current)).setText(String.valueOf(last + 1));
        ((TextView) floatBtn.findViewById(R.id.tv_float_btn_num_total)).setText(String.valueOf(total));
        // Reset on each scroll, so the button's click goes to the presenter of the page now shown.
        floatBtn.setOnClickListener(toTopClick);
    }

    /** The float button's click, set by the page shown: back to the top, the button hidden. */
    private final View.OnClickListener toTopClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toTop();
            v.setVisibility(View.GONE);
        }
    };

    /**
     * Back to the first goods, the host's app bar expanded where it has one.
     */
    public void toTop() {
        view.getRecyclerView().scrollToPosition(0);
        AppBarLayout appBar = null;
        // Only the DDQ and nine hosts have an app bar to expand; any other host type only scrolls.
        int host = ((GoodsListPageFragment) view).getHostType();
        if (host == GoodsListPageFragment.HOST_DDQ) {
            appBar = IndexDdqNewFragment.getAppBarLayout();
        } else if (host == GoodsListPageFragment.HOST_NINE) {
            appBar = IndexNineNewFragment.appBarLayout;
        }
        if (appBar != null) {
            appBar.setExpanded(true);
        }
    }

    private class GoodsAdapter extends GoodsItemAdapter {
        GoodsAdapter() {
            // Passes the presenter's own list object, so the adapter sees every change once it is
            // notified.
            super(GoodsListPresenter.this.goods);
        }

        @Override
        protected void onBind(View item, NormGoodsBean bean) {
            ((TextView) item.findViewById(R.id.tv_goods_price)).append(
                    "  券" + PriceFormatter.format(bean.getCoupon()) + "  已售" + bean.getSales());
            item.setOnClickListener(opensDetail(view.getHostActivity(), bean));
        }
    }
}
