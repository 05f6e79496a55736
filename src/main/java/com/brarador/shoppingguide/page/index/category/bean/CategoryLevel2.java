/*
 * Holds one entry of a level-2 category page in mutable fields filled through setters.
 * CategoryLevel2Fragment reads item_type to pick the row layout and its width, title and pic to
 * fill the row, and jump_type with jump_value to decide what a tap opens.
 */
package com.brarador.shoppingguide.page.index.category.bean;

/**
 * One item of a level-2 page: item_type 4 the title, 2 the banner, 1 a sub-class.
 */
public class CategoryLevel2 {
    private int parentPosition;
    private int c_id;
    private int item_type;
    private String title;
    private String pic;
    /**
     * Compared with CategoryLevel2Fragment.JUMP_SEARCH; only the value 1 leads anywhere, to a
     * keyword search for jump_value.
     */
    private int jump_type;
    private String jump_value;

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
