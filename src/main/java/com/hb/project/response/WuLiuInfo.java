/*
 * Maps the carrier list reply. Unlike most replies here, data is the list itself, and each
 * DataBean pairs a carrier code with its name.
 */
package com.hb.project.response;

import java.util.List;

/**
 * Reply of shop.order.dlycorp: the carriers offered when shipping.
 */
public class WuLiuInfo {

    /**
     * Null if the reply omits data. Check for null and for empty before offering a choice.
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
         * Code and name are stored apart, so take both from the same element when one is picked.
         */
        private String corp_code;
        private String corp_name;

        public String getCorp_code() {
            return corp_code;
        }

        public void setCorp_code(String corp_code) {
            this.corp_code = corp_code;
        }

        public String getCorp_name() {
            return corp_name;
        }

        public void setCorp_name(String corp_name) {
            this.corp_name = corp_name;
        }
    }
}
