/*
 * Wraps HttpManager requests for account, SMS, order, after-sales and notice calls behind static
 * methods, each of which checks connectivity before sending and shows a toast instead when
 * offline. Most success callbacks parse the reply as JSON, read its "errorcode" and "msg", store
 * the text in the shared message field and post message 100 to mHandler, which later shows that
 * text as a toast. When the error code is zero, the supplied DataListener is called, mostly with
 * an empty string or the raw reply. A JSON exception in a callback is printed and swallowed, so
 * neither the listener nor the toast fires for that reply.
 */
package com.hb.project.network;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.hb.project.constant.Config;
import com.hb.project.listener.DataListener;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.response.NotifyMsgInfo;
import com.hb.project.response.WuLiuInfo;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.NetUtil;
import com.hb.project.utils.PrefManager;
import com.hb.project.utils.StringUtils;
import com.hb.project.utils.ToastUtil;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {

	/**
	 * Shared by every response callback and read only in mHandler, so the toast shows whatever
	 * text the field holds when message 100 is handled; a reply handled in between can replace it.
	 */
	private static String message;

	@SuppressLint("HandlerLeak")
	private static Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			// Only what 100 acts; other codes such as the 300 posted by later methods pass through
			// the switch with no effect here.
			case 100:
				if (!StringUtils.isEmpty(message)) {
					ToastUtil.showLong(message);
				}

				break;
			}
		}
	};

	/**
	 * 验证账户
	 */
	public static void getVerifyAccountToken(final String mobile, final String vcodeType, final DataListener listener) {
		// When offline no request is sent and the listener is never called, so callers see only
		// the toast.
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().verifyAccount(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("getVerifyAccountToken", "===resultData===" + resultData.getDataStr());
					try {
						JSONObject json = new JSONObject(resultData.getDataStr());
						message = json.getString("msg");
						// getString also returns numeric JSON values as text, so both 0 and "0"
						// from the server match the "0" comparison below.
						String errorcode = json.getString("errorcode");
						if ("0".equals(errorcode)) {
							JSONObject data = json.getJSONObject("data");
							if (listener != null) {
								// On success the listener gets data.verifyAccount_token; on any
								// other code it gets "", so callers can treat an empty string as a
								// failed check.
								listener.onDataLisener(data.getString("verifyAccount_token"));
							}
						} else {
							if (listener != null) {
								listener.onDataLisener("");
							}
						}
						// Posted after the listener runs, so any UI change the listener makes
						// comes before the queued toast.
						mHandler.sendEmptyMessage(100);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				// Transport failures are ignored: no listener call and no toast.
				public void onFailure(int requestCode, Request request, int errCode) {
				}

			}, mobile, vcodeType, 0);
		} else {
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}


	/**
	 * 发送验证码
	 */
	public static void sendSms(final String mobile, final String type, final String sendSmsToken, final DataListener listener) {
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().sendSms(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("sendSms", "===resultData===" + resultData.getDataStr());
					try {
						JSONObject json = new JSONObject(resultData.getDataStr());
						message = json.getString("msg");
						String errorcode = json.getString("errorcode");
						// getJSONObject throws when "data" is absent, so a reply without it jumps
						// to the catch and shows no toast even for error codes.
						JSONObject data = json.getJSONObject("data");
						if ("0".equals(errorcode)&&data != null) {
							// On success the inner data.msg replaces the top-level msg, so the
							// toast shows the more specific text.
							message = data.getString("msg");
							if (listener != null) {
								listener.onDataLisener("");
							}
						}
						mHandler.sendEmptyMessage(100);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				public void onFailure(int requestCode, Request request, int errCode) {

				}

			}, mobile, type, sendSmsToken, 0);
		} else {
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

	/**
	 * 验证验证码
	 */
	public static void verifySms(final String mobile, final String veryCode, final String type, final DataListener listener) {
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().verifySms(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("verifySms", "===resultData===" + resultData.getDataStr());
					try {
						JSONObject json = new JSONObject(resultData.getDataStr());
						String dataCode = json.getString("errorcode");
						// Unlike the account check, a nonzero code does not call the listener at
						// all, so callers wait for a token that never comes.
						if ("0".equals(dataCode)) {
							JSONObject data = json.getJSONObject("data");
							if (listener != null) {
								// The verifySms_token from data is the value passed on for the
								// next step.
								listener.onDataLisener(data.getString("verifySms_token"));
							}
						}
						// Read after the listener call, so if "msg" is missing the listener has
						// already run but no toast is posted.
						message = json.getString("msg");
						mHandler.sendEmptyMessage(100);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				public void onFailure(int requestCode, Request request, int errCode) {

				}

			}, mobile, veryCode, type, 0);
		} else {
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

	/**
	 * 登录
	 */
	public static void login(String account, String pwd, String loginType, String loginToken, final DataListener listener) {
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().login(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("login", "===resultData===" + resultData.getDataStr());
					try {
						JSONObject json = new JSONObject(resultData.getDataStr());
						message = json.getString("msg");
						// The toast is posted before the code is checked, so failed logins also
						// show the server's msg.
						mHandler.sendEmptyMessage(100);
						String dataCode = json.getString("errorcode");
						if ("0".equals(dataCode)) {
							// The whole raw reply is passed, not just data, so callers must parse
							// it themselves.
							listener.onDataLisener(resultData.getDataStr());
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				public void onFailure(int requestCode, Request request, int errCode) {

				}

			}, account, pwd, loginType, loginToken, 0);
		} else {
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

	/**
	 * 退出登录
	 */
	public static void logout(final DataListener listener) {
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().logout(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("logout", "===resultData===" + resultData.getDataStr());
					try {
						JSONObject json = new JSONObject(resultData.getDataStr());
						message = json.getString("msg");
						String dataCode = json.getString("errorcode");
						JSONObject data = json.getJSONObject("data");
						// Same rule as sendSms: data must exist or the catch skips the toast, and
						// on success data.msg is shown instead of the top-level msg.
						if ("0".equals(dataCode)&&data != null) {
							message = data.getString("msg");
							if (listener != null) {
								listener.onDataLisener("");
							}
						}
						mHandler.sendEmptyMessage(100);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				public void onFailure(int requestCode, Request request, int errCode) {

				}

			}, 0);
		} else {
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

	/**
	 * 修改密码
	 */
	public static void updatePwd(String old_pwd, String new_pwd, String password_confirmation, final DataListener listener) {
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().updatePwd(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("updatePwd", "===resultData===" + resultData.getDataStr());
					try {
						JSONObject json = new JSONObject(resultData.getDataStr());
						message = json.getString("msg");
						String errorcode = json.getString("errorcode");
						JSONObject data = json.getJSONObject("data");
						// A zero code with a data object leads to a listener call with "" and the
						// inner msg shown as the toast.
						if ("0".equals(errorcode)&&data != null) {
							message = data.getString("msg");
							if (listener != null) {
								listener.onDataLisener("");
							}
						}
						mHandler.sendEmptyMessage(100);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				public void onFailure(int requestCode, Request request, int errCode) {

				}

			}, old_pwd, new_pwd, password_confirmation, 0);
		} else {
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

	/**
	 * 确认交易
	 */
	public static void sendConfirm(final String logi_no, String corp_code, String aftersales_bn, final DataListener listener) {
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().sendConfirm(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("updatePwd", "===resultData===" + resultData.getDataStr());
					try {
						JSONObject json = new JSONObject(resultData.getDataStr());
						message = json.getString("msg");
						String errorcode = json.getString("errorcode");
						JSONObject data = json.getJSONObject("data");
						// Same flow as updatePwd; the listener only learns that the confirmation
						// succeeded, with no payload.
						if ("0".equals(errorcode)&&data != null) {
							message = data.getString("msg");
							if (listener != null) {
								listener.onDataLisener("");
							}
						}
						mHandler.sendEmptyMessage(100);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				public void onFailure(int requestCode, Request request, int errCode) {

				}

			}, logi_no, corp_code, aftersales_bn, 0);
		} else {
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

	/**
	 * 处理售后
	 */
	public static void submit(String question, String name, String email, String tel, final DataListener listener) {
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().submit(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("updatePwd", "===resultData===" + resultData.getDataStr());
					try {
						JSONObject json = new JSONObject(resultData.getDataStr());
						message = json.getString("msg");
						mHandler.sendEmptyMessage(100);
						// getInt also converts a numeric string, so "0" and 0 both give 0.
						int errorcode = json.getInt("errorcode");

						// The listener is called with "" only when the code is 0 and a listener
						// was given.
						if (errorcode == 0 & listener != null) {
							listener.onDataLisener("");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				public void onFailure(int requestCode, Request request, int errCode) {

				}

			}, question, name, email, tel, 0);
		} else {
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

	/**
	 * 获取物流
	 */
	public static void getWuLiuData(final DataListener listener) {
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().dlycorp(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("getWuLiuData", "===dlycorp===" + resultData.getDataStr());
					try {
						Gson gson = new Gson();
						// Gson maps the whole reply into WuLiuInfo; fromJson returns null for
						// empty input, which the null check covers.
						WuLiuInfo wuliuinfo = gson.fromJson(resultData.getDataStr(), WuLiuInfo.class);
						if (wuliuinfo != null && wuliuinfo.getErrorcode() == 0) {
							if (listener != null) {
								// Unlike most methods, the listener receives the parsed data
								// object rather than a string.
								listener.onDataLisener(wuliuinfo.getData());
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				public void onFailure(int requestCode, Request request, int errCode) {
					// Posts 300 on failure, which mHandler's switch does not act on.
					mHandler.sendEmptyMessage(300);
				}

			}, 0);
		} else {
			// Same 300 post as the failure path, followed by the offline toast.
			mHandler.sendEmptyMessage(300);
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

	/**
	 * 发货
	 */
	public static void delivery(String order_id, String logi_no, String corp_code, final DataListener listener) {
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().delivery(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("delivery", "===delivery===" + resultData.getDataStr());
					try {
						JSONObject json = new JSONObject(resultData.getDataStr());
						message = json.getString("msg");
						String errorcode = json.getString("errorcode");
						JSONObject data = json.getJSONObject("data");
						// A missing data object throws before the toast, so both the message and
						// the listener call depend on it.
						if ("0".equals(errorcode)&&data != null) {

							message = data.getString("msg");
							if (listener != null) {
								listener.onDataLisener("");
							}
						}
						mHandler.sendEmptyMessage(100);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				public void onFailure(int requestCode, Request request, int errCode) {
					mHandler.sendEmptyMessage(300);
				}

			}, order_id, logi_no, corp_code, 0);
		} else {
			mHandler.sendEmptyMessage(300);
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

	/**
	 * 修改价格
	 */
	public static void modifyPrice(String order_id, String post_fee, String order, final DataListener listener) {
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().modifyPrice(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("modifyPrice", "===modifyPrice===" + resultData.getDataStr());
					try {
						JSONObject json = new JSONObject(resultData.getDataStr());
						// No message is set or posted unless the code is 0, so a failed price
						// change shows no toast.
						int errorcode = json.getInt("errorcode");
						if (errorcode == 0) {
							JSONObject data = json.getJSONObject("data");
							message = data.getString("msg");
							// The toast is queued before the listener runs, using data.msg.
							mHandler.sendEmptyMessage(100);
							if (listener != null) {
								listener.onDataLisener("");
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				public void onFailure(int requestCode, Request request, int errCode) {
					mHandler.sendEmptyMessage(300);
				}

			}, order_id, post_fee, order, 0);
		} else {
			mHandler.sendEmptyMessage(300);
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

	/**
	 * 理赔退款
	 */
	public static void itemstatus(final String item_id, String type, final DataListener listener) {
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().itemstatus(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("itemstatus", "===itemstatus===" + resultData.getDataStr());
					try {
						JSONObject json = new JSONObject(resultData.getDataStr());
						message = json.getString("msg");
						int errorcode = json.getInt("errorcode");
						// On code 0 the inner data.msg replaces the top-level msg; otherwise the
						// top-level msg is toasted.
						if (errorcode == 0) {
							JSONObject data = json.getJSONObject("data");
							message = data.getString("msg");
							if (listener != null) {
								listener.onDataLisener("");
							}
						}
						mHandler.sendEmptyMessage(100);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				public void onFailure(int requestCode, Request request, int errCode) {
					mHandler.sendEmptyMessage(300);
				}

			}, item_id, type, 0);
		} else {
			mHandler.sendEmptyMessage(300);
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

	/**
	 * 将客户端注册id发送至服务器
	 */
	public static void shopregid(String clientId) {
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().shopregid(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("shopregid", "===shopregid===" + resultData.getDataStr());
					try {
						JSONObject json = new JSONObject(resultData.getDataStr());
						message = json.getString("msg");
						// getInt throws if "errorcode" is not numeric, skipping the toast.
						int errorcode = json.getInt("errorcode");
						if (errorcode == 0) {
							JSONObject data = json.getJSONObject("data");
							message = data.getString("msg");
						}
						mHandler.sendEmptyMessage(100);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				public void onFailure(int requestCode, Request request, int errCode) {
					mHandler.sendEmptyMessage(300);
				}

			}, clientId, 0);
		} else {
			mHandler.sendEmptyMessage(300);
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

	/**
	 * 视为已读
	 */
	public static void setMemo(String tid, String shop_memo, final DataListener listener) {
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().setMemo(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("itemstatus", "===itemstatus===" + resultData.getDataStr());
					try {
						JSONObject json = new JSONObject(resultData.getDataStr());
						// Only the code is read, so no toast is shown on either outcome; callers
						// learn of success through the listener alone.
						int errorcode = json.getInt("errorcode");
						if (errorcode == 0) {
							if (listener != null) {
								listener.onDataLisener("");
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				public void onFailure(int requestCode, Request request, int errCode) {
					mHandler.sendEmptyMessage(300);
				}

			}, tid, shop_memo, 0);
		} else {
			mHandler.sendEmptyMessage(300);
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

	/**
	 * 确认申请/拒绝 售后
	 */
	public static void aftersalescheck(String aftersales_bn, String aftersales_type, String check_result, String shop_explanation, String total_price, String refunds_reason,
			final DataListener listener) {
		// Logged before the connectivity check, so it appears even when offline.
		LogUtil.d("aftersalescheck", "=aftersales_type=>" + aftersales_type);
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().aftersalescheck(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("aftersalescheck", "===aftersalescheck===" + resultData.getDataStr());
					try {
						JSONObject json = new JSONObject(resultData.getDataStr());
						message = json.getString("msg");
						// The toast is posted before the code is read, so both accepted and
						// rejected checks show the server msg.
						mHandler.sendEmptyMessage(100);
						int errorcode = json.getInt("errorcode");
						if (errorcode == 0) {
							// The returned object is not used; the call only throws when data is
							// missing, which skips the listener.
							json.getJSONObject("data");
							if (listener != null) {
								listener.onDataLisener("");
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				public void onFailure(int requestCode, Request request, int errCode) {
					mHandler.sendEmptyMessage(300);
				}

			}, aftersales_bn, aftersales_type, check_result, shop_explanation, total_price, refunds_reason, 0);
		} else {
			mHandler.sendEmptyMessage(300);
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

	/**
	 * 获取最新通知
	 */
	public static void notice(String type, String read, String page_no, String page_size, final DataListener listener) {
		if (NetUtil.getNetworkState()) {
			HttpManager.getInstance().notice(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					LogUtil.d("notice", "===notice===" + resultData.getDataStr());
					try {
						Gson gson = new Gson();
						// NotifyMsgInfo is parsed only to read errorcode; the listener gets the
						// raw reply string to parse again.
						NotifyMsgInfo newData = gson.fromJson(resultData.getDataStr(), NotifyMsgInfo.class);
						if (newData != null && newData.getErrorcode() == 0) {
							if (listener != null) {
								listener.onDataLisener(resultData.getDataStr());
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				public void onFailure(int requestCode, Request request, int errCode) {
					mHandler.sendEmptyMessage(300);
				}

			}, type, read + "", page_no + "", page_size + "", 0);
		} else {
			mHandler.sendEmptyMessage(300);
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

	/**
	 * 检测登录状态
	 */
	public static void checkstatus() {
		if (NetUtil.getNetworkState()) {
			LogUtil.d("myapp", "===checkstatus===");
			HttpManager.getInstance().checkstatus(new HttpListener() {
				public void onSuccess(ResultData resultData, int requestCode) {
					try {
						// The reply body is compared whole as a string, not parsed as JSON.
						String code = resultData.getDataStr();
						LogUtil.d("myapp", "===code===" + code);
						// Only an exact body of "1000" clears the token; any other body leaves the
						// saved token in place.
						if ("1000".equals(code)) {
							LogUtil.d("myapp", "===重置token===" + code);
							// Storing "" under Config.TOKEN replaces the saved token, so later
							// reads of that preference get an empty string.
							PrefManager.setPrefString(Config.TOKEN, "");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				public void onFailure(int requestCode, Request request, int errCode) {
					// Failures are only logged; the saved token is left unchanged.
					LogUtil.d("myapp", "===onFailure===" + requestCode);
				}
			}, 0);
		} else {
			ToastUtil.showLong("网络已断开，请联网后重试...");
		}
	}

}
