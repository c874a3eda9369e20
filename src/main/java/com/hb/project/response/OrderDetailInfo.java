/*
 * Maps the order detail reply into nested beans: data holds a TradeBean with the order header,
 * receiver, invoice fields and line list, plus logi beside it. Two fields are typed Object because
 * their JSON shape varies, so readers must test their runtime type before turning them into
 * LogiBean or InvoiceInfo. Lines reuse the order list's line bean through OrdersBean, which adds
 * only an id and a status.
 */
package com.hb.project.response;

import java.util.List;

/**
 * Reply of shop.order.detail. logi is false without logistics, else an object (see LogiBean); invoice_vat_main is an object (see InvoiceInfo). Money is text with two decimals; times are seconds timestamps, 0 when not yet.
 */
public class OrderDetailInfo {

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
         * Null when data lacks trade. The nested getters supply no defaults, so check it before
         * reading any field.
         */
        private TradeBean trade;
        /**
         * Holds either a Boolean false, meaning no logistics, or the object form, so test
         * instanceof Boolean first. A direct cast to LogiBean fails with ClassCastException unless
         * the value really is one; rebuild a LogiBean from it instead.
         */
        private Object logi;

        public TradeBean getTrade() {
            return trade;
        }

        public void setTrade(TradeBean trade) {
            this.trade = trade;
        }

        public Object getLogi() {
            return logi;
        }

        public void setLogi(Object logi) {
            this.logi = logi;
        }

        public static class TradeBean {
            private String tid;
            private String status;
            /**
             * created_time, pay_time and consign_time are ints of seconds. DateUtils takes text
             * and multiplies by 1000 as a long, so pass String.valueOf(created_time); for example,
             * 1500000000 becomes 1500000000000 ms. A value of 0 means the step has not happened,
             * and formatting it would print the epoch start, so test for 0 first.
             */
            private int created_time;
            /**
             * Unlike OrderListInfo's pay_time, which is a String, this one is an int. Code moving
             * a value between the list and the detail must convert it.
             */
            private int pay_time;
            private int consign_time;
            private String shipping_type;
            /**
             * Money as text such as "88.00". Add amounts with BigDecimal: new
             * BigDecimal("88.00").add(new BigDecimal("12.00")) gives 100.00, while double
             * arithmetic can round.
             */
            private String total_fee;
            private String post_fee;
            private String trade_memo;
            private String shop_memo;
            private String user_im_account;
            /**
             * The address comes in parts. receiver_state, receiver_city and receiver_address are
             * separate strings that the reader joins, and any can be null if absent.
             */
            private String receiver_name;
            private String receiver_mobile;
            private String receiver_zip;
            private String receiver_state;
            private String receiver_city;
            private String receiver_address;
            /**
             * A primitive int, so an absent key leaves 0, the same as an explicit 0 in the reply.
             */
            private int need_invoice;
            private String invoice_type;
            private String invoice_name;
            private String invoice_main;
            private String invoice_phone;
            private String invoice_email;
            private String invoice_no;
            /**
             * Object for the same reason as logi: it arrives as an object to be turned into
             * InvoiceInfo. Cast it only after checking its runtime type.
             */
            private Object invoice_vat_main;
            /**
             * Named orders here but order in OrderListInfo, so the two replies cannot share one
             * list field even though their elements share a base class. It is null if the key is
             * absent.
             */
            private List<OrdersBean> orders;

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

            public int getPay_time() {
                return pay_time;
            }

            public void setPay_time(int pay_time) {
                this.pay_time = pay_time;
            }

            public int getConsign_time() {
                return consign_time;
            }

            public void setConsign_time(int consign_time) {
                this.consign_time = consign_time;
            }

            public String getShipping_type() {
                return shipping_type;
            }

            public void setShipping_type(String shipping_type) {
                this.shipping_type = shipping_type;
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

            public String getTrade_memo() {
                return trade_memo;
            }

            public void setTrade_memo(String trade_memo) {
                this.trade_memo = trade_memo;
            }

            public String getShop_memo() {
                return shop_memo;
            }

            public void setShop_memo(String shop_memo) {
                this.shop_memo = shop_memo;
            }

            public String getUser_im_account() {
                return user_im_account;
            }

            public void setUser_im_account(String user_im_account) {
                this.user_im_account = user_im_account;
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

            public String getReceiver_zip() {
                return receiver_zip;
            }

            public void setReceiver_zip(String receiver_zip) {
                this.receiver_zip = receiver_zip;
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

            public int getNeed_invoice() {
                return need_invoice;
            }

            public void setNeed_invoice(int need_invoice) {
                this.need_invoice = need_invoice;
            }

            public String getInvoice_type() {
                return invoice_type;
            }

            public void setInvoice_type(String invoice_type) {
                this.invoice_type = invoice_type;
            }

            public String getInvoice_name() {
                return invoice_name;
            }

            public void setInvoice_name(String invoice_name) {
                this.invoice_name = invoice_name;
            }

            public String getInvoice_main() {
                return invoice_main;
            }

            public void setInvoice_main(String invoice_main) {
                this.invoice_main = invoice_main;
            }

            public String getInvoice_phone() {
                return invoice_phone;
            }

            public void setInvoice_phone(String invoice_phone) {
                this.invoice_phone = invoice_phone;
            }

            public String getInvoice_email() {
                return invoice_email;
            }

            public void setInvoice_email(String invoice_email) {
                this.invoice_email = invoice_email;
            }

            public String getInvoice_no() {
                return invoice_no;
            }

            public void setInvoice_no(String invoice_no) {
                this.invoice_no = invoice_no;
            }

            public Object getInvoice_vat_main() {
                return invoice_vat_main;
            }

            public void setInvoice_vat_main(Object invoice_vat_main) {
                this.invoice_vat_main = invoice_vat_main;
            }

            public List<OrdersBean> getOrders() {
                return orders;
            }

            public void setOrders(List<OrdersBean> orders) {
                this.orders = orders;
            }

            /** An order line: the list's line fields plus its oid and status. */
            public static class OrdersBean extends OrderListInfo.DataBean.ListBean.OrderBean {
                /**
                 * Identifies this line within the trade given by tid. title, pic_path, price, num
                 * and spec_nature_info are inherited from OrderBean, so changing that class
                 * changes this one.
                 */
                private String oid;
                /**
                 * The line's own status, separate from TradeBean.status. Nothing here keeps the
                 * two in step.
                 */
                private String status;

                public String getOid() {
                    return oid;
                }

                public void setOid(String oid) {
                    this.oid = oid;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }
}
