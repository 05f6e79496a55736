/*
 * Filled by Gson from the login route's data; it is read-only and has no setters.
 */
package com.brarador.shoppingguide.model;

public class UserBean {
    private String account;
    private String nickname;
    private String token;

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }
}
