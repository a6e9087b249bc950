/*
 * One row of ChanPingActivity's list: its title shows in the row, and its id, turned into a
 * string, opens the detail.
 */
package com.zenvabex.yi.guan.bean;

public class ZhaoShangDesBean {

    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
