/*
 * Describes a shop statistics response: errorcode, msg and a data part of twelve counters, of
 * which ten are int, the fee total is a double and uv is a String. Values go in through setters
 * and come back unchanged through getters. Nothing computes, sums or validates them, and the only
 * nesting is TraceInfo holding one DataBean.
 */
package com.hb.project.response;

public class TraceInfo {

    /**
     * data : {"countNewTrade":0,"countNewTradeFee":0,"uv":"0","countShopBuyerPay":0,"countShopSend":0,"countShopRec":0,"countRefund":0,"countChanging":0,"countOnlyRefund":0,"countShopOnsaleItem":0,"countShopInstockItem":4,"storepolice":0}
     * errorcode : 0
     * msg : OK
     */

    private DataBean data;
    /**
     * As in the other response beans, an unset int reads 0, matching the sample's errorcode 0.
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

    /**
     * null until setData; the getter returns that same object, so counter changes made through it
     * alter this response.
     */
    public static class DataBean {
        /**
         * countNewTrade : 0
         * countNewTradeFee : 0
         * uv : 0
         * countShopBuyerPay : 0
         * countShopSend : 0
         * countShopRec : 0
         * countRefund : 0
         * countChanging : 0
         * countOnlyRefund : 0
         * countShopOnsaleItem : 0
         * countShopInstockItem : 4
         * storepolice : 0
         */

        private int countNewTrade;
        /**
         * double, so a fee such as 0.1 is held as the nearest binary value, not exactly; the
         * sample value is 0.
         */
        private double countNewTradeFee;
        /**
         * String because the sample quotes it as "0" while the other counters are bare numbers;
         * reading it as a number needs parsing.
         */
        private String uv;
        private int countShopBuyerPay;
        private int countShopSend;
        private int countShopRec;
        private int countRefund;
        private int countChanging;
        private int countOnlyRefund;
        private int countShopOnsaleItem;
        /**
         * The sample value is 4 while the on-sale counter is 0; the two are stored separately and
         * never compared.
         */
        private int countShopInstockItem;
        /**
         * Last counter; like the other int fields it reads 0 until set, so a missing value and a
         * zero look the same.
         */
        private int storepolice;

        public int getCountNewTrade() {
            return countNewTrade;
        }

        public void setCountNewTrade(int countNewTrade) {
            this.countNewTrade = countNewTrade;
        }

        public double getCountNewTradeFee() {
            return countNewTradeFee;
        }

        public void setCountNewTradeFee(double countNewTradeFee) {
            this.countNewTradeFee = countNewTradeFee;
        }

        public String getUv() {
            return uv;
        }

        public void setUv(String uv) {
            this.uv = uv;
        }

        public int getCountShopBuyerPay() {
            return countShopBuyerPay;
        }

        public void setCountShopBuyerPay(int countShopBuyerPay) {
            this.countShopBuyerPay = countShopBuyerPay;
        }

        public int getCountShopSend() {
            return countShopSend;
        }

        public void setCountShopSend(int countShopSend) {
            this.countShopSend = countShopSend;
        }

        public int getCountShopRec() {
            return countShopRec;
        }

        public void setCountShopRec(int countShopRec) {
            this.countShopRec = countShopRec;
        }

        public int getCountRefund() {
            return countRefund;
        }

        public void setCountRefund(int countRefund) {
            this.countRefund = countRefund;
        }

        public int getCountChanging() {
            return countChanging;
        }

        public void setCountChanging(int countChanging) {
            this.countChanging = countChanging;
        }

        public int getCountOnlyRefund() {
            return countOnlyRefund;
        }

        public void setCountOnlyRefund(int countOnlyRefund) {
            this.countOnlyRefund = countOnlyRefund;
        }

        public int getCountShopOnsaleItem() {
            return countShopOnsaleItem;
        }

        public void setCountShopOnsaleItem(int countShopOnsaleItem) {
            this.countShopOnsaleItem = countShopOnsaleItem;
        }

        public int getCountShopInstockItem() {
            return countShopInstockItem;
        }

        public void setCountShopInstockItem(int countShopInstockItem) {
            this.countShopInstockItem = countShopInstockItem;
        }

        public int getStorepolice() {
            return storepolice;
        }

        public void setStorepolice(int storepolice) {
            this.storepolice = storepolice;
        }
    }
}
