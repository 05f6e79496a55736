/*
 * Reads the footprint from FootprintStore on each resume and shows it in a list, or an empty
 * notice when there is none.
 */
package com.brarador.shoppingguide.page.footprint;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.data.local.FootprintStore;
import com.brarador.shoppingguide.model.NormGoodsBean;
import com.brarador.shoppingguide.ui.adapter.GoodsItemAdapter;

import java.util.List;

/**
 * The footprint: the goods opened before, newest first; a click opens one again.
 */
public class BrowseGoodsActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        // The layout and list are rebuilt on every resume, so goods opened from here come back at
        // the top.
        setContentView(R.layout.activity_browse_goods);
        List<NormGoodsBean> goods = FootprintStore.list(this);
        findViewById(R.id.tv_browse_empty).setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_browse_goods);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new GoodsItemAdapter(goods) {
            @Override
            protected void onBind(View item, NormGoodsBean bean) {
                // Only the click is bound here; the listener comes from the base adapter's
                // opensDetail.
                item.setOnClickListener(opensDetail(BrowseGoodsActivity.this, bean));
            }
        });
    }
}
