/*
 * Holds a reply's integer code and its item list. Gson fills the list in the order of the JSON
 * array, and an absent data key leaves it null rather than empty.
 */
package com.zenvabex.yi.guan.bean;

import java.util.List;

/**
 * A page of the qipai list. Each field maps to the JSON key spelled exactly like it.
 */
public class QpBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One list item; any field the JSON omits stays 0 or null.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String time;
        private String author;
        private String thumb;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getAuthor() {
            return author;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
