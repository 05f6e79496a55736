package com.brarador.shoppingguide.page.index.category1.bean;

/**
 * Holds one level-1 category, its id and the title CategoryLevel1Adapter puts on its tab.
 */
public class CategoryLevel1 {
    private int c_id;
    private String title;

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
