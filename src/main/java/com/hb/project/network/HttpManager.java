/*
 * Builds and dispatches every shop API request from one shared instance by turning typed Java
 * arguments into a string-keyed parameter map. Each public method starts from getMap, which seeds
 * the format and version entries. It then adds a method name that selects the server action and
 * puts its own arguments under key names taken from a fresh ReqBaseInfo. Account-bound actions
 * also add the token read from PrefManager at that moment. The finished map, the caller's listener
 * and requestCode go to a new HttpUtils, whose get call returns the okhttp3 Call; no request data
 * survives between calls.
 */
package com.hb.project.network;

import com.hb.project.constant.Config;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.reqInfo.ReqBaseInfo;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.PrefManager;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Every request method follows one template: get a seeded map, add the method name and arguments,
 * optionally add the token, then hand off inside a try. Adding an endpoint means copying one
 * method and changing the method string and the puts. The base URL is repeated as a literal in
 * each method.
 */
public class HttpManager extends HttpAddress{
    /**
     * Created lazily by getInstance and never reset, so all callers share it; apart from the log
     * tag it holds no fields, which is why one instance can serve every caller.
     */
    private static HttpManager mInstance;
    /**
     * Log tag used by verifySms, resetP, updatePwd and sendConfirm; aftersalescheck and aftersales
     * pass their own literal tags instead.
     */
    private String TAG = "requset1";
    /**
     * Private so the only way to obtain an instance is through getInstance.
     */
    private HttpManager(){}
    /**
     * Checks for null once without locking, so after the first creation a call costs only a field
     * read. It then re-checks inside the class lock, so threads racing on the first call end up
     * with the instance created inside the lock.
     */
    public static HttpManager getInstance(){
        if (mInstance==null){
            synchronized (HttpManager.class){
                // Second check is needed because another thread may have created the instance
                // while this one waited for the lock.
                if (mInstance==null){
                    mInstance = new HttpManager();
                }
            }
        }
        return mInstance;
    }
    /**
     * Sends credentials without an access token, since none is read here. The map ends up with
     * seven entries: format, v, method and the four arguments. Returns null instead of a Call if
     * anything throws while the map is built or the request is handed off, so callers must check
     * the result before using or cancelling it.
     */
    public Call login(HttpListener listener, String loginname, String password, String loginType,String loginToken, int requestCode){
        // A new map per call, so concurrent requests never share or overwrite each other's
        // parameters.
        HashMap<String,String> map = getMap();
        // ReqBaseInfo serves here only as a source of key names; its fields are read as map keys
        // and the object itself is never passed on.
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            // HashMap accepts null values, so a null argument is stored as is and its handling is
            // left to HttpUtils.
            map.put(content.loginname,loginname);
            map.put(content.password,password);
            map.put(content.login_type,loginType);
            map.put(content.login_token,loginToken);
            // The method entry names the server action; nearly every method sends to the same URL
            // and relies on this value alone to tell the actions apart.
            map.put(content.method, "shop.user.login");
            // The hand-off sits inside the try, so an exception thrown by HttpUtils is caught as
            // well and turned into a null return.
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);

        } catch (Exception e) {
            // Failures are only printed, and this method never calls the listener itself, so a
            // caller waiting on the listener gets no callback from this path.
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Unauthenticated check keyed by mobile number and vcodeType. The method entry is put first
     * here, unlike login, but put order has no effect on a HashMap unless two keys are equal.
     */
    public Call verifyAccount(HttpListener listener, String mobile, String vcodeType,int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.user.verifyAccount");
            map.put(content.mobile,mobile);
            map.put(content.vcode_type,vcodeType);
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Carries sendSmsToken supplied by the caller rather than the stored access token. The type
     * argument goes under the same key that verifySms, notice and others use.
     */
    public Call sendSms(HttpListener listener, String mobile, String type, String sendSmsToken, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.user.sendSms");
            map.put(content.mobile,mobile);
            map.put(content.send_sms_token,sendSmsToken);
            map.put(content.type,type);
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the mobile number, the code the user entered and its type with no stored token.
     */
    public Call verifySms(HttpListener listener, String mobile, String vcode, String type,  int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.user.verifySms");
            map.put(content.mobile,mobile);
            map.put(content.vcode,vcode);
            map.put(content.type,type);
            // Logs only the key set, so the log shows which parameters were sent but not their
            // values.
            LogUtil.d(TAG, "map::"+map.keySet());
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Largest unauthenticated request: the two base entries, the method and seven arguments make
     * ten map entries. Both password and password_confirmation are sent as given, and no
     * comparison between them happens in this method.
     */
    public Call signup(HttpListener listener, String mobile, String login_account, String password, String password_confirmation,
                       String name, String email, String signup_token, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.user.signup");
            map.put(content.mobile,mobile);
            map.put(content.login_account,login_account);
            map.put(content.password,password);
            map.put(content.password_confirmation,password_confirmation);
            map.put(content.name,name);
            map.put(content.email,email);
            map.put(content.signup_token,signup_token);
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Identifies the account by mobile plus forgot_token instead of reading a stored token, so
     * this request does not depend on an earlier login in the app.
     */
    public Call resetP(HttpListener listener, String mobile, String forgot_token, String password,String password_confirmation,int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.user.resetPwd");
            map.put(content.mobile,mobile);
            map.put(content.password,password);
            map.put(content.password_confirmation,password_confirmation);
            map.put(content.forgot_token,forgot_token);
            // Same key-only logging as verifySms, so the new password values do not appear in this
            // log line.
            LogUtil.d(TAG, "map::"+map.keySet());
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Sends just the method and the stored token. Like every token-bearing method, it reads
     * preferences on each call, so a token saved after login is picked up here with no extra step.
     */
    public Call trace(HttpListener listener, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.index.trace");
            // Token is looked up at call time under Config.TOKEN rather than cached in this
            // singleton, so the value sent always reflects what PrefManager holds at that moment.
            map.put(content.accessToken, PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Same shape as trace: method plus current token, with no caller-supplied filters.
     */
    public Call itemList(HttpListener listener, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.index.itemList");
            map.put(content.accessToken, PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Requests a signature for the method name shop.im.signature; only the token identifies the
     * account.
     */
    public Call signature(HttpListener listener, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.im.signature");
            map.put(content.accessToken, PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Sends the current token; this method does not clear the stored token, so later calls will
     * still read the same value unless it is changed elsewhere.
     */
    public Call logout(HttpListener listener, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method,"shop.user.logout");
            map.put(content.accessToken, PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * page_no and page_size are strings passed straight through. For example, page 2 with 20 per
     * page gives six entries: format, v, method, the token, page_no "2" and page_size "20".
     */
    public Call shoplist(HttpListener listener, String page_no, String page_size, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.clearing.list");
            map.put(content.accessToken, PrefManager.getPrefString(Config.TOKEN, ""));
            map.put(content.page_no,page_no);
            map.put(content.page_size,page_size);
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Token-only request, identical in shape to trace apart from the method name.
     */
    public Call basicsGet(HttpListener listener, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method,"shop.info.basicsGet");
            map.put(content.accessToken, PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * The token is added after item_id here while most methods add it earlier; the map does not
     * keep insertion order, so this difference has no effect.
     */
    public Call shopdelete(HttpListener listener, String item_id, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method,"shop.item.delete");
            map.put(content.item_id,item_id);
            map.put(content.accessToken, PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * No token is sent, so this request does not depend on a login.
     */
    public Call indexPage(HttpListener listener, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method,"shop.information.indexPage");
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Sends the old password alongside the new pair plus the token, so the account comes from the
     * token and the old password travels as a separate parameter.
     */
    public Call updatePwd(HttpListener listener, String password_old, String password, String password_confirmation, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method,"shop.user.updatePwd");
            map.put(content.password_old,password_old);
            map.put(content.password,password);
            map.put(content.password_confirmation,password_confirmation);
            map.put(content.accessToken, PrefManager.getPrefString(Config.TOKEN, ""));
            // Key-only logging again, which keeps the three password values out of this log line.
            LogUtil.d(TAG, "map::"+map.keySet());
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the shipment number, carrier code and after-sales number, plus the token, as separate
     * entries.
     */
    public Call sendConfirm(HttpListener listener, String logi_no, String corp_code, String aftersales_bn, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method,"shop.aftersales.sendConfirm");
            map.put(content.logi_no,logi_no);
            map.put(content.corp_code,corp_code);
            map.put(content.aftersales_bn,aftersales_bn);
            map.put(content.accessToken, PrefManager.getPrefString(Config.TOKEN, ""));
            LogUtil.d(TAG, "map::"+map.keySet());
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Puts name, email, tel and question in a different order from the parameter list; because
     * they go into a HashMap, that order does not change what is sent.
     */
    public Call submit(HttpListener listener, String question, String name, String email, String tel, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method,"shop.advice.submit");
            map.put(content.name,name);
            map.put(content.email,email);
            map.put(content.tel,tel);
            map.put(content.question,question);
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Unauthenticated, like indexPage, and differs only in the method name.
     */
    public Call shopindex(HttpListener listener,  int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method,"shop.information.index");
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Paged like shoplist, so page 3 with size 10 gives the same six-entry map with "3" and "10"
     * as the paging values.
     */
    public Call articleList(HttpListener listener, String page_no, String page_size, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method,"shop.information.articleList");
            map.put(content.page_no,page_no);
            map.put(content.page_size,page_size);
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Adds cat_id to the paging pair and fills the fields entry with a fixed value rather than a
     * caller argument, unlike orderlist, which takes fields from the caller.
     */
    public Call infoList(HttpListener listener, String page_no, String page_size, String cat_id, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method,"shop.information.infoList");
            map.put(content.page_no,page_no);
            map.put(content.page_size,page_size);
            map.put(content.cat_id,cat_id);
            map.put(content.fields,"");
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Token-only request for the category list; its cat_id values are the kind infoList expects,
     * though nothing here links the two.
     */
    public Call catList(HttpListener listener, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method,"shop.information.catList");
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Sends the caller's regid together with the token so the server can tie the value to the
     * logged-in account.
     */
    public Call shopregid(HttpListener listener, String regid, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.im.regid");
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            map.put(content.regid,regid);
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Four caller filters, type, read and the paging pair, are passed unchanged as strings; with
     * the method, token and base entries the map holds eight entries.
     */
    public Call notice(HttpListener listener, String type, String read, String page_no, String page_size, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.im.notice");
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            map.put(content.type,type);
            map.put(content.read,read);
            map.put(content.page_no,page_no);
            map.put(content.page_size,page_size);
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Looks up a single order by tid; the same tid key is used by orderdetail, setMemo, delivery,
     * logistics and modifyPrice.
     */
    public Call deliveryDetail(HttpListener listener,  String tid, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method,"shop.order.deliveryDetail");
            map.put(content.tid,tid);
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Same parameters as deliveryDetail; only the method name differs.
     */
    public Call orderdetail(HttpListener listener, String tid, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.order.detail");
            map.put(content.tid,tid);
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Looks up an after-sales record by its number, the same key used by sendConfirm and
     * aftersalescheck.
     */
    public Call detail(HttpListener listener, String aftersales_bn, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.aftersales.detail");
            map.put(content.aftersales_bn,aftersales_bn);
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Sends item_id and type together; type shares its key with the other methods that take a type
     * argument.
     */
    public Call itemstatus(HttpListener listener,String item_id, String type, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.item.status");
            map.put(content.item_id,item_id);
            map.put(content.type,type);
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * shop_memo is passed as given, so any length or encoding limits are left to HttpUtils and the
     * server.
     */
    public Call setMemo(HttpListener listener, String tid, String shop_memo, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.order.setMemo");
            map.put(content.tid,tid);
            map.put(content.shop_memo,shop_memo);
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Six caller values plus the method, the token and the two base entries give ten entries.
     * total_price travels as a string, so its number format is whatever the caller built.
     */
    public Call aftersalescheck(HttpListener listener, String aftersales_bn,String aftersales_type
            , String check_result,String shop_explanation,String total_price,String refunds_reason, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.aftersales.check");
            map.put(content.aftersales_bn,aftersales_bn);
            map.put(content.aftersales_type,aftersales_type);
            map.put(content.check_result,check_result);
            map.put(content.shop_explanation,shop_explanation);
            map.put(content.total_price,total_price);
            map.put(content.refunds_reason,refunds_reason);
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            // Uses its own literal tag rather than TAG, so filtering logs by TAG will not show
            // this line.
            LogUtil.d("aftersalescheck","=map=>"+map.keySet());
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Sends tid, shipment number and carrier code with the token; the carrier codes come from a
     * list such as dlycorp returns, but nothing here checks them.
     */
    public Call delivery(HttpListener listener, String tid, String logi_no, String corp_code, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.order.delivery");
            map.put(content.tid,tid);
            map.put(content.logi_no,logi_no);
            map.put(content.corp_code,corp_code);
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Same tid-plus-token shape as orderdetail, selecting the logistics action.
     */
    public Call logistics(HttpListener listener,String tid,int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.order.logistics");
            map.put(content.tid,tid);
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Token-only request, no filters.
     */
    public Call dlycorp(HttpListener listener, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.order.dlycorp");
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * A single type argument selects which statistics to return; it is sent unchanged.
     */
    public Call getStatData(HttpListener listener, String type, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.data.getStatData");
            map.put(content.type,type);
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * order is a single string, so any per-item structure must already be encoded by the caller
     * before it reaches the map.
     */
    public Call modifyPrice(HttpListener listener,String tid, String post_fee,String order, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.order.modifyPrice");
            map.put(content.tid, tid);
            map.put(content.post_fee, post_fee);
            map.put(content.order, order);
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Combines caller filters and paging with a fixed sort and a fixed field list, giving nine
     * entries with the base pair, method and token.
     */
    public Call goodsList(HttpListener listener, String search_keywords, String approve_status,String page_no, String page_size, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.item.list");
            map.put(content.search_keywords,search_keywords);
            map.put(content.approve_status,approve_status);
            map.put(content.page_no, page_no);
            map.put(content.page_size, page_size);
            // Sort order is fixed to newest modification first, with list time breaking ties;
            // callers cannot change it through this method.
            map.put(content.orderBy, "modified_time desc,list_time desc");
            // Field list is fixed as well, so only the fields named here are requested.
            map.put(content.fields, "title,price");
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Paged after-sales list filtered by progress; the three values are also written to the log
     * below.
     */
    public Call aftersales(HttpListener listener, String progress, String page_no, String page_size, int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.aftersales.list");
            map.put(content.progress, progress);
            map.put(content.page_no,page_no);
            map.put(content.page_size,page_size);
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            // Unlike the key-set logs elsewhere, these lines print the argument values themselves.
            LogUtil.d("aftersales","==progress=="+progress);
            LogUtil.d("aftersales","==page_no=="+page_no);
            LogUtil.d("aftersales","==page_size=="+page_size);
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Takes ten filter, paging and field arguments; with the method, the token and the two base
     * entries, the map holds fourteen entries. Every argument is put even when null, since nothing
     * here checks them.
     */
    public Call orderlist(HttpListener listener, String tid, String im_account,String status, String receiver_mobile, String receiver_phone,
    String receiver_name,String user_name,String page_no, String page_size, String fields,  int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.order.list");
            map.put(content.tid, tid);
            map.put(content.im_account, im_account);
            map.put(content.status, status);
            map.put(content.receiver_mobile, receiver_mobile);
            map.put(content.receiver_phone, receiver_phone);
            map.put(content.receiver_name, receiver_name);
            map.put(content.user_name, user_name);
            map.put(content.page_no,page_no);
            map.put(content.page_size,page_size);
            map.put(content.fields, fields);
            map.put(content.accessToken,  PrefManager.getPrefString(Config.TOKEN, ""));
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Fetches content without a token, like license.
     */
    public Call privacy(HttpListener listener,int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.user.privacy");
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Same shape as privacy with a different method name.
     */
    public Call license(HttpListener listener,int requestCode){
        HashMap<String,String> map = getMap();
        ReqBaseInfo content = new ReqBaseInfo();
        try {
            map.put(content.method, "shop.user.license");
            return new HttpUtils().get("https://shop.example/index.php/shopapi", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * The only request sent to a different URL and the only one with no method entry, so its map
     * holds just format and v.
     */
    public Call checkstatus(HttpListener listener,int requestCode){
        HashMap<String,String> map = getMap();
        try {
            return new HttpUtils().get( "https://shop.example/getUserByGet", listener,map ,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns a fresh map each time, so no request can change another's parameters. Every request
     * starts with these two entries, and a later put under the same key would replace them.
     */
    private HashMap<String,String> getMap(){
        HashMap<String,String> map = new HashMap<>();
        map.put("format","json");
        map.put("v","v1");
        return map;
    }
}
