/*
 * Wraps a category reply in the data, errorcode and msg envelope. data names the category in
 * article_cate and carries articles whose fields all come from ArticleListInfo's ListBean through
 * an empty subclass.
 */
package com.hb.project.response;

import java.util.List;

/**
 * Reply of shop.information.infoList: one category's articles, a page at a time.
 */
public class MarketingInfo {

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
        private String article_cate;
        /**
         * Each element is also an ArticleListInfo.DataBean.ListBean and can be passed where that
         * type is taken. This List is not a List of the parent type without a cast or copy,
         * because Java generics are invariant.
         */
        private List<ListBean> list;

        public String getArticle_cate() {
            return article_cate;
        }

        public void setArticle_cate(String article_cate) {
            this.article_cate = article_cate;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** An article of the category: the same fields as in the article list. */
        public static class ListBean extends ArticleListInfo.DataBean.ListBean {
        }
    }
}
