/*
 * Describes a transaction summary response whose data part has three sections: four period
 * summaries, a list of labelled series, and a list of per-item rows. Values flow in through
 * setters and out through getters unchanged; no method here computes, sorts or checks anything.
 * The four period beans have identical fields but are separate nested classes with no shared
 * supertype. Code reading them must handle each type by name, and an edit to one leaves the other
 * three as they were.
 */
package com.hb.project.response;

import java.util.List;

/**
 * Outer envelope of data, errorcode and msg, the same layout as the other response beans.
 */
public class TransacDataInfo {


    /**
     * data : {"sysDataInfo":{"yesterdayInfo":{"shop_id":83,"new_trade":1,"new_fee":43,"complete_fee":"174.57"},"beforInfo":{"shop_id":83,"new_trade":1,"new_fee":43,"complete_fee":"174.57"},"weekInfo":{"shop_id":83,"new_trade":3,"new_fee":129,"complete_fee":"274.57"},"monthInfo":{"shop_id":83,"new_trade":9,"new_fee":387,"complete_fee":"1274.57"}},"sysstat":[{"label":"1000","data":[["2017-03-03","0"],["2017-03-02","0"],["2017-03-01","0"]]},{"label":"2000","data":[["2017-03-03","20"],["2017-03-02","20"],["2017-03-01","10"],["2017-02-28","20"],["2017-02-27","10"],["2017-02-26","10"],["2017-02-25","40"]]},{"label":"3000","data":[["2017-03-03","1274.57"],["2017-03-02","0.00"],["2017-03-01","0.00"],["2017-02-28","0.00"],["2017-02-27","0.00"],["2017-02-26","274.57"],["2017-02-25","1000"]]}],"sysItemInfo":[{"shop_id":"83","item_id":"1555860995215","title":"1","pic_path":"http://images.example/63/6e/02781557051903897.jpg?","amountnum":"0","amountprice":1,"refundnum":"0","changingnum":"0"}]}
     * errorcode : 0
     * msg : OK
     */

    private DataBean data;
    /**
     * Reads 0 when unset, the same as the sample's success value.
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
     * Holds the three sections; each stays null until its setter runs, and each getter returns the
     * stored reference without a copy.
     */
    public static class DataBean {
        /**
         * sysDataInfo : {"yesterdayInfo":{"shop_id":83,"new_trade":1,"new_fee":43,"complete_fee":"174.57"},"beforInfo":{"shop_id":83,"new_trade":1,"new_fee":43,"complete_fee":"174.57"},"weekInfo":{"shop_id":83,"new_trade":3,"new_fee":129,"complete_fee":"274.57"},"monthInfo":{"shop_id":83,"new_trade":9,"new_fee":387,"complete_fee":"1274.57"}}
         * sysstat : [{"label":"1000","data":[["2017-03-03","0"],["2017-03-02","0"],["2017-03-01","0"]]},{"label":"2000","data":[["2017-03-03","20"],["2017-03-02","20"],["2017-03-01","10"],["2017-02-28","20"],["2017-02-27","10"],["2017-02-26","10"],["2017-02-25","40"]]},{"label":"3000","data":[["2017-03-03","1274.57"],["2017-03-02","0.00"],["2017-03-01","0.00"],["2017-02-28","0.00"],["2017-02-27","0.00"],["2017-02-26","274.57"],["2017-02-25","1000"]]}]
         * sysItemInfo : [{"shop_id":"83","item_id":"1555860995215","title":"1","pic_path":"http://images.example/63/6e/02781557051903897.jpg?","amountnum":"0","amountprice":1,"refundnum":"0","changingnum":"0"}]
         */

        private SysDataInfoBean sysDataInfo;
        /**
         * One SysstatBean per label; the sample has three, with 3, 7 and 7 entries, so series
         * lengths can differ.
         */
        private List<SysstatBean> sysstat;
        /**
         * Per-item rows in the order received; the sample holds one row, for item_id
         * 1555860995215.
         */
        private List<SysItemInfoBean> sysItemInfo;

        public SysDataInfoBean getSysDataInfo() {
            return sysDataInfo;
        }

        public void setSysDataInfo(SysDataInfoBean sysDataInfo) {
            this.sysDataInfo = sysDataInfo;
        }

        public List<SysstatBean> getSysstat() {
            return sysstat;
        }

        public void setSysstat(List<SysstatBean> sysstat) {
            this.sysstat = sysstat;
        }

        public List<SysItemInfoBean> getSysItemInfo() {
            return sysItemInfo;
        }

        public void setSysItemInfo(List<SysItemInfoBean> sysItemInfo) {
            this.sysItemInfo = sysItemInfo;
        }

