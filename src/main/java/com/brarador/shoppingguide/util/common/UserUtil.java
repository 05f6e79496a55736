/*
 * Stores the user's account, nickname and token in a private SharedPreferences file. A non-empty
 * stored token counts as logged in.
 */
package com.brarador.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarador.shoppingguide.model.UserBean;

/**
 * Keeps the logged-in user on the device.
 */
public class UserUtil {
    private static final String PREFS = "user";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveUser(Context context, UserBean user) {
        // apply writes to disk asynchronously, but later reads through SharedPreferences see the
        // new values at once. A null token removes the key, which reads as logged out.
        prefs(context).edit().putString("account", user.getAccount()).putString("nickname", user.getNickname())
                .putString("token", user.getToken()).apply();
    }

    public static String getToken(Context context) {
        // Returns an empty string when no token was saved, and isLogin reads that as logged out.
        return prefs(context).getString("token", "");
    }

    public static boolean isLogin(Context context) {
        return !getToken(context).isEmpty();
    }
}
