/*
 * Writes debug and error messages to the Android log under one shared tag.
 */
package com.brarador.shoppingguide.util.common;

import android.util.Log;

public class AppLog {
    private static final String TAG = "ShoppingGuide";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