        /**
         * Four fixed slots, one per period bean type, each set and read on its own; nothing
         * requires all four to be present.
         */
        public static class SysDataInfoBean {
            /**
             * yesterdayInfo : {"shop_id":83,"new_trade":1,"new_fee":43,"complete_fee":"174.57"}
             * beforInfo : {"shop_id":83,"new_trade":1,"new_fee":43,"complete_fee":"174.57"}
             * weekInfo : {"shop_id":83,"new_trade":3,"new_fee":129,"complete_fee":"274.57"}
             * monthInfo : {"shop_id":83,"new_trade":9,"new_fee":387,"complete_fee":"1274.57"}
             */

            private YesterdayInfoBean yesterdayInfo;
            /**
             * In the sample, beforInfo carries exactly the same numbers as yesterdayInfo; the bean
             * keeps them as two separate objects.
             */
            private BeforInfoBean beforInfo;
            private WeekInfoBean weekInfo;
            private MonthInfoBean monthInfo;

            /**
             * Returns the stored YesterdayInfoBean itself, so edits made through it change this
             * response; the other three period getters behave the same.
             */
            public YesterdayInfoBean getYesterdayInfo() {
                return yesterdayInfo;
            }

            public void setYesterdayInfo(YesterdayInfoBean yesterdayInfo) {
                this.yesterdayInfo = yesterdayInfo;
            }

            public BeforInfoBean getBeforInfo() {
                return beforInfo;
            }

            public void setBeforInfo(BeforInfoBean beforInfo) {
                this.beforInfo = beforInfo;
            }

            public WeekInfoBean getWeekInfo() {
                return weekInfo;
            }

            public void setWeekInfo(WeekInfoBean weekInfo) {
                this.weekInfo = weekInfo;
            }

            public MonthInfoBean getMonthInfo() {
                return monthInfo;
            }

            public void setMonthInfo(MonthInfoBean monthInfo) {
                this.monthInfo = monthInfo;
            }

            /**
             * Shape shared by all four period beans: shop_id and new_trade as int, new_fee and
             * complete_fee as double.
             */
            public static class YesterdayInfoBean {
                /**
                 * shop_id : 83
                 * new_trade : 1
                 * new_fee : 43
                 * complete_fee : 174.57
                 */

                private int shop_id;
                private int new_trade;
                /**
                 * new_fee arrives as a bare number, for example 43, and is held as 43.0 in a
                 * double.
                 */
                private double new_fee;
                /**
                 * The sample quotes complete_fee as text, "174.57", yet the field is a double, so
                 * the value is held as the nearest binary number rather than exact cents.
                 */
                private double complete_fee;

                public int getShop_id() {
                    return shop_id;
                }

                public void setShop_id(int shop_id) {
                    this.shop_id = shop_id;
                }

                public int getNew_trade() {
                    return new_trade;
                }

                public void setNew_trade(int new_trade) {
                    this.new_trade = new_trade;
                }

                public double getNew_fee() {
                    return new_fee;
                }

                public void setNew_fee(double new_fee) {
                    this.new_fee = new_fee;
                }

                public double getComplete_fee() {
                    return complete_fee;
                }

                public void setComplete_fee(double complete_fee) {
                    this.complete_fee = complete_fee;
                }
            }

            /**
             * Same four fields and types as YesterdayInfoBean; a field added to one period bean
             * must be added to each of the others by hand.
             */
            public static class BeforInfoBean {
                /**
                 * shop_id : 83
                 * new_trade : 1
                 * new_fee : 43
                 * complete_fee : 174.57
                 */

                private int shop_id;
                private int new_trade;
                private double new_fee;
                private double complete_fee;

                public int getShop_id() {
                    return shop_id;
                }

                public void setShop_id(int shop_id) {
                    this.shop_id = shop_id;
                }

                public int getNew_trade() {
                    return new_trade;
                }

                public void setNew_trade(int new_trade) {
                    this.new_trade = new_trade;
                }

                /**
                 * Values come back exactly as set; nothing relates them to the yesterday bean,
                 * even when the numbers match.
                 */
                public double getNew_fee() {
                    return new_fee;
                }

                public void setNew_fee(double new_fee) {
                    this.new_fee = new_fee;
                }

                public double getComplete_fee() {
                    return complete_fee;
                }

                public void setComplete_fee(double complete_fee) {
                    this.complete_fee = complete_fee;
                }
            }

            /**
             * The sample's week figures are new_trade 3 and new_fee 129, where 129 = 3 × 43.
             */
            public static class WeekInfoBean {
                /**
                 * shop_id : 83
                 * new_trade : 3
                 * new_fee : 129
                 * complete_fee : 274.57
                 */

                private int shop_id;
                private int new_trade;
                private double new_fee;
                private double complete_fee;

