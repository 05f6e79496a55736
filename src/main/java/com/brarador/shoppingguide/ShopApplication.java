/*
 * Keeps the application context in a static field for code that has no Context of its own.
 */
package com.brarador.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the static utilities (DensityUtil, UserUtil, the caches).
 */
public class ShopApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null before this runs.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
