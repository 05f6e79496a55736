/*
 * Loads a picture URL into an image view with Glide, optionally through a rounded-corner
 * transform. A null or empty URL is skipped, and the view keeps whatever it showed before.
 */
package com.brarador.shoppingguide.util.picload;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brarador.shoppingguide.util.picload.glide.GlideRoundTransform;

public class ImageLoader {
    public static void load(Context context, String url, ImageView target) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(target);
        }
    }

    public static void loadRoundImage(Context context, int radius, int margin, GlideRoundTransform.CornerType type,
                                      String url, ImageView target) {
        if (!TextUtils.isEmpty(url)) {
            // A new transform is created per call. Glide keys its cache on getId, so calls with
            // the same radius, margin and corner type share cached results.
            Glide.with(context).load(url).transform(new GlideRoundTransform(context, radius, margin, type)).into(target);
        }
    }
}
