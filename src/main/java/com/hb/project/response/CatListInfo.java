/*
 * Holds the list of content categories, each an int id and a name, beside errorcode and msg.
 */
package com.hb.project.response;

import java.util.List;

/**
 * Reply of shop.information.catList: the content categories; SearchFragment puts a blank DataBean first for the popular tab.
 */
public class CatListInfo {

    /**
     * data is a list directly, not an object wrapping one as in the other replies. getData returns
     * it uncopied, so inserts made by callers change this reply.
     */
    private List<DataBean> data;
    private int errorcode;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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
         * A blank DataBean has cat_id 0 and a null cat_name.
         */
        private int cat_id;
        private String cat_name;

        public int getCat_id() {
            return cat_id;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }
    }
}
