/*
 * Stores one keyword under "last" in its own preferences file; getLastKeyword returns "" when none
 * was saved.
 */
package com.brarador.shoppingguide.cache.keyword;

import android.content.Context;

import com.brarador.shoppingguide.ShopApplication;

/**
 * The last search word taken from the clipboard, kept on the device.
 */
public class SearchKeywordCache {
    private static android.content.SharedPreferences prefs() {
        return ShopApplication.getContext().getSharedPreferences("search_keyword", Context.MODE_PRIVATE);
    }

    public static String getLastKeyword() {
        return prefs().getString("last", "");
    }

    public static void saveKeyword(String keyword) {
        // apply writes asynchronously, but a read right after it already sees the new value.
        prefs().edit().putString("last", keyword).apply();
    }
}
