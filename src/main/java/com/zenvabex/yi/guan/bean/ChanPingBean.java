/*
 * Gson fills these fields by name through reflection, so a key missing from the JSON leaves 0 or
 * null.
 */
package com.zenvabex.yi.guan.bean;

public class ChanPingBean {

    private int chid;
    private String title;
    private String logo;

    public int getChid() {
        return chid;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
