/*
 * Mirrors a response body: a status and a list of super categories, each with its own banner and
 * jump plus a nested list of sub-classes that carry an icon and their own jump. There are only
 * getters, and the field names keep the response's keys as they stand, so the fields must be
 * filled by assigning them directly rather than through calls.
 */
package com.brarador.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * The answer of r=home/agg-class: the super categories with their sub-classes.
 */
public class ResponseCategoryPro {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One super category; cid, name, banner and its jump pair describe the category itself, apart
     * from the jumps of its sub-classes.
     */
    public static class DataBean {
        private int cid;
        private String name;
        private String banner;
        private int jump_type;
        private String jump_value;
        private List<SubClassBean> sub_class;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        /**
         * One sub-class, shown by icon and name, whose jump_type and jump_value say what a tap
         * opens.
         */
        public static class SubClassBean {
            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
