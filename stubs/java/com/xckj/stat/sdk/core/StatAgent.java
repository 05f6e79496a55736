// Stand-in for the xckj statistics SDK (an analytics service, not rebuilt): it only logs.
package com.xckj.stat.sdk.core;

import android.content.Context;
import android.util.Log;

public class StatAgent {
    public static void onPageStart(String page) {
        Log.d("StatAgent", "pageStart " + page);
    }

    public static void onPageEnd() {
        Log.d("StatAgent", "pageEnd");
    }

    public static void onEvent(Context context, String id, String label) {
        Log.d("StatAgent", "event " + id + " " + label);
    }
}
