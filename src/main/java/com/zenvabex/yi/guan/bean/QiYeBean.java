/*
 * Gson fills it from one company reply in QiYeDesActivity, matching fields by name. There, logo is
 * a file name joined to an upload path, and tel and address share one line.
 */
package com.zenvabex.yi.guan.bean;

public class QiYeBean {

    private int id;
    private String title;
    private String tel;
    private String address;
    private String logo;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }
}
