/*
 * Wraps the tracking reply in the usual data, errorcode and msg envelope. data holds the carrier
 * name, waybill code, a state text and a list of TrackerBean events. Each event is only a place
 * text and a time text, both kept as strings with no parsing.
 */
package com.hb.project.response;

import java.util.List;

/**
 * Reply of shop.order.logistics: the carrier, waybill, state and tracking events, oldest first.
 */
public class LogisticInfo {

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
        private String logi_name;
        private String logisticCode;
        /**
         * Kept as the reply's text; nothing here maps it to a fixed set of values.
         */
        private String state;
        /**
         * Follows the reply's order, so a view wanting the latest event reads the last element. It
         * is null if never set, and callers should also allow an empty list.
         */
        private List<TrackerBean> tracker;

        public String getLogi_name() {
            return logi_name;
        }

        public void setLogi_name(String logi_name) {
            this.logi_name = logi_name;
        }

        public String getLogisticCode() {
            return logisticCode;
        }

        public void setLogisticCode(String logisticCode) {
            this.logisticCode = logisticCode;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public List<TrackerBean> getTracker() {
            return tracker;
        }

        public void setTracker(List<TrackerBean> tracker) {
            this.tracker = tracker;
        }

        public static class TrackerBean {
            /**
             * The capitalised field names are used as they stand, and their getters and setters
             * are named after them.
             */
            private String AcceptStation;
            private String AcceptTime;

            public String getAcceptStation() {
                return AcceptStation;
            }

            public void setAcceptStation(String AcceptStation) {
                this.AcceptStation = AcceptStation;
            }

            public String getAcceptTime() {
                return AcceptTime;
            }

            public void setAcceptTime(String AcceptTime) {
                this.AcceptTime = AcceptTime;
            }
        }
    }
}
