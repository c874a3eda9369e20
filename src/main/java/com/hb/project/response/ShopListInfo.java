/*
 * Describes a settlement list response: an errorcode, a msg and a data part holding a count and a
 * list of settlement rows. Each row carries ids, a trade count, fee amounts as text, a status and
 * three integer time fields. The types only store and return values through getters and setters,
 * with no parsing or checks, and nesting runs ShopListInfo to DataBean to a List of ListBean. The
 * sample in the class comment shows two rows, so count 2 equals the list length there, but nothing
 * in the code ties the two together.
 */
package com.hb.project.response;

import java.util.List;

public class ShopListInfo {

    /**
     * data : {"count":2,"list":[{"settlement_no":14735,"shop_id":4430,"tradecount":5,"item_fee_amount":"20.92","post_fee_amount":"5.75","refund_fee_amount":"0.00","commission_fee_amount":"0.00","settlement_fee_amount":"0.00","settlement_status":"no","account_start_time":1497974400,"account_end_time":1498578600,"settlement_time":0},{"settlement_no":14734,"shop_id":4430,"tradecount":10,"item_fee_amount":"41.84","post_fee_amount":"11.50","refund_fee_amount":"0.00","commission_fee_amount":"0.00","settlement_fee_amount":"0.00","settlement_status":"no","account_start_time":1497369600,"account_end_time":1497974400,"settlement_time":0}]}
     * errorcode : 0
     * msg : OK
     */

    private DataBean data;
    /**
     * Reads 0 when unset, the same as the sample's success value 0, so an unset field cannot be
     * told from that value.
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
         * count : 2
         * list : [{"settlement_no":14735,"shop_id":4430,"tradecount":5,"item_fee_amount":"20.92","post_fee_amount":"5.75","refund_fee_amount":"0.00","commission_fee_amount":"0.00","settlement_fee_amount":"0.00","settlement_status":"no","account_start_time":1497974400,"account_end_time":1498578600,"settlement_time":0},{"settlement_no":14734,"shop_id":4430,"tradecount":10,"item_fee_amount":"41.84","post_fee_amount":"11.50","refund_fee_amount":"0.00","commission_fee_amount":"0.00","settlement_fee_amount":"0.00","settlement_status":"no","account_start_time":1497369600,"account_end_time":1497974400,"settlement_time":0}]
         */

        private int count;
        /**
         * The getter returns the stored list itself, which is null until setList runs; no copy is
         * made either way.
         */
        private List<ListBean> list;

        /**
         * Independent of list: a count of 2 with a one-element list would be kept as is.
         */
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One settlement row; settlement_no identifies it, and in the sample rows 14735 and 14734
         * share shop_id 4430.
         */
        public static class ListBean {
            /**
             * settlement_no : 14735
             * shop_id : 4430
             * tradecount : 5
             * item_fee_amount : 20.92
             * post_fee_amount : 5.75
             * refund_fee_amount : 0.00
             * commission_fee_amount : 0.00
             * settlement_fee_amount : 0.00
             * settlement_status : no
             * account_start_time : 1497974400
             * account_end_time : 1498578600
             * settlement_time : 0
             */

            private int settlement_no;//结账ID
            private int shop_id;
            /**
             * Sample values 5 and 10 sit beside item_fee_amount "20.92" and "41.84"; the bean
             * stores both as given and computes nothing from them.
             */
            private int tradecount;
            /**
             * All five *_amount fields are Strings, so "0.00" keeps its decimals; summing them
             * needs parsing first, for example 20.92 plus 5.75 gives 26.67 once both are parsed.
             */
            private String item_fee_amount;
            private String post_fee_amount;
            private String refund_fee_amount;
            private String commission_fee_amount;
            private String settlement_fee_amount;
            /**
             * Text status; the sample carries "no" in both rows.
             */
            private String settlement_status;
            /**
             * The time fields are int. In the sample, row two runs from 1497369600 to 1497974400,
             * a gap of 604800, and that end equals row one's start. Row one's gap is 1498578600
             * minus 1497974400, which is 604200.
             */
            private int account_start_time;
            private int account_end_time;
            /**
             * The sample has 0 for both rows; an unset int also reads 0, so the two cases look
             * alike.
             */
            private int settlement_time;

            public int getSettlement_no() {
                return settlement_no;
            }

            public void setSettlement_no(int settlement_no) {
                this.settlement_no = settlement_no;
            }

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public int getTradecount() {
                return tradecount;
            }

            public void setTradecount(int tradecount) {
                this.tradecount = tradecount;
            }

            public String getItem_fee_amount() {
                return item_fee_amount;
            }

            public void setItem_fee_amount(String item_fee_amount) {
                this.item_fee_amount = item_fee_amount;
            }

            public String getPost_fee_amount() {
                return post_fee_amount;
            }

            public void setPost_fee_amount(String post_fee_amount) {
                this.post_fee_amount = post_fee_amount;
            }

            public String getRefund_fee_amount() {
                return refund_fee_amount;
            }

            public void setRefund_fee_amount(String refund_fee_amount) {
                this.refund_fee_amount = refund_fee_amount;
            }

            public String getCommission_fee_amount() {
                return commission_fee_amount;
            }

            public void setCommission_fee_amount(String commission_fee_amount) {
                this.commission_fee_amount = commission_fee_amount;
            }

            public String getSettlement_fee_amount() {
                return settlement_fee_amount;
            }

            public void setSettlement_fee_amount(String settlement_fee_amount) {
                this.settlement_fee_amount = settlement_fee_amount;
            }

            public String getSettlement_status() {
                return settlement_status;
            }

            public void setSettlement_status(String settlement_status) {
                this.settlement_status = settlement_status;
            }

            public int getAccount_start_time() {
                return account_start_time;
            }

            public void setAccount_start_time(int account_start_time) {
                this.account_start_time = account_start_time;
            }

            public int getAccount_end_time() {
                return account_end_time;
            }

            public void setAccount_end_time(int account_end_time) {
                this.account_end_time = account_end_time;
            }

            public int getSettlement_time() {
                return settlement_time;
            }

            public void setSettlement_time(int settlement_time) {
                this.settlement_time = settlement_time;
            }
        }
    }
}
