/*
 * Runs the nine-nine tab from a single request. The answer builds both the category pager with its
 * tabs and the four-column navigation grid. loadData shows the loading layout only on a first load
 * and hides the error layout before every attempt. Both callbacks first check that the views still
 * exist, then end the loading state. An error offers a retry that runs as a first load. A
 * navigation entry's click looks up the category with the same id and switches the pager to it.
 */
package com.brarador.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.model.NineHomeBean;
import com.brarador.shoppingguide.net.Api;
import com.brarador.shoppingguide.net.ApiResponse;
import com.brarador.shoppingguide.page.index.home.GoodsListPageFragment;
import com.brarador.shoppingguide.page.index.nine.IndexNineView;
import com.brarador.shoppingguide.util.common.AppLog;
import com.brarador.shoppingguide.util.picload.ImageLoader;

import java.util.List;

import rx.functions.Action1;

/**
 * The nine-nine tab: navigation entries and category tabs from the API, a goods list page a
 * category; a navigation entry opens its category's page.
 */
public class IndexNinePresenterImpl implements IndexNinePresenter {
    /**
     * These values match the codes named on IndexNinePresenter.loadData.
     */
    public static final int LOAD_REFRESH = 70001;
    public static final int LOAD_FIRST = 70002;

    private final IndexNineView view;

    public IndexNinePresenterImpl(IndexNineView view) {
        this.view = view;
    }

    @Override
    public void loadData(int loadType) {
        // Cleared before every attempt, so a retry does not leave the old error showing.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // A refresh keeps the loading layout hidden; the swipe layout's own indicator is stopped
        // in endLoading.
        view.getLoadingLayout().setVisibility(loadType == LOAD_FIRST ? View.VISIBLE : View.GONE);
        Api.onMain(Api.service().getNineHome(Api.params(view.getHostActivity(), "nine/home")))
                .subscribe(new Action1<ApiResponse<NineHomeBean>>() {
                    @Override
                    public void call(ApiResponse<NineHomeBean> response) {
                        // A null loading layout means the views are gone, so the answer is
                        // ignored.
                        if (view.getLoadingLayout() == null) {
                            return;
                        }
                        // Stops both indicators before either branch, so they also stop on a
                        // failed status.
                        endLoading();
                        if (response.getStatus() == 1) {
                            show(response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppLog.error("IndexNinePresenterImpl-loadData-->" + throwable);
                        if (view.getLoadingLayout() != null) {
                            endLoading();
                            showError();
                        }
                    }
                });
    }

    @Override
    public void refresh() {
        loadData(LOAD_REFRESH);
    }

    private void endLoading() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // Replaces any earlier listener; a retry runs as a first load, so the loading layout shows
        // again.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(LOAD_FIRST);
            }
        });
    }

    private void show(NineHomeBean data) {
        final List<NineHomeBean.Category> categories = data.getCategories();
        // Rebuilt on every successful load, so the pages match the latest categories.
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getChildManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page is a nine-host goods list queried with "nine" and the category id; for
                // example, id "3" sends nine=3.
                return GoodsListPageFragment.newInstance(GoodsListPageFragment.HOST_NINE, false,
                        "nine", categories.get(position).getId());
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        view.getCustomTabLayout().setupWithViewPager(view.getViewPager());

        final List<NineHomeBean.Category> navigation = data.getNavigation();
        RecyclerView recycler = view.getNavigationRecycler();
        // Four navigation entries per row.
        recycler.setLayoutManager(new GridLayoutManager(view.getHostActivity(), 4));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_nine_navigation, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final NineHomeBean.Category entry = navigation.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_category_name)).setText(entry.getName());
                ImageLoader.load(view.getHostActivity(), entry.getIcon(),
                        (ImageView) holder.itemView.findViewById(R.id.img_category_pic));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loop does not break, so the last category whose id equals the
                        // entry's wins. For example, entry "7" with ids [1,7,9] goes to page 1;
                        // with no match the page is unchanged.
                        for (int i = 0; i < categories.size(); i++) {
                            if (categories.get(i).getId().equals(entry.getId())) {
                                view.getViewPager().setCurrentItem(i);
                            }
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return navigation.size();
            }
        });
    }
}
