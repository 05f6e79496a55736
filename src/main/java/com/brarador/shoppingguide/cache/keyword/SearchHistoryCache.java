/*
 * Keeps the history as one preference string with the words joined by newlines; list splits it and
 * add rewrites it whole.
 */
package com.brarador.shoppingguide.cache.keyword;

import android.content.Context;
import android.text.TextUtils;

import com.brarador.shoppingguide.ShopApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The words searched on this device, newest first, each once.
 */
public class SearchHistoryCache {
    private static final int MAX = 20;
    private static final String SEPARATOR = "\n";

    private static android.content.SharedPreferences prefs() {
        return ShopApplication.getContext().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static List<String> list() {
        String all = prefs().getString("words", "");
        // The empty check is needed because splitting "" yields one empty word; the copy is needed
        // because Arrays.asList is fixed-size and add inserts into it.
        return all.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(all.split(SEPARATOR)));
    }

    public static void add(String word) {
        List<String> words = list();
        words.remove(word);
        // Newlines become spaces because they separate the stored words.
        words.add(0, word.replace(SEPARATOR, " "));
        // Example: [a, b, c] plus b gives [b, a, c]; a 21st word drops the oldest.
        prefs().edit().putString("words", TextUtils.join(SEPARATOR, words.subList(0, Math.min(MAX, words.size())))).apply();
    }

    public static void clear() {
        prefs().edit().remove("words").apply();
    }
}
