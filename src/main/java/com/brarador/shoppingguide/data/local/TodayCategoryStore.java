/*
 * Holds the cid only in a static field, so it is back to "-1" whenever the process restarts.
 */
package com.brarador.shoppingguide.data.local;

/**
 * The category cid a push asked the home page to open; "-1" when there is none.
 */
public class TodayCategoryStore {
    private static String currentCid = "-1";

    public static String getCurrentCid() {
        return currentCid;
    }

    public static void setCurrentCid(String cid) {
        currentCid = cid;
    }
}
