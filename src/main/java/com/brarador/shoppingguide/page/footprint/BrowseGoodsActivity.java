package com.brarador.shoppingguide.page.footprint;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.data.local.FootprintStore;
import com.brarador.shoppingguide.model.IntentGoodsDetailBean;
import com.brarador.shoppingguide.model.NormGoodsBean;
import com.brarador.shoppingguide.util.GoodsItemBinder;
import com.brarador.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.List;

/**
 * The footprint: the goods opened before, newest first; a click opens one again.
 */
public class BrowseGoodsActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        setContentView(R.layout.activity_browse_goods);
        final List<NormGoodsBean> goods = FootprintStore.list(this);
        findViewById(R.id.tv_browse_empty).setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_browse_goods);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_collect_goods, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final NormGoodsBean bean = goods.get(position);
                GoodsItemBinder.bind(holder.itemView, bean);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentGoodsDetailBean detail = new IntentGoodsDetailBean();
                        detail.setId(bean.getId());
                        GoodsDetailNavigator.toGoodsDetail(BrowseGoodsActivity.this, detail);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return goods.size();
            }
        });
    }
}
