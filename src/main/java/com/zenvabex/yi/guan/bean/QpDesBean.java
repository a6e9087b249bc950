/*
 * data is a single object, not an array, so the reply's data key must hold an object for Gson to
 * read it.
 */
package com.zenvabex.yi.guan.bean;

/**
 * One qipai item's detail; content is HTML.
 */
public class QpDesBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
