/*
 * Holds one page of after-sales requests: errorcode and msg beside data, whose list has one
 * ListBean per request with a trimmed sku. Compared with AftermaInfo, each entry drops reason,
 * description, evidence pictures and trade and adds a title, and its sku has no title. Fields are
 * filled by key name, and absent keys keep null or 0.
 */
package com.hb.project.response;

import java.util.List;

/**
 * Reply of shop.aftersales.list. progress is text ("0" to "8").
 */
public class AftersalesInfo {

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
         * getList returns this list itself, not a copy. It is null when the reply has no list key,
         * which is not the same as an empty page.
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
             * Identifiers kept as text so their digits stay exact.
             */
            private String aftersales_bn;
            private String tid;
            private String aftersales_type;
            /**
             * Text, so compare it as a string, for example "3".equals(progress), not as a number.
             */
            private String progress;
            /**
             * An int, which fits seconds timestamps up to 2147483647.
             */
            private int created_time;
            private String title;
            private int num;
            /**
             * The item's picture path, price text and spec text; the price is not parsed here.
             */
            private SkuBean sku;

            public String getAftersales_bn() {
                return aftersales_bn;
            }

            public void setAftersales_bn(String aftersales_bn) {
                this.aftersales_bn = aftersales_bn;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getAftersales_type() {
                return aftersales_type;
            }

            public void setAftersales_type(String aftersales_type) {
                this.aftersales_type = aftersales_type;
            }

            public String getProgress() {
                return progress;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public int getCreated_time() {
                return created_time;
            }

            public void setCreated_time(int created_time) {
                this.created_time = created_time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public SkuBean getSku() {
                return sku;
            }

            public void setSku(SkuBean sku) {
                this.sku = sku;
            }

            public static class SkuBean {
                private String pic_path;
                private String price;
                private String spec_nature_info;

                public String getPic_path() {
                    return pic_path;
                }

                public void setPic_path(String pic_path) {
                    this.pic_path = pic_path;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getSpec_nature_info() {
                    return spec_nature_info;
                }

                public void setSpec_nature_info(String spec_nature_info) {
                    this.spec_nature_info = spec_nature_info;
                }
            }
        }
    }
}
