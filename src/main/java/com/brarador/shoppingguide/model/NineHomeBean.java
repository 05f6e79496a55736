/*
 * Gson fills both lists with the same Category shape of id, name and icon; a list stays null when
 * the answer omits it.
 */
package com.brarador.shoppingguide.model;

import java.util.List;

/**
 * The nine-nine tab: navigation entries (each opening a nine-nine category) and the categories.
 */
public class NineHomeBean {
    private List<Category> navigation;
    private List<Category> categories;

    public List<Category> getNavigation() {
        return navigation;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * A static nested class, so it can be created without an outer NineHomeBean.
     */
    public static class Category {
        private String id;
        private String name;
        private String icon;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
