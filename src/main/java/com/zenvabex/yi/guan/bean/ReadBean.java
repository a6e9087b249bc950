/*
 * Mirrors a reply nested three levels deep: the root, then data, then the textarray list, whose
 * items each carry a title, description, image URL and URL. Any level is null when its key is
 * missing, so a reader checks each level before going down to the next.
 */
package com.zenvabex.yi.guan.bean;

import java.util.List;

public class ReadBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TextarrayBean> textarray;

        public List<TextarrayBean> getTextarray() {
            return textarray;
        }

        public static class TextarrayBean {
            private String title;
            private String description;
            private String imageUrl;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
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
