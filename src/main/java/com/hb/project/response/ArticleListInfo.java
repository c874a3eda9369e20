/*
 * Holds one page of articles: errorcode and msg beside data, whose list has one ListBean per
 * article with its image, title, text, author, view count, link and category. Values are stored as
 * received. Fields are filled by key name, so the snake_case names must match the reply's keys.
 */
package com.hb.project.response;

import java.util.List;

/**
 * Reply of shop.information.articleList: the popular tab's articles, a page at a time.
 */
public class ArticleListInfo {

    private DataBean data;
    private int errorcode;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * getList returns this list as is, not copied. It is null when the reply lacks the key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * imgurl and url are kept as text and are not checked to be valid links.
             */
            private String imgurl;
            private String title;
            private String content;
            private String author;
            /**
             * An int, so counts above 2147483647 cannot be held; a missing key reads as 0.
             */
            private int view_count;
            private String url;
            /**
             * The category as text, unlike the int cat_id used in CatListInfo.
             */
            private String article_cate;

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public int getView_count() {
                return view_count;
            }

            public void setView_count(int view_count) {
                this.view_count = view_count;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getArticle_cate() {
                return article_cate;
            }

            public void setArticle_cate(String article_cate) {
                this.article_cate = article_cate;
            }
        }
    }
}
