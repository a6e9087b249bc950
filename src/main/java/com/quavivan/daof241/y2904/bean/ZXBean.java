/*
 * Holds a list of entries, each carrying ten string fields such as ids, title, content, a title
 * image, publish date, image size and a URL. It has only plain getters and setters and no logic.
 */
package com.quavivan.daof241.y2904.bean;

import java.util.List;

public class ZXBean {


    /**
     * The field has the same name as its type; Java keeps type and variable names apart, so
     * List<ListBean> here still means java.util.List.
     */
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through
     * getList, and passing null makes getList return null.
     */
    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Static nested class, so entries can be created without a ZXBean instance.
     */
    public static class ListBean {

        private String NewsId;
        private String ClassId;
        private String Title;
        private String Content;
        private String TitleImage;
        private String Replyable;
        private String PublishDate;
        /**
         * Width and height are strings like every other field, so a caller that needs them as
         * numbers must parse them.
         */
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
