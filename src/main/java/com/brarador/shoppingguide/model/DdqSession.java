/*
 * Gson fills these read-only fields by their JSON names, so state_text must keep its underscore;
 * compare getState with STATE_RUNNING to find a running session.
 */
package com.brarador.shoppingguide.model;

/**
 * A flash-sale session: its time and state (0 ended, 1 running, 2 upcoming) with the state's text.
 */
public class DdqSession {
    public static final int STATE_RUNNING = 1;

    private String id;
    private String time;
    private int state;
    private String state_text;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public int getState() {
        return state;
    }

    public String getState_text() {
        return state_text;
    }
}
