/*
 * Mirrors the root, then data, then the vlist list, where each entry is a title, backImg and
 * videoId string. Gson leaves a level null when its key is absent, so a caller checks getData()
 * before getVlist().
 */
package com.zenvabex.yi.guan.bean;

import java.util.List;

public class TeachBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VlistBean> vlist;

        public List<VlistBean> getVlist() {
            return vlist;
        }

        public static class VlistBean {
            private String title;
            private String backImg;
            private String videoId;

            public String getTitle() {
                return title;
            }

            public String getBackImg() {
                return backImg;
            }

            public String getVideoId() {
                return videoId;
            }
        }
    }
}
