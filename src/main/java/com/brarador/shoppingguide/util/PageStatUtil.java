/*
 * Reports page views to the StatAgent statistics SDK as a page_view event that carries the page
 * name.
 */
package com.brarador.shoppingguide.util;

import android.content.Context;

import com.xckj.stat.sdk.core.StatAgent;

public class PageStatUtil {
    /**
     * Records one view of the named page.
     */
    public static void recordPage(Context context, String pageName) {
        StatAgent.onEvent(context, "page_view", pageName);
    }
}
