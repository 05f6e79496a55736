/*
 * Shows the home page's module list as a vertical RecyclerView, keeping only modules of the two
 * known types and giving each its own view holder. onCreateView builds the list and its adapter,
 * then load() fires two independent requests. Both answers write state the adapter reads: the
 * module list, and the total text passed to the recommend title holder. Each answer only refreshes
 * the adapter, so it does not matter which arrives first.
 */
package com.brarador.shoppingguide.page.index.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.net.Api;
import com.brarador.shoppingguide.net.ApiResponse;
import com.brarador.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.brarador.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.brarador.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.brarador.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The home page's 精选 page: the module list from the API, each module drawn by the holder its
 * module_type names; the recommend title shows the total saving of ResponseGetCouponTimes.
 */
public class HomePickFragment extends Fragment {
    /**
     * The module_type values that are drawn; viewType maps every other value to 0, and those
     * modules are dropped.
     */
    public static final String TYPE_RECOMMEND_TITLE = "recommend_title";
    public static final String TYPE_SUPER_BRAND = "super_brand";
    /**
     * Holder type ids; 0 is left free to mean a module that is not shown.
     */
    private static final int VIEW_RECOMMEND_TITLE = 1, VIEW_SUPER_BRAND = 2;

    private final List<HomePageModulesListBean> modules = new ArrayList<>();
    /**
     * Stays "0" until the coupon-times answer gives a value, so a recommend title bound before
     * that shows "0".
     */
    private String total = "0";
    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView, otherwise this cast throws.
        list = (RecyclerView) inflater.inflate(R.layout.fragment_category_level2, container, false);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new ModuleAdapter());
        // Runs after the adapter is set, because both answers call
        // getAdapter().notifyDataSetChanged().
        load();
        return list;
    }

    private void load() {
        Api.onMain(Api.service().getCouponTimes(Api.params(getActivity(), "home/coupon-times")))
                .subscribe(new Action1<ResponseGetCouponTimes>() {
                    @Override
                    public void call(ResponseGetCouponTimes response) {
                        // Only the last entry of total_saving is used; an empty list leaves total
                        // unchanged.
                        List<ResponseGetCouponTimes.DataBean.TotalSavingBean> saving = response.getData().getTotal_saving();
                        if (!saving.isEmpty()) {
                            // For example, entries with coupon_num 300 and then 1200 give total
                            // "1200".
                            total = String.valueOf(saving.get(saving.size() - 1).getCoupon_num());
                            list.getAdapter().notifyDataSetChanged();
                        }
                    }
                }, Api.logError("HomePickFragment-coupon-times"));
        Api.onMain(Api.service().getHomeModules(Api.params(getActivity(), "home/modules")))
                .subscribe(new Action1<ApiResponse<List<HomePageModulesListBean>>>() {
                    @Override
                    public void call(ApiResponse<List<HomePageModulesListBean>> response) {
                        // Clears first so a second load replaces the modules instead of adding
                        // duplicates.
                        modules.clear();
                        for (HomePageModulesListBean module : response.getData()) {
                            // Filtering here means getItemViewType never returns 0, so
                            // onCreateViewHolder's fallback is only ever reached for super brand
                            // modules.
                            if (viewType(module) != 0) {
                                modules.add(module);
                            }
                        }
                        list.getAdapter().notifyDataSetChanged();
                    }
                }, Api.logError("HomePickFragment-modules"));
    }

    /**
     * The constants are the receivers of equals, so a module with a null module_type gets 0
     * instead of throwing.
     */
    private static int viewType(HomePageModulesListBean module) {
        if (TYPE_RECOMMEND_TITLE.equals(module.getModule_type())) {
            return VIEW_RECOMMEND_TITLE;
        }
        return TYPE_SUPER_BRAND.equals(module.getModule_type()) ? VIEW_SUPER_BRAND : 0;
    }

    private class ModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return viewType(modules.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Every type other than the recommend title gets the super brand holder; this is
            // correct only because load() has already removed the unknown types.
            if (viewType == VIEW_RECOMMEND_TITLE) {
                return new HomeModuleRecommendTitleNewVH(inflater.inflate(R.layout.item_home_modules_recommend_title,
                        parent, false), getActivity());
            }
            return new HomeModuleSuperBrandVH(inflater.inflate(R.layout.item_home_modules_super_brand, parent, false),
                    getActivity());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Picks the bind call by the holder's class, and only the recommend title holder also
            // receives total.
            if (holder instanceof HomeModuleRecommendTitleNewVH) {
                ((HomeModuleRecommendTitleNewVH) holder).bindData(modules.get(position), total);
            } else {
                ((HomeModuleSuperBrandVH) holder).bindData(modules.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return modules.size();
        }
    }
}
