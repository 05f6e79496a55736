/*
 * Binds a list of NormGoodsBean to item_collect_goods rows. GoodsItemBinder fills the shared
 * fields first, then the subclass's onBind adds its own. opensDetail builds a click listener that
 * subclasses can attach to open the goods detail through GoodsDetailNavigator. The list is stored
 * as given, so callers must notify the adapter after changing it.
 */
package com.brarador.shoppingguide.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.model.IntentGoodsDetailBean;
import com.brarador.shoppingguide.model.NormGoodsBean;
import com.brarador.shoppingguide.util.GoodsItemBinder;
import com.brarador.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.List;

/**
 * A list of goods items (item_collect_goods) with picture, title and price; onBind adds what the
 * list shows beside them.
 */
public abstract class GoodsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<NormGoodsBean> goods;

    protected GoodsItemAdapter(List<NormGoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Runs after GoodsItemBinder.bind on the same row, so it can change what the shared binder
     * set.
     */
    protected abstract void onBind(View item, NormGoodsBean bean);

    /**
     * A click that opens the goods' detail.
     */
    protected static View.OnClickListener opensDetail(final Activity activity, final NormGoodsBean bean) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is put into the detail bean; the detail screen gets nothing else
                // from the list item.
                IntentGoodsDetailBean detail = new IntentGoodsDetailBean();
                detail.setId(bean.getId());
                GoodsDetailNavigator.toGoodsDetail(activity, detail);
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass, since RecyclerView.ViewHolder is abstract; views are looked up on
        // itemView at bind time rather than cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collect_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsItemBinder.bind(holder.itemView, goods.get(position));
        onBind(holder.itemView, goods.get(position));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
