/*
 * Maps the order list reply. data holds a list of trades, and each ListBean carries the trade's
 * id, status, creation time, payment time, fees and its lines as OrderBean items. OrderBean is
 * also the base of OrderDetailInfo's line bean, so its fields define the line shape for both
 * replies. The same facts are typed differently from the detail reply, with pay_time as text here.
 */
package com.hb.project.response;

import java.util.List;

/**
 * Reply of shop.order.list. Money is text with two decimals; pay_time is a seconds timestamp in text, absent while unpaid.
 */
public class OrderListInfo {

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
         * Null when data has no list. An empty list and a null list need separate checks.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String tid;
            private String status;
            /**
             * An int of seconds. Convert it with String.valueOf before DateUtils.timesOne, which
             * multiplies by 1000 as a long, so a value such as 1500000000 does not overflow.
             */
            private int created_time;
            /**
             * Null while unpaid. DateUtils calls Long.parseLong on it, which throws
             * NumberFormatException for null or "", so check StringUtils.isEmpty before
             * formatting.
             */
            private String pay_time;
            /**
             * Text with two decimals, such as "90.00". Compare or add it with BigDecimal, not
             * double.
             */
            private String total_fee;
            private String post_fee;
            /**
             * The key is order, singular, unlike orders in the detail reply.
             */
            private List<OrderBean> order;

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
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

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(String total_fee) {
                this.total_fee = total_fee;
            }

            public String getPost_fee() {
                return post_fee;
            }

            public void setPost_fee(String post_fee) {
                this.post_fee = post_fee;
            }

            public List<OrderBean> getOrder() {
                return order;
            }

            public void setOrder(List<OrderBean> order) {
                this.order = order;
            }

            /**
             * Base of OrderDetailInfo's OrdersBean. Any field added, renamed or retyped here also
             * changes how the detail reply's lines are filled.
             */
            public static class OrderBean {
                private String title;
                private String pic_path;
                /**
                 * A line's subtotal is price times num: new
                 * BigDecimal("45.50").multiply(BigDecimal.valueOf(2)) gives 91.00. num is 0 if its
                 * key is absent.
                 */
                private String price;
                private int num;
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

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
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
