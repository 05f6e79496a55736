/*
 * Stores the goods list as one Gson JSON string; add reads it, drops any entry with the same id,
 * puts the goods first and writes back at most 100.
 */
package com.brarador.shoppingguide.data.local;

import android.content.Context;

import com.brarador.shoppingguide.model.NormGoodsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The goods opened on this device, newest first, each once.
 */
public class FootprintStore {
    private static final int MAX = 100;

    public static List<NormGoodsBean> list(Context context) {
        String json = context.getSharedPreferences("footprint", Context.MODE_PRIVATE).getString("goods", "[]");
        // Gson builds an ArrayList for this type, and add relies on that to remove and insert.
        return new Gson().fromJson(json, new TypeToken<List<NormGoodsBean>>() {
        }.getType());
    }

    public static void add(Context context, NormGoodsBean goods) {
        List<NormGoodsBean> all = list(context);
        for (Iterator<NormGoodsBean> it = all.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(goods.getId())) {
                it.remove();
            }
        }
        all.add(0, goods);
        // Example: 100 stored plus a new one makes 101, and the oldest is cut.
        List<NormGoodsBean> kept = new ArrayList<>(all.subList(0, Math.min(MAX, all.size())));
        context.getSharedPreferences("footprint", Context.MODE_PRIVATE).edit()
                .putString("goods", new Gson().toJson(kept)).apply();
    }
}
