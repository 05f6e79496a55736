/*
 * Opens GoodsDetailActivity for one goods item, passing the bean as the EXTRA_GOODS extra. The
 * activity reads the bean back from that same key.
 */
package com.brarador.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;

import com.brarador.shoppingguide.model.IntentGoodsDetailBean;
import com.brarador.shoppingguide.page.detail.GoodsDetailActivity;

public class GoodsDetailNavigator {
    public static void toGoodsDetail(Activity activity, IntentGoodsDetailBean bean) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra(GoodsDetailActivity.EXTRA_GOODS, bean);
        activity.startActivity(intent);
    }
}
