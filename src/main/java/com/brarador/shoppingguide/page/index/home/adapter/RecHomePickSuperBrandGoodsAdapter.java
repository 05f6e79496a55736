/*
 * A RecyclerView adapter that inflates one goods cell per item, fills it through GoodsItemBinder
 * and reports clicks to an optional listener. The caller owns the goods list: the constructor and
 * setData keep the reference they are given without copying it, and a null list counts as zero
 * items.
 */
package com.brarador.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.brarador.shoppingguide.util.GoodsItemBinder;

import java.util.List;

/**
 * The super brand module's horizontal goods: picture, title and price.
 */
public class RecHomePickSuperBrandGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    private final Activity activity;
    /**
     * Kept as given and may be null; getItemCount treats null as empty, but getItem does not.
     */
    private List<HomePageModulesDataBean.NormGoodsBean> goods;
    private OnItemClickListener listener;

    public RecHomePickSuperBrandGoodsAdapter(Activity activity, List<HomePageModulesDataBean.NormGoodsBean> goods) {
        this.activity = activity;
        this.goods = goods;
    }

    /**
     * Replaces the list reference and redraws every cell.
     */
    public void setData(List<HomePageModulesDataBean.NormGoodsBean> data) {
        goods = data;
        notifyDataSetChanged();
    }

    public HomePageModulesDataBean.NormGoodsBean getItem(int position) {
        return goods.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_super_brand_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        GoodsItemBinder.bind(holder.itemView, goods.get(position));
        // A new listener is set on every bind. getAdapterPosition is read at click time, so it
        // gives the item's current position rather than the position it was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks do nothing.
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }
}
