/*
 * Holds request parameter names as public string fields whose value equals the field's own name,
 * so a caller reads for example new ReqBaseInfo().mobile to get the key "mobile" rather than
 * typing the literal. No method touches these fields and they carry no state beyond that text.
 * Since none is static or final, an instance is needed, and any holder of that instance can
 * reassign a key for every later reader of it.
 */
package com.hb.project.reqInfo;

/**
 * Every field keeps the rule that its value is its own name, so renaming a field leaves the key
 * text unchanged and the two must be edited together to stay aligned.
 */
public class ReqBaseInfo {

    /**
     * 格式化
     */
    public String format="format";

    /**
     * 版本号
     */
    public String v = "v";

    /**
     *  远程方法名
     */
    public String method = "method";

    /**
     * 商家手机号
     */
    public String mobile = "mobile";

    /**
     * 登录密码
     */
    public String password = "password";

    /**
     * 确认密码
     */
    public String password_confirmation = "password_confirmation";

    /**
     * 商家店铺名称
     */
    public String name = "name";

    /**
     * 商家邮箱
     */
    public String email = "email";

    //编码 sifnup_token 编码：UTF-8 是否必须：是     参数值：商家注册(shopkeeper.create)成功返回的 sifnup_token       验证 sifnup_token 是否有效，该属性用于验证商家注册流程是否处于同一操作。

    public String sifnup_token = "sifnup_token";

    /**
     * 类型
     */
    public String vcode_type = "vcode_type";

    /**
     * 用来获取验证码的 token
     */
    public String send_sms_token = "send_sms_token";

    /**
     * 短信类型
     */
    public String type = "type";

    /**
     * Key with no description; like the others, its text is just the field name.
     */
    public String read = "read";

    /**
     * 登录账号
     */
    public String login_account = "login_account";

    /**
     * 注册token
     */
    public String signup_token = "signup_token";

    /**
     * 正确的验证码
     */
    public String vcode = "vcode";

    /**
     * 登录名
     */
    public String loginname = "loginname";

    /**
     * 登录类型
     */
    public String login_type = "login_type";

    /**
     * 登录token
     */
    public String login_token = "login_token";

    /**
     * 重置token
     */
    public String forgot_token = "forgot_token";

    /**
     * 访问token
     */
    public String accessToken = "accessToken";

    /**
     * 页数
     */
    public String page_no = "page_no";

    /**
     * 搜索关键字
     */
    public String search_keywords = "search_keywords";

    /**
     * 审核状态
     */
    public String approve_status = "approve_status";

    /**
     * 排序
     */
    public String orderBy = "orderBy";

    /**
     * 字段
     */
    public String fields = "fields";

    /**
     * 页面数量
     */
    public String page_size = "page_size";

    /**
     * 商品编码
     */
    public String item_id = "item_id";

    /**
     * 旧密码
     */
    public String password_old = "password_old";

    /**
     * 问题
     */
    public String question = "question";

    /**
     * 电话
     */
    public String tel = "tel";

    /**
     * 交易编号
     */
    public String tid = "tid";

    /**
     * 买家im账号
     */
    public String im_account = "im_account";

    /**
     * 售后处理状态
     */
    public String status = "status";

    /**
     * 接收人电话
     */
    public String receiver_mobile = "receiver_mobile";

    /**
     * 接收人电话
     */
    public String receiver_phone = "receiver_phone";

    /**
     * 接收人名
     */
    public String receiver_name = "receiver_name";

    /**
     * From here down the keys have no description; each value is still its own field name, for
     * example user_name holds "user_name".
     */
    public String user_name = "user_name";

    public String logi_no = "logi_no";

    public String corp_code = "corp_code";

    public String post_fee = "post_fee";

    /**
     * The key "order" is separate from orderBy above; the two differ in text and in case, so each
     * sends its own parameter name.
     */
    public String order = "order";

    public String progress = "progress";

    public String aftersales_bn = "aftersales_bn";

    public String aftersales_type = "aftersales_type";

    public String check_result = "check_result";

    public String shop_explanation = "shop_explanation";

    public String total_price = "total_price";

    public String refunds_reason = "refunds_reason";


    public String cat_id = "cat_id";


    public String shop_memo = "shop_memo";

    //样本平台注册id
    public String regid ="regid";


}
