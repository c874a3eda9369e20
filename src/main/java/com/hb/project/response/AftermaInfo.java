/*
 * Holds the parsed reply for one after-sales request: errorcode and msg beside data, which wraps
 * info, the request itself. info carries the item's sku and the trade it belongs to, including the
 * receiver's name, phone and address. The classes only store values. Field names keep the reply's
 * snake_case keys, so when the reply is parsed by name, as Gson fills NotifyMsgInfo in
 * MessageListFragment, renaming a field stops it being filled. Keys the reply lacks keep Java
 * defaults: null for strings, lists and objects, and 0 for ints.
 */
package com.hb.project.response;

import java.util.List;

/**
 * Reply of shop.aftersales.detail. progress and status are text.
 */
public class AftermaInfo {

    /**
     * Check it for null before calling getInfo, as MessageListFragment checks its own reply's
     * data.
     */
    private DataBean data;
    /**
     * An int, so a missing key reads as 0 and cannot be told apart from a reply that sends 0.
     */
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

    /**
     * Only a wrapper around info. A reply with data but no info leaves getInfo returning null.
     */
    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * One after-sales request and everything shown about it.
         */
        public static class InfoBean {
            /**
             * aftersales_bn and tid are two separate identifiers held as text, so their digits
             * stay exact with no int range limit.
             */
            private String aftersales_bn;
            private String tid;
            private String aftersales_type;
            private String progress;
            private String status;
            /**
             * The request's own time, separate from trade.created_time. An int holds values up to
             * 2147483647, which fits seconds but not milliseconds.
             */
            private int created_time;
            private String reason;
            private String description;
            /**
             * A count held as an int; it is also 0 when the key is missing.
             */
            private int num;
            /**
             * getEvidence_pic hands out this list itself, not a copy, so changes a caller makes
             * show here. It is null when the reply has no pictures key.
             */
            private List<String> evidence_pic;
            private SkuBean sku;
            /**
             * Trade-level details, including the receiver's address split into state, city and
             * street text.
             */
            private TradeBean trade;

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getCreated_time() {
                return created_time;
            }

            public void setCreated_time(int created_time) {
                this.created_time = created_time;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public List<String> getEvidence_pic() {
                return evidence_pic;
            }

            public void setEvidence_pic(List<String> evidence_pic) {
                this.evidence_pic = evidence_pic;
            }

            public SkuBean getSku() {
                return sku;
            }

            public void setSku(SkuBean sku) {
                this.sku = sku;
            }

            public TradeBean getTrade() {
                return trade;
            }

            public void setTrade(TradeBean trade) {
                this.trade = trade;
            }

            /**
             * The item the request is about: its title, picture path, price and spec text.
             */
            public static class SkuBean {
                private String title;
                private String pic_path;
                /**
                 * The price is kept as text exactly as sent. It must be parsed before any
                 * arithmetic, and no rounding happens here.
                 */
                private String price;
                private String spec_nature_info;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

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

            public static class TradeBean {
                /**
                 * When the trade was created, distinct from InfoBean.created_time.
                 */
                private int created_time;
                private String username;
                /**
                 * receiver_name, receiver_mobile and the three address parts are plain text, and
                 * none is checked or formatted here.
                 */
                private String receiver_name;
                private String receiver_mobile;
                private String receiver_state;
                private String receiver_city;
                private String receiver_address;

                public int getCreated_time() {
                    return created_time;
                }

                public void setCreated_time(int created_time) {
                    this.created_time = created_time;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getReceiver_name() {
                    return receiver_name;
                }

                public void setReceiver_name(String receiver_name) {
                    this.receiver_name = receiver_name;
                }

                public String getReceiver_mobile() {
                    return receiver_mobile;
                }

                public void setReceiver_mobile(String receiver_mobile) {
                    this.receiver_mobile = receiver_mobile;
                }

                public String getReceiver_state() {
                    return receiver_state;
                }

                public void setReceiver_state(String receiver_state) {
                    this.receiver_state = receiver_state;
                }

                public String getReceiver_city() {
                    return receiver_city;
                }

                public void setReceiver_city(String receiver_city) {
                    this.receiver_city = receiver_city;
                }

                public String getReceiver_address() {
                    return receiver_address;
                }

                public void setReceiver_address(String receiver_address) {
                    this.receiver_address = receiver_address;
                }
            }
        }
    }
}
