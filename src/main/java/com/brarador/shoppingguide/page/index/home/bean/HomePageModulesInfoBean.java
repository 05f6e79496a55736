/*
 * Holds the display settings of one home page module: background color and image, logo, title and
 * subtitle with a visibility flag, margins and padding on four sides, module width and height, a
 * width unit, a row count and three close-button values. There is no logic here. Each field is
 * read and written only through its matching getter and setter, which store whatever they are
 * given without checks. The field initializers make a newly built bean report empty strings and
 * zeros rather than nulls.
 */
package com.brarador.shoppingguide.page.index.home.bean;

public class HomePageModulesInfoBean {

    /**
     * after_close, btn_interval and close_btn have no initializer, so they start at 0 like the
     * ints below; the explicit zeros on those fields change nothing.
     */
    private int after_close;
    /**
     * The String fields start as empty strings, so reading an unset bean gives "" instead of null,
     * but any setter below can still store null.
     */
    private String bg_color = "";
    private String bg_image = "";
    private int btn_interval;
    private int close_btn;
    private String logo = "";
    private int margin_bottom = 0;
    private int margin_left = 0;
    private int margin_right = 0;
    private int margin_top = 0;
    private int module_height = 0;
    private int module_width = 0;
    private int padding_bottom = 0;
    private int padding_left = 0;
    private int padding_right = 0;
    private int padding_top = 0;
    /**
     * row_quantity, title_visible and width_unit are plain ints. Nothing in this class limits
     * their range or gives meaning to particular values, so callers decide how 0 or a negative
     * value is treated.
     */
    private int row_quantity = 0;
    private String subtitle = "";
    private String title = "";
    private int title_visible = 0;
    private int width_unit = 0;

    public int getAfter_close() {
        return after_close;
    }

    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getMargin_bottom() {
        return margin_bottom;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    /**
     * Setters overwrite the field as given, with no trimming, parsing or range check; for example
     * setMargin_left(-5) stores -5.
     */
    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public int getModule_height() {
        return module_height;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    public int getModule_width() {
        return module_width;
    }

    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    public int getRow_quantity() {
        return row_quantity;
    }

    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitle_visible() {
        return title_visible;
    }

    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public int getWidth_unit() {
        return width_unit;
    }

    public void setWidth_unit(int width_unit) {
        this.width_unit = width_unit;
    }
}
