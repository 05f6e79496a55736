/*
 * The id keeps goods apart, because the footprint and the favourites checks both match on it;
 * invalid == 1 marks goods that are shown as invalid.
 */
package com.brarador.shoppingguide.model;

/**
 * One goods as the list and detail routes send it.
 */
public class NormGoodsBean {
    /**
     * FootprintStore saves these as JSON by field name, so renaming a field loses the stored
     * values.
     */
    private String id;
    private String title;
    private String pic;
    private double price;
    private double original_price;
    private double coupon;
    private int sales;
    private int invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public double getCoupon() {
        return coupon;
    }

    public int getSales() {
        return sales;
    }

    public int getInvalid() {
        return invalid;
    }
}
