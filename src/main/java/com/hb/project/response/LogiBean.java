/*
 * Two string fields with getter and setter pairs. Both stay null until set, so code reading
 * logi_no or logi_name must allow null.
 */
package com.hb.project.response;

/**
 * An order's logistics (OrderDetailInfo's logi), parsed again from its printed form.
 */
public class LogiBean {

    private String logi_no;
    private String logi_name;

    public String getLogi_no() {
        return logi_no;
    }

    public void setLogi_no(String logi_no) {
        this.logi_no = logi_no;
    }

    public String getLogi_name() {
        return logi_name;
    }

    public void setLogi_name(String logi_name) {
        this.logi_name = logi_name;
    }
}
