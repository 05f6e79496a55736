package com.brarador.shoppingguide.page.favorite.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarador.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites list; the presenter fills it.
 */
public class CollectGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<NormGoodsBean> goods = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(goods.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
