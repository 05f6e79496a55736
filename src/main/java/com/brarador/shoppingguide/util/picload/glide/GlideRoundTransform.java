/*
 * A Glide bitmap transformation that paints the source through a BitmapShader into a bitmap of the
 * same size. The paint fills a rounded rectangle inset by margin on every side. It reuses a bitmap
 * from Glide's pool when one of that size is free and creates one otherwise.
 */
package com.brarador.shoppingguide.util.picload.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Draws the picture with rounded corners of the given radius, inset by margin.
 */
public class GlideRoundTransform extends BitmapTransformation {

    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public GlideRoundTransform(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // The output keeps the source size and ignores outWidth and outHeight, so any scaling has
        // to happen before this transform.
        int w = source.getWidth(), h = source.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // With w 200, h 100, margin 4 and radius 8, the rectangle spans 4 to 196 across and 4 to
        // 96 down, with corners of 8 px.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, w - margin, h - margin), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide's cache key. It includes every field, so transforms with different settings never
        // share a cached bitmap.
        return "GlideRoundTransform" + radius + "_" + margin + "_" + cornerType;
    }
}
