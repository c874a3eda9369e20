/*
 * Models the login reply as an envelope of data, errorcode and msg, with the login fields in the
 * nested DataBean. The envelope itself is not Serializable; only DataBean is, so only data can
 * travel as an Intent extra.
 */
package com.hb.project.response;

import java.io.Serializable;

/**
 * Reply of shop.user.login. Its DataBean goes into an Intent (Config.LOGIN_DATA), so it is Serializable.
 */
public class LoginInfo {

    /**
     * Null until set, so check it before reading accessToken or the other DataBean fields.
     */
    private DataBean data;
    /**
     * A primitive int, so a reply without errorcode leaves it at 0, not null.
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
     * Declares no serialVersionUID, so Java derives one from the class shape. Adding or renaming a
     * field changes that value and breaks reading a copy serialized earlier.
     */
    public static class DataBean implements Serializable {
        private String accessToken;
        private String im_account;
        private String im_password;
        private String alias;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getIm_account() {
            return im_account;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public String getIm_password() {
            return im_password;
        }

        public void setIm_password(String im_password) {
            this.im_password = im_password;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }
}
