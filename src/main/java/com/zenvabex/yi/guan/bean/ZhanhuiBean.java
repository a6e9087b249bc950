/*
 * One entry of a list reply; Gson sets the fields by name, so an omitted id reads as 0 and omitted
 * strings as null.
 */
package com.zenvabex.yi.guan.bean;

public class ZhanhuiBean {

    private int id;
    private String title;
    private String master;
    private String address;
    private String logo;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMaster() {
        return master;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }
}
