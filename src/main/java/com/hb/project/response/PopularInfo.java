/*
 * Maps the popular tab reply. data has three sections, notice, news and video, and each wraps its
 * own list. Notice items carry only a title, a modification time and a url. News and video items
 * inherit every field of ArticleListInfo's list bean, so those two are shaped like articles.
 */
package com.hb.project.response;

import java.util.List;

/**
 * Reply of shop.information.index: notices, news and videos of the popular tab.
 */
public class PopularInfo {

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
         * Each section is null when its key is missing, and the list inside can also be null or
         * empty, so check both levels before binding.
         */
        private NoticeBean notice;
        private NewsBean news;
        private VideoBean video;

        public NoticeBean getNotice() {
            return notice;
        }

        public void setNotice(NoticeBean notice) {
            this.notice = notice;
        }

        public NewsBean getNews() {
            return news;
        }

        public void setNews(NewsBean news) {
            this.news = news;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public static class NoticeBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                private String title;
                /**
                 * An int, not text. DateUtils takes a String, so convert it with
                 * String.valueOf(modified_time) first.
                 */
                private int modified_time;
                /**
                 * A plain String with no check on its form. A reader opening it should allow null
                 * or empty.
                 */
                private String url;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getModified_time() {
                    return modified_time;
                }

                public void setModified_time(int modified_time) {
                    this.modified_time = modified_time;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        public static class NewsBean {
            /**
             * The element type differs from the article type only by name. An element can be
             * assigned to an ArticleListInfo.DataBean.ListBean variable, but the List itself needs
             * a copy or cast because generics are invariant.
             */
            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /** A news item: the same fields as an article. */
            public static class ListBeanX extends ArticleListInfo.DataBean.ListBean {
            }
        }

        public static class VideoBean {
            /**
             * Same layout as news: a wrapper over a list of article-shaped elements.
             */
            private List<ListBeanXX> list;

            public List<ListBeanXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXX> list) {
                this.list = list;
            }

            /** A video item: the same fields as an article. */
            public static class ListBeanXX extends ArticleListInfo.DataBean.ListBean {
            }
        }
    }
}
