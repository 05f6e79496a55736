/*
 * Gson fills status, msg, data and total; callers check getStatus() == 1 before they use data,
 * whose type depends on the route.
 */
package com.brarador.shoppingguide.net;

/**
 * The envelope of every route but the two the first commit types itself: status 1 is success.
 */
public class ApiResponse<T> {
    private int status;
    private String msg;
    private T data;
    private int total;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
