/*
 * Serializable so it can travel as an Intent extra; the detail screen reads only its id to request
 * the goods.
 */
package com.brarador.shoppingguide.model;

import java.io.Serializable;

/**
 * What a goods click hands to the detail screen.
 */
public class IntentGoodsDetailBean implements Serializable {
    private String id;
    private int fromType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
