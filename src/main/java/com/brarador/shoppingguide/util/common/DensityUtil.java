/*
 * Converts dp to pixels with the application context's density. For example, 10 dp at density 2.75
 * is 27.5, which rounds to 28.
 */
package com.brarador.shoppingguide.util.common;

import com.brarador.shoppingguide.ShopApplication;

public class DensityUtil {
    /**
     * dp to px with the screen density, rounded to the nearest pixel.
     */
    public static int dp2px(double dp) {
        float density = ShopApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) Math.round(dp * density);
    }
}
