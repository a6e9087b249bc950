/*
 * Mirrors the root, then data, then the articles list, and each article keeps a title, image URL
 * and URL. Missing keys leave null, so getArticles() is null, not empty, when data has no
 * articles.
 */
package com.zenvabex.yi.guan.bean;

import java.util.List;

public class StudyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ArticlesBean> articles;

        public List<ArticlesBean> getArticles() {
            return articles;
        }

        public static class ArticlesBean {
            private String title;
            private String imageUrl;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
