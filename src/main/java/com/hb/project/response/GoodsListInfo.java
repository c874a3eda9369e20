/*
 * Describes, as plain getter/setter beans, a response with an integer errorcode, a text msg and a
 * data part that holds a total_found count and a list of item rows. The classes only hold values:
 * nothing here parses, validates or fills them, so any population comes from code that calls the
 * setters. Nesting runs GoodsListInfo to DataBean to a List of ListBean. Each getter returns the
 * stored object itself, so changes made through a returned list show up in the response.
 */
package com.hb.project.response;

import java.util.List;

public class GoodsListInfo {

    /**
     * null until setData is called; getData then returns that same reference without a copy.
     */
    private DataBean data;
    /**
     * A primitive int reads 0 when never set, so an absent errorcode cannot be told apart from an
     * explicit 0.
     */
    private int errorcode;
    private String msg;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total_found is its own field and is not derived from list; nothing here checks it
         * against list.size(), so the two can differ.
         */
        private int total_found;
        private List<ListBean> list;

        public int getTotal_found() {
            return total_found;
        }

        public void setTotal_found(int total_found) {
            this.total_found = total_found;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One item row; the sample values in its comment decide the field types below.
         */
        public static class ListBean {
            /**
             * image_default_id : ZHQZCeW7mhCo
             * item_id : 1555860995215
             * title : 1
             * dlytmpl_id : 1
             * price : 43.00
             * nospec : 1
             * approve_status : onsale
             * list_time : 1493959078
             * store : 100
             * freez : null
             * modified_time : 1493959080
             * en_title : null
             * mn_title : null
             * uh_title : null
             * tn_title : null
             * oversku : off
             */

            private String image_default_id;
            /**
             * long because the sample id 1555860995215 is larger than the int maximum 2147483647.
             */
            private long item_id;
            private String title;
            private int dlytmpl_id;
            /**
             * Kept as text, so the sample "43.00" keeps its two decimal places; arithmetic on it
             * needs parsing first.
             */
            private String price;
            private int nospec;
            private String approve_status;
            /**
             * int holds values up to 2147483647, so the sample 1493959078 fits; modified_time uses
             * the same type.
             */
            private int list_time;
            private int store;
            /**
             * Object because the sample only shows null, which fixes no element type; the getter
             * hands back whatever value was stored, and callers must check or cast it themselves.
             */
            private Object freez;
            private int modified_time;
            /**
             * The four *_title fields are typed Object for the same reason, unlike title, which is
             * a String.
             */
            private Object en_title;
            private Object mn_title;
            private Object uh_title;
            private Object tn_title;
            private String oversku;

            public String getOversku() {
                return oversku;
            }

            public void setOversku(String oversku) {
                this.oversku = oversku;
            }

            public Object getEn_title() {
                return en_title;
            }

            public void setEn_title(Object en_title) {
                this.en_title = en_title;
            }

            public Object getMn_title() {
                return mn_title;
            }

            public void setMn_title(Object mn_title) {
                this.mn_title = mn_title;
            }

            public Object getUh_title() {
                return uh_title;
            }

            public void setUh_title(Object uh_title) {
                this.uh_title = uh_title;
            }

            public Object getTn_title() {
                return tn_title;
            }

            public void setTn_title(Object tn_title) {
                this.tn_title = tn_title;
            }

            public long getItem_id() {
                return item_id;
            }

            public void setItem_id(long item_id) {
                this.item_id = item_id;
            }

            public int getModified_time() {
                return modified_time;
            }

            public void setModified_time(int modified_time) {
                this.modified_time = modified_time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage_default_id() {
                return image_default_id;
            }

            public void setImage_default_id(String image_default_id) {
                this.image_default_id = image_default_id;
            }

            public int getDlytmpl_id() {
                return dlytmpl_id;
            }

            public void setDlytmpl_id(int dlytmpl_id) {
                this.dlytmpl_id = dlytmpl_id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getNospec() {
                return nospec;
            }

            public void setNospec(int nospec) {
                this.nospec = nospec;
            }

            public String getApprove_status() {
                return approve_status;
            }

            public void setApprove_status(String approve_status) {
                this.approve_status = approve_status;
            }

            public int getList_time() {
                return list_time;
            }

            public void setList_time(int list_time) {
                this.list_time = list_time;
            }

            public int getStore() {
                return store;
            }

            public void setStore(int store) {
                this.store = store;
            }

            public Object getFreez() {
                return freez;
            }

            public void setFreez(Object freez) {
                this.freez = freez;
            }

        }
    }
}
