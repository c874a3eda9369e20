/*
 * Holds the shop's basic details: errorcode and msg beside data, which wraps shopInfo with the
 * logo, names, phone, type, description and opening time. The classes only store and return
 * values. They are filled by key name, and absent keys are left null or 0.
 */
package com.hb.project.response;

/**
 * Reply of shop.info.basicsGet: the shop's basic info. open_time is a seconds timestamp.
 */
public class BasicsInfo {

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
         * Null when the reply lacks it, so callers check it before reading its fields.
         */
        private ShopInfoBean shopInfo;

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public static class ShopInfoBean {
            private String shop_logo;
            /**
             * shop_name and shopname are separate keys and separate fields. Each getter returns
             * only its own, so the two can differ.
             */
            private String shop_name;
            private String mobile;
            /**
             * Shop type as text; no set of allowed values is enforced here.
             */
            private String shoptype;
            private String shopname;
            private String shop_descript;
            /**
             * Seconds fit in an int up to 2147483647. When converting to milliseconds, multiply by
             * 1000L, not 1000: for example, 1500000000 * 1000 overflows an int.
             */
            private int open_time;

            public String getShop_logo() {
                return shop_logo;
            }

            public void setShop_logo(String shop_logo) {
                this.shop_logo = shop_logo;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getShoptype() {
                return shoptype;
            }

            public void setShoptype(String shoptype) {
                this.shoptype = shoptype;
            }

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public String getShop_descript() {
                return shop_descript;
            }

            public void setShop_descript(String shop_descript) {
                this.shop_descript = shop_descript;
            }

            public int getOpen_time() {
                return open_time;
            }

            public void setOpen_time(int open_time) {
                this.open_time = open_time;
            }
        }
    }
}