                public int getShop_id() {
                    return shop_id;
                }

                public void setShop_id(int shop_id) {
                    this.shop_id = shop_id;
                }

                public int getNew_trade() {
                    return new_trade;
                }

                public void setNew_trade(int new_trade) {
                    this.new_trade = new_trade;
                }

                /**
                 * Week and month fees are stored as delivered; this code does not sum them from
                 * daily values.
                 */
                public double getNew_fee() {
                    return new_fee;
                }

                public void setNew_fee(double new_fee) {
                    this.new_fee = new_fee;
                }

                public double getComplete_fee() {
                    return complete_fee;
                }

                public void setComplete_fee(double complete_fee) {
                    this.complete_fee = complete_fee;
                }
            }

            /**
             * The sample's month figures continue the pattern, 387 = 9 × 43, and complete_fee
             * 1274.57 exceeds the week's 274.57 by 1000.
             */
            public static class MonthInfoBean {
                /**
                 * shop_id : 83
                 * new_trade : 9
                 * new_fee : 387
                 * complete_fee : 1274.57
                 */

                private int shop_id;
                private int new_trade;
                private double new_fee;
                private double complete_fee;

                public int getShop_id() {
                    return shop_id;
                }

                public void setShop_id(int shop_id) {
                    this.shop_id = shop_id;
                }

                public int getNew_trade() {
                    return new_trade;
                }

                public void setNew_trade(int new_trade) {
                    this.new_trade = new_trade;
                }

                public double getNew_fee() {
                    return new_fee;
                }

                public void setNew_fee(double new_fee) {
                    this.new_fee = new_fee;
                }

                /**
                 * The sample's month complete_fee 1274.57 also appears as a value in the series
                 * labelled "3000", but no code links the two.
                 */
                public double getComplete_fee() {
                    return complete_fee;
                }

                public void setComplete_fee(double complete_fee) {
                    this.complete_fee = complete_fee;
                }
            }
        }

        /**
         * One labelled series; label is kept as text such as "1000" and is not parsed or mapped to
         * anything here.
         */
        public static class SysstatBean {
            /**
             * label : 1000
             * data : [["2017-03-03","0"],["2017-03-02","0"],["2017-03-01","0"]]
             */

            private String label;
            /**
             * Each inner list is one entry of two strings, a date text first and a value text
             * second such as "1274.57". Nothing enforces length two, and List.get(1) on a shorter
             * entry throws IndexOutOfBoundsException. The sample lists entries newest first, but
             * the bean keeps whatever order it is given and never sorts.
             */
            private List<List<String>> data;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public List<List<String>> getData() {
                return data;
            }

            /**
             * Stores the given outer list itself, and the inner lists are shared too, so later
             * changes by the caller show through getData.
             */
            public void setData(List<List<String>> data) {
                this.data = data;
            }

        }

        /**
         * Per-item row. The sample quotes shop_id, item_id and the counts as strings ("83", "0")
         * while the fields are int, item_id a long since the sample's exceeds int. amountprice
         * arrives as a bare number and is held in a double.
         */
        public static class SysItemInfoBean {
            /**
             * shop_id : 83
             * item_id : 1555860995215
             * title : 1
             * pic_path : http://images.example/63/6e/02781557051903897.jpg?
             * amountnum : 0
             * amountprice : 1
             * refundnum : 0
             * changingnum : 0
             */

            private int shop_id;
            private long item_id;
            private String title;
            /**
             * Text path held as given, with no format check; it is null until set.
             */
            private String pic_path;
            private int amountnum;
            private double amountprice;
            private int refundnum;
            /**
             * Like refundnum and amountnum, an int that reads 0 until set, which matches the
             * sample's "0".
             */
            private int changingnum;

            /**
             * shop_id is int here although the sample quotes "83"; the period beans hold the same
             * shop id 83 as a bare number.
             */
            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public long getItem_id() {
                return item_id;
            }

            public void setItem_id(long item_id) {
                this.item_id = item_id;
            }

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

            public int getAmountnum() {
                return amountnum;
            }

            public void setAmountnum(int amountnum) {
                this.amountnum = amountnum;
            }

            public double getAmountprice() {
                return amountprice;
            }

            /**
             * Stores a double, so the sample's bare 1 becomes 1.0.
             */
            public void setAmountprice(double amountprice) {
                this.amountprice = amountprice;
            }

            public int getRefundnum() {
                return refundnum;
            }

            public void setRefundnum(int refundnum) {
                this.refundnum = refundnum;
            }

            public int getChangingnum() {
                return changingnum;
            }

            public void setChangingnum(int changingnum) {
                this.changingnum = changingnum;
            }
        }
    }
}
