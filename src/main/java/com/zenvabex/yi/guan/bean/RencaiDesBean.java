/*
 * A detail reply with title, regtime and content as plain strings, which Gson sets by field name.
 */
package com.zenvabex.yi.guan.bean;

public class RencaiDesBean {

    private String title;
    private String regtime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getRegtime() {
        return regtime;
    }

    public String getContent() {
        return content;
    }
}
