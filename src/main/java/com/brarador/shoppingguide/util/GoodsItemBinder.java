/*
 * Writes a goods bean's title, price and picture into the views with ids tv_goods_title,
 * tv_goods_price and img_goods_pic inside an item view.
 */
package com.brarador.shoppingguide.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.model.NormGoodsBean;
import com.brarador.shoppingguide.util.format.PriceFormatter;
import com.brarador.shoppingguide.util.picload.ImageLoader;

/**
 * Fills a goods item (item_collect_goods and its kind): title, price and picture.
 */
public class GoodsItemBinder {
    /**
     * The item must contain all three ids. The price text is the yen sign plus the PriceFormatter
     * output, so 19.90 shows as ¥19.9.
     */
    public static void bind(View item, NormGoodsBean goods) {
        ((TextView) item.findViewById(R.id.tv_goods_title)).setText(goods.getTitle());
        ((TextView) item.findViewById(R.id.tv_goods_price)).setText("¥" + PriceFormatter.format(goods.getPrice()));
        // An empty picture URL leaves the image view unchanged, because ImageLoader skips it.
        ImageLoader.load(item.getContext(), goods.getPic(), (ImageView) item.findViewById(R.id.img_goods_pic));
    }
}
