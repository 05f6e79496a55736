/*
 * Reads the goods id from the launching intent, asks goods/detail for that goods and fills in the
 * title, prices, coupon and picture. A failed answer, or one whose status is not 1, shows the
 * reload layout, and its button runs the same load again. Each successful show adds the goods to
 * FootprintStore, which puts it first in the footprint.
 */
package com.brarador.shoppingguide.page.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.data.local.FootprintStore;
import com.brarador.shoppingguide.model.IntentGoodsDetailBean;
import com.brarador.shoppingguide.model.NormGoodsBean;
import com.brarador.shoppingguide.net.Api;
import com.brarador.shoppingguide.net.ApiResponse;
import com.brarador.shoppingguide.util.format.PriceFormatter;
import com.brarador.shoppingguide.util.picload.ImageLoader;

import rx.functions.Action1;

/**
 * The goods detail screen for the goods handed in as EXTRA_GOODS, loaded from the API; each goods
 * shown is kept for the footprint.
 */
public class GoodsDetailActivity extends Activity {
    public static final String EXTRA_GOODS = "intent_goods_detail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // The reload button repeats the whole load, including hiding the error.
        findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        load();
    }

    private void load() {
        // The extra is read again on every load, so a reload asks for the same goods.
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) getIntent().getSerializableExtra(EXTRA_GOODS);
        // Hidden before each request so that a retry does not keep showing the old error.
        findViewById(R.id.linear_error_reload).setVisibility(View.GONE);
        Api.onMain(Api.service().getGoods(Api.params(this, "goods/detail", "id", bean.getId())))
                .subscribe(new Action1<ApiResponse<NormGoodsBean>>() {
                    @Override
                    public void call(ApiResponse<NormGoodsBean> response) {
                        // Only status 1 carries goods; any other status is treated like a network
                        // failure.
                        if (response.getStatus() == 1) {
                            show(response.getData());
                        } else {
                            findViewById(R.id.linear_error_reload).setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        findViewById(R.id.linear_error_reload).setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Runs on the main thread through Api.onMain, so the views can be set directly.
     */
    private void show(NormGoodsBean goods) {
        ((TextView) findViewById(R.id.tv_goods_title)).setText(goods.getTitle());
        ((TextView) findViewById(R.id.tv_goods_price)).setText("¥" + PriceFormatter.format(goods.getPrice()));
        ((TextView) findViewById(R.id.tv_goods_original_price)).setText("原价 ¥" + PriceFormatter.format(goods.getOriginal_price()));
        ((TextView) findViewById(R.id.tv_goods_coupon)).setText("券 ¥" + PriceFormatter.format(goods.getCoupon()));
        ImageLoader.load(this, goods.getPic(), (ImageView) findViewById(R.id.img_goods_pic));
        // Stored after the views are filled; loading the same goods again moves it to the front
        // rather than adding a copy.
        FootprintStore.add(this, goods);
    }
}
