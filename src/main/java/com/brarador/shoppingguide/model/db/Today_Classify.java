/*
 * Filled by Gson and read-only; the cid here is an int, unlike the String cid that
 * TodayCategoryStore holds.
 */
package com.brarador.shoppingguide.model.db;

/**
 * One home category; the first the server sends is 精选.
 */
public class Today_Classify {
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
