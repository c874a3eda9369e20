/*
 * Wraps a notification reply in the data, errorcode and msg envelope. data holds only a list of
 * ListBean items, each a title, a content text and a created_time int. There is no paging or type
 * field in the bean; the type chosen in the request shapes what the list holds.
 */
package com.hb.project.response;

import java.util.List;

/**
 * Reply of shop.im.notice: the notifications of one type ("1" trade, "2" logistics, "3" after-sales), newest first.
 */
public class NotifyMsgInfo {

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
         * Null when the reply omits list. An empty list and a null list need separate checks
         * before binding.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String title;
            private String content;
            /**
             * An int, while the DateUtils methods take a String, so it must become text first, for
             * example String.valueOf(created_time). A missing key leaves 0.
             */
            private int created_time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getCreated_time() {
                return created_time;
            }

            public void setCreated_time(int created_time) {
                this.created_time = created_time;
            }
        }
    }
}
