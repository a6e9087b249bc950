/*
 * Holds a parsed list of news entries. The outer object wraps one list, and each entry keeps ten
 * text fields, such as ids, title, body, image link and size, publish date and page link. Each
 * field is read and written through a plain getter and setter.
 */
package com.zenvabex.yi.guan.bean;

import java.util.List;

public class ZXBean {

    /**
     * This field has no initializer, so getList returns null until setList is called or a parser
     * fills it.
     */
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Every field is a String, including the numeric-looking ids and the image width and height,
     * so callers must parse them before any arithmetic or comparison.
     */
    public static class ListBean {

        private String NewsId;
        private String ClassId;
        private String Title;
        private String Content;
        private String TitleImage;
        private String Replyable;
        /**
         * The publish date is also held as raw text, and no format is enforced here.
         */
        private String PublishDate;
        private String ImgWidth;
        private String ImgHeight;
        private String Url;

        public String getNewsId() {
            return NewsId;
        }

        public void setNewsId(String NewsId) {
            this.NewsId = NewsId;
        }

        public String getClassId() {
            return ClassId;
        }

        public void setClassId(String ClassId) {
            this.ClassId = ClassId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getTitleImage() {
            return TitleImage;
        }

        public void setTitleImage(String TitleImage) {
            this.TitleImage = TitleImage;
        }

        public String getReplyable() {
            return Replyable;
        }

        public void setReplyable(String Replyable) {
            this.Replyable = Replyable;
        }

        public String getPublishDate() {
            return PublishDate;
        }

        public void setPublishDate(String PublishDate) {
            this.PublishDate = PublishDate;
        }

        public String getImgWidth() {
            return ImgWidth;
        }

        public void setImgWidth(String ImgWidth) {
            this.ImgWidth = ImgWidth;
        }

        public String getImgHeight() {
            return ImgHeight;
        }

        public void setImgHeight(String ImgHeight) {
            this.ImgHeight = ImgHeight;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }

}
