/*
 * One entry of a list reply, filled by Gson by field name; regtime is kept as the raw string.
 */
package com.zenvabex.yi.guan.bean;

public class RencaiBean {

    private int bid;
    private String title;
    private String regtime;

    public int getBid() {
        return bid;
    }

    public String getTitle() {
        return title;
    }

    public String getRegtime() {
        return regtime;
    }
}
