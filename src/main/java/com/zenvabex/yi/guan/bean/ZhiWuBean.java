/*
 * Mirrors a root object that holds the item list, and each item keeps title, picUrl, note,
 * createTime and content as strings. Gson keeps the JSON order and leaves item null when that key
 * is missing.
 */
package com.zenvabex.yi.guan.bean;

import java.util.List;

public class ZhiWuBean {

    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {
        private String title;
        private String picUrl;
        private String note;
        private String createTime;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getNote() {
            return note;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
