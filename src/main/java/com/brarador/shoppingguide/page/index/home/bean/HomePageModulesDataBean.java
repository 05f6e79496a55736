/*
 * A read-only holder for one data entry of a home module: it has getters and no setters. Title and
 * subtitle share one styled-text shape, and the goods extend the app's common goods bean with an
 * overdue flag.
 */
package com.brarador.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * One data entry of a home module: styled title and subtitle, the countdown flag and its goods.
 */
public class HomePageModulesDataBean {
    private TitleBean title;
    private SubtitleBean subtitle;
    /**
     * An int flag, not a boolean; the code here does not interpret it.
     */
    private int show_count_down;
    private List<NormGoodsBean> goods_list;

    public TitleBean getTitle() {
        return title;
    }

    public SubtitleBean getSubtitle() {
        return subtitle;
    }

    public int getShow_count_down() {
        return show_count_down;
    }

    public List<NormGoodsBean> getGoods_list() {
        return goods_list;
    }

    /**
     * A text with an optional text gradient (color_start to color_end) and background gradient.
     */
    public static class TitleBean {
        private String text;
        private String color_start;
        private String color_end;
        private String bg_start;
        private String bg_end;

        public String getText() {
            return text;
        }

        public String getColor_start() {
            return color_start;
        }

        public String getColor_end() {
            return color_end;
        }

        public String getBg_start() {
            return bg_start;
        }

        public String getBg_end() {
            return bg_end;
        }
    }

    /**
     * Adds nothing to TitleBean: it has the same five fields under a separate type.
     */
    public static class SubtitleBean extends TitleBean {
    }

    /**
     * A goods of a module; overdue 0 means it can no longer be opened.
     */
    public static class NormGoodsBean extends com.brarador.shoppingguide.model.NormGoodsBean {
        /**
         * Only read through getOverdue.
         */
        private int overdue;

        public int getOverdue() {
            return overdue;
        }
    }
}
