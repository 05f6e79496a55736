/*
 * Read-only and filled by Gson; renaming a field stops it matching its JSON name.
 */
package com.brarador.shoppingguide.model;

/**
 * The home page's floating ad: its picture and the goods it opens.
 */
public class FloatAdBean {
    private String image;
    private String goods_id;

    public String getImage() {
        return image;
    }

    public String getGoods_id() {
        return goods_id;
    }
}
