/*
 * A detail reply; starttime and endtime are kept as the server's strings, not parsed, and Gson
 * leaves null any of the five keys that is missing.
 */
package com.zenvabex.yi.guan.bean;

public class ZhanhuiDesBean {

    private String logo;
    private String title;
    private String starttime;
    private String endtime;
    private String content;

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getContent() {
        return content;
    }
}
