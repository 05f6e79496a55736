/*
 * Groups one category's id and name with its CategoryLevel2 items. CategoryLevel2FgAdapter makes
 * one page per instance, and that page's fragment reads only the item list.
 */
package com.brarador.shoppingguide.page.index.category1.bean;

import com.brarador.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.util.List;

/**
 * One level-2 page: its category and the items shown on it.
 */
public class CategoryLevel2Base {
    private int c_id;
    private String c_name;
    private List<CategoryLevel2> categoryLevel2;

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        // Returned as is; the fragment keeps and shows this very list, and null is not replaced
        // here.
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
