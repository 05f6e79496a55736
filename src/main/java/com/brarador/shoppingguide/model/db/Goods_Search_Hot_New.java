/*
 * A plain holder: every field has a setter, but only name, describe and assign can be read back.
 */
package com.brarador.shoppingguide.model.db;

import java.io.Serializable;

/**
 * A hot search word; assign == 1 marks the one shown as the search hint.
 */
public class Goods_Search_Hot_New implements Serializable {
    /**
     * The field names match the hot-words route's JSON, which Gson maps by name.
     */
    private String name;
    private String describe;
    private int type;
    private int assign;
    private int act;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public void setAct(int act) {
        this.act = act;
    }
}
