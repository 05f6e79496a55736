/*
 * Every new request goes through here: params builds the signed query map, service gives the
 * Retrofit interface, onMain moves the work off the main thread, and logError supplies a failure
 * handler.
 */
package com.brarador.shoppingguide.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.brarador.shoppingguide.util.common.AppLog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The new screens' way to the API: one service at the app's base URL, signed parameters (each
 * pair a name and its plain value) and answers on the main thread.
 */
public class Api {
    public static final String BASE_URL = "http://api.shop.example/";

    public static ApiService service() {
        // Builds a new Retrofit client on each call.
        return ApiClient.create(BASE_URL);
    }

    public static Map<String, String> params(Context context, String route, String... pairs) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamUtil.encode(route));
        // Pairs are read two at a time, and an odd last name is dropped. Example: ("id", "42")
        // adds id -> encode("42"), then i = 2 stops the loop.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(pairs[i], ParamUtil.encode(pairs[i + 1]));
        }
        return ParamUtil.sign(map, context);
    }

    /** Logs a failed call that leaves the screen as it was. */
    public static Action1<Throwable> logError(final String what) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                AppLog.error(what + "-->" + throwable);
            }
        };
    }

    public static <T> Observable<T> onMain(Observable<T> call) {
        // The request runs on an io thread; subscribers then run on the main thread and may touch
        // views.
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
