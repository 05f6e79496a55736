/*
 * Models a response envelope: an identifier string, a status code, page, size and total counts, a
 * server time, and a nested DataBean. Callers reach the data by nesting, for example
 * getData().getTotal_saving().get(0).getCoupon_num(), and each object link in that chain is null
 * until set.
 */
package com.brarador.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private String cac_id;
    private DataBean data;
    private int page;
    /**
     * server_time is a long, like time in TotalSavingBean, so values beyond the int range fit.
     */
    private long server_time;
    private int size;
    private int status;
    private int total;

    public String getCac_id() {
        return cac_id;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so it can be created and filled without an instance of the outer response.
     */
    public static class DataBean {

        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {

            /**
             * Both values are long. Each TotalSavingBean pairs a coupon_num count with a time
             * value, and the list holds one such pair per entry.
             */
            private long coupon_num;
            private long time;

            public long getCoupon_num() {
                return coupon_num;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
