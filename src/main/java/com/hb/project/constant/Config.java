package com.hb.project.constant;

/**
 * Preference keys, extra/argument keys and the type values sent to the server.
 */
public class Config {

    /** Pref key of the accessToken; also the extra carrying the verifySms token. */
    public static final String TOKEN = "token";
    /** Pref key of the push alias. */
    public static final String LOGIN_ALIAS = "login_alias";
    /** Extra carrying LoginInfo's DataBean. */
    public static final String LOGIN_DATA = "login_data";
    /** Extra carrying the mobile number. */
    public static final String MONILE = "mobile";
    /** Extra: the tab a manage screen opens on. */
    public static final String FRAGMENT_ITEM = "fragment_item";
    /** Argument: a tab fragment's position. */
    public static final String FREGMENT_TYPE = "fragment_type";
    /** Argument: MarketingFragment's category id. */
    public static final String CAT_ID = "cat_id";
    /** Pref key (boolean, default true): show the splash pager. */
    public static final String TYPE_SPLASH = "type_splash";
    /** login_type of shop.user.login. */
    public static final String LOGIN_TYPE_NORMAL = "normal";
    /** vcode_type of shop.user.verifyAccount when registering. */
    public static final String TYPE_SP_REGISTER = "signup";
    /** vcode_type of shop.user.verifyAccount for a forgotten password. */
    public static final String TYPE_SP_FORGOT = "forgot";
    /** type of shop.user.sendSms / verifySms when registering. */
    public static final String TYPE_SIGNUP = "signup";
    /** type of shop.user.sendSms / verifySms for a forgotten password. */
    public static final String TYPE_FORGOT = "forgot";
    /** Pref key of the server origin, e.g. "http://127.0.0.1:8080"; HttpUtils sends every request there. */
    public static final String SERVER_ORIGIN = "server_origin";
}
