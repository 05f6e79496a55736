package com.brarador.shoppingguide.page.detail;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.brarador.shoppingguide.model.IntentGoodsDetailBean;

/**
 * The goods detail screen for the goods handed in as EXTRA_GOODS. Its title, picture and prices
 * from the API come with the goods-list issue.
 */
public class GoodsDetailActivity extends Activity {
    public static final String EXTRA_GOODS = "intent_goods_detail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) getIntent().getSerializableExtra(EXTRA_GOODS);
        TextView title = new TextView(this);
        title.setText(bean.getId());
        setContentView(title);
    }
}
