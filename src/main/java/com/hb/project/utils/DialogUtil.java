/*
 * Builds and shows modal dialogs for exit confirmations, memos, after-sales approve or reject,
 * price edits, shipping with a carrier picker, invoice details, follow-back hints and an agreement
 * prompt. Each show method calls getView first. getView inflates the layout into a new
 * CustomDialog, shows it with back and outside-touch cancelling off, and wires any btn_left or
 * close view to dismiss. The show method then fills in the text and attaches its confirm handler.
 * All methods share one static dialog field, and every handler dismisses through it. Network
 * actions go through HttpUtil, and the dialog closes only when its DataListener callback fires.
 */
package com.hb.project.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.project.R;
import com.hb.project.listener.DataListener;
import com.hb.project.listener.DialogListener;
import com.hb.project.listener.SpanClickable;
import com.hb.project.network.HttpUtil;
import com.hb.project.response.WuLiuInfo;

import java.util.ArrayList;
import java.util.List;

public class DialogUtil {
    /**
     * Holds the dialog most recently created by getView. Click handlers read this field when they
     * run rather than capturing a reference. getView will not replace it while it is showing, so
     * while a dialog is open it is the one being clicked.
     */
    private static Dialog dialog;

    /**
     * Confirm dismisses the dialog and reports an empty string. If a dialog is already showing,
     * the path through getView described there ends with that existing dialog being returned.
     */
    public static Dialog showExitDialog(Context context, final DialogListener listener) {
        try {
            View view = getView(context, R.layout.dialog_exit_app);
            TextView btnRight = view.findViewById(R.id.btn_right);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null)
                        listener.onClickLisener("");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }


    /**
     * Same as showExitDialog, but the listener receives "1" instead of an empty string.
     */
    public static Dialog showEixtEditDialog(Context context, final DialogListener lisener) {
        try {
            View view = getView(context, R.layout.dialog_exit_edit);
            TextView btnRight = view.findViewById(R.id.btn_right);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (lisener != null)
                        lisener.onClickLisener("1");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getView already set these flags. They run again after the try, so they also reach the
        // dialog returned when getView built nothing new.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    /**
     * Lets the user type a memo for tid and submits it with HttpUtil.setMemo. The dialog stays
     * open until the callback fires, then shows a toast and closes. An empty field is sent as an
     * empty string.
     */
    public static Dialog showAddBeizhu(Context context, final String tid) {
        try {
            View view = getView(context, R.layout.dialog_add_beizhu);
            TextView btnRight = view.findViewById(R.id.btn_right);
            final EditText ed_content = view.findViewById(R.id.ed_content);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpUtil.setMemo(tid, ed_content.getText().toString(), new DataListener() {
                        @Override
                        public void onDataLisener(Object o) {
                            // The toast and the dismiss are wrapped so that an exception thrown
                            // inside the callback is printed instead of propagating out of it.
                            try {
                                ToastUtil.showLong("备注添加成功");
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }


    private static String aftersales_type;

    /**
     * Approval dialog for an after-sales request. status is checked first, then the type. For any
     * other combination the layout's own button text and visibility stay as declared. Submit
     * always sends the literal "true" with the reason, amount and remark fields as typed. listener
     * is called without a null check, so callers must pass one.
     */
    public static Dialog showTYSQ(Context context, final String aftersales_bn, final String aftersales_type, String status, final DialogListener listener) {
        try {
            // Kept in a static field for the layout choice below; the click sends this call's own
            // type, so another showTYSQ while this dialog is open cannot change it.
            DialogUtil.aftersales_type = aftersales_type;
            View view = getView(context, R.layout.dialog_tongyi_shenqing);
            LinearLayout llView = view.findViewById(R.id.ll_view);
            LinearLayout llSm = view.findViewById(R.id.ll_sm);
            TextView btnRight = view.findViewById(R.id.btn_right);
            final EditText ed_content = view.findViewById(R.id.ed_content);
            final EditText ed_price = view.findViewById(R.id.ed_price);
            final EditText ed_beizhu = view.findViewById(R.id.ed_beizhu);
            if ("0".equals(status)) {
                btnRight.setText("提交审核");
                llView.setVisibility(View.VISIBLE);
            } else if ("ONLY_REFUND".equals(DialogUtil.aftersales_type)) {
                btnRight.setText("提交审核");
                llView.setVisibility(View.VISIBLE);
            } else if ("REFUND_GOODS".equals(DialogUtil.aftersales_type)) {
                btnRight.setText("提交审核");
                llView.setVisibility(View.VISIBLE);
                // Return-with-goods requests hide the ll_sm section, while the other branches
                // leave it as the layout declares.
                llSm.setVisibility(View.GONE);
            }

            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpUtil.aftersalescheck(aftersales_bn, aftersales_type, "true", ed_content.getText().toString(), ed_price.getText().toString(),
                            ed_beizhu.getText().toString(), new DataListener() {
                                @Override
                                public void onDataLisener(Object o) {
                                    dialog.dismiss();
                                    listener.onClickLisener("");
                                }
                            });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * One dialog serves both decisions. istype picks the title and button wording, and the same
     * boolean is sent as the text "true" or "false". Unlike showTYSQ, the amount and remark
     * arguments are sent empty.
     */
    public static Dialog showJuJue(Context context, final String aftersales_bn, final String aftersales_type, final boolean istype, final DialogListener listener) {
        try {
            View view = getView(context, R.layout.dialog_jujue);
            TextView btnRight = view.findViewById(R.id.btn_right);
            TextView tvTitle = view.findViewById(R.id.tv_1);
            final EditText ed_content = view.findViewById(R.id.ed_content);
            if (istype) {
                tvTitle.setText("同意申请");
                btnRight.setText("确认同意");
            } else {
                tvTitle.setText("拒绝申请");
                btnRight.setText("确认拒绝");
            }
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpUtil.aftersalescheck(aftersales_bn, aftersales_type, istype + "", ed_content.getText().toString(), "", "", new DataListener() {
                        @Override
                        public void onDataLisener(Object o) {
                            dialog.dismiss();
                            listener.onClickLisener("");

                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }


    /**
     * Asks for a new price. itemType 1 titles the dialog for goods, and any other value titles it
     * for freight.
     */
    public static Dialog showUpdatePrice(Context context, int itemType, final DialogListener listener) {
        try {
            View view = getView(context, R.layout.dialog_update_price);
            TextView btnRight = view.findViewById(R.id.btn_right);
            TextView tvTitle = view.findViewById(R.id.tv_1);
            if (itemType == 1) {
                tvTitle.setText("修改商品");
            } else {
                tvTitle.setText("修改运费");
            }
            final EditText ed_price = view.findViewById(R.id.ed_price);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the raw text without parsing it or checking for empty input. This
                    // handler does not dismiss, so closing is left to the listener (for example
                    // through clsoeDialog()) or to the left and close buttons.
                    listener.onClickLisener(ed_price.getText().toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }


    /**
     * Carrier list and selected index, shared by showhuanHuo and showFaHuo. Each of those methods
     * resets both when it is called.
     */
    private static List<WuLiuInfo.DataBean> listData;
    private static int position;

    //换货
    public static Dialog showhuanHuo(final Activity context, final String aftersales_bn, final DataListener listener) {
        // Exchange dialog: collects a carrier and a tracking number and sends them with
        // HttpUtil.sendConfirm for aftersales_bn.
        try {
            // Reset before loading so an earlier dialog's list and selection do not carry over.
            // Until getWuLiuData answers, the list is empty and submit does nothing.
            position = 0;
            listData = new ArrayList<>();
            View view = getView(context, R.layout.dialog_huanhuo);
            TextView btnRight = view.findViewById(R.id.btn_right);
            final EditText ed_gongsi = view.findViewById(R.id.ed_gongsi);
            final EditText ed_wldh = view.findViewById(R.id.ed_wldh);
            ImageView btnXl = view.findViewById(R.id.btn_xl_2);
            // Carriers load asynchronously and the result replaces listData. The text update is
            // posted with runOnUiThread, which is why an Activity is needed here.
            HttpUtil.getWuLiuData(new DataListener() {
                @Override
                public void onDataLisener(Object o) {
                    // Unchecked cast: the callback object is treated as the carrier list.
                    listData = ((List<WuLiuInfo.DataBean>) o);
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Pre-fills the field with entry 0, which matches the position reset
                            // to 0 on open. The submit then sends that carrier's code unless
                            // another is picked. An empty list leaves the field empty.
                            if (!listData.isEmpty()) ed_gongsi.setText(listData.get(0).getCorp_name());
                        }
                    });
                }
            });
            btnXl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens only after carriers have loaded; before that, a tap does
                    // nothing.
                    if (listData != null && !listData.isEmpty()) {
                        LogUtil.d("chb111", "listData::::" + listData.size());
                        PopWindowUtil.showTextItem(context, ed_gongsi, listData, new PopWindowUtil.OnPopClickListener() {
                            @Override
                            public void onClick(Object o) {
                                // The popup reports the chosen row index. That index becomes
                                // position and decides which carrier code is sent on submit.
                                position = ((int) o);
                                ed_gongsi.setText(listData.get(position).getCorp_name());
                            }
                        });
                    }
                }
            });

            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards the index before it is used. With 4 carriers and position 3, 4 > 3
                    // passes and entry 3's code is sent. With the list still empty, 0 > 0 fails
                    // and the tap is ignored. The tracking number is sent as typed, even when
                    // empty.
                    if (listData.size() > position) {
                        HttpUtil.sendConfirm(ed_wldh.getText().toString(), listData.get(position).getCorp_code(), aftersales_bn, new DataListener() {
                            @Override
                            public void onDataLisener(Object o) {
                                // Closes only after the server callback, then gives the listener
                                // an empty string.
                                dialog.dismiss();
                                if (listener != null) listener.onDataLisener("");
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Shipping dialog that follows the same loading, picker and index rules as showhuanHuo. Submit
     * sends tid, the tracking number and the selected carrier code through HttpUtil.delivery, then
     * closes on its callback without notifying anyone.
     */
    public static Dialog showFaHuo(final Activity context, final String tid, final String status) {
        try {
            position = 0;
            listData = new ArrayList<>();
            View view = getView(context, R.layout.dialog_fahuo);
            TextView btnRight = view.findViewById(R.id.btn_right);
            final EditText ed_gongsi = view.findViewById(R.id.ed_gongsi);
            final EditText ed_wldh = view.findViewById(R.id.ed_wldh);
            ImageView btnXl = view.findViewById(R.id.btn_xl_2);
            HttpUtil.getWuLiuData(new DataListener() {
                @Override
                public void onDataLisener(Object o) {
                    listData = ((List<WuLiuInfo.DataBean>) o);
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Pre-fills carrier 0 so the field matches the reset position, as in
                            // showhuanHuo.
                            if (!listData.isEmpty()) ed_gongsi.setText(listData.get(0).getCorp_name());
                        }
                    });
                }
            });
            btnXl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listData != null && !listData.isEmpty()) {
                        LogUtil.d("chb111", "listData::::" + listData.size());
                        PopWindowUtil.showTextItem(context, ed_gongsi, listData, new PopWindowUtil.OnPopClickListener() {
                            @Override
                            public void onClick(Object o) {
                                position = ((int) o);
                                ed_gongsi.setText(listData.get(position).getCorp_name());
                            }
                        });
                    }
                }
            });
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listData.size() > position) {
                        HttpUtil.delivery(tid, ed_wldh.getText().toString(), listData.get(position).getCorp_code(),
                                new DataListener() {
                                    @Override
                                    public void onDataLisener(Object o) {
                                        dialog.dismiss();
                                    }
                                });
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    //开发票信息
    public static Dialog showPiaowuMsg(Context context, String gongsi, String address, String djh, String yh, String zh, String dh) {
        // Read-only invoice details: each argument goes straight into its TextView. No handler is
        // set on btn_right here, so closing depends on the btn_left or close view that getView
        // wired.
        try {
            View view = getView(context, R.layout.dialog_piaowu);
            TextView btnRight = view.findViewById(R.id.btn_right);
            TextView tvGs = view.findViewById(R.id.tv_gs);
            TextView tvAddress = view.findViewById(R.id.tv_address);
            TextView tvDjh = view.findViewById(R.id.tv_djh);
            TextView tvYh = view.findViewById(R.id.tv_yh);
            TextView tvZh = view.findViewById(R.id.tv_zh);
            TextView tvDh = view.findViewById(R.id.tv_dh);
            tvGs.setText(gongsi);
            tvAddress.setText(address);
            tvDjh.setText(djh);
            tvYh.setText(yh);
            tvZh.setText(zh);
            tvDh.setText(dh);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * @param taxNumber 对公需要
     */
    public static Dialog showPiaowuMsg2(Context context, String type, String title, String phone, String email, String
            taxNumber) {
        // Second invoice view. Only type "unit" shows the tax-number row filled with taxNumber.
        // Any other type, including null, hides that row and ignores taxNumber.
        try {
            View view = getView(context, R.layout.dialog_piaowu_2);
            TextView btnRight = view.findViewById(R.id.btn_right);
            TextView tvTt = view.findViewById(R.id.tv_tt);
            TextView tvPhone = view.findViewById(R.id.tv_phone);
            TextView tvEmail = view.findViewById(R.id.tv_email);
            TextView tvSh = view.findViewById(R.id.tv_sh);
            LinearLayout llSh = view.findViewById(R.id.ll_sh);

            if ("unit".equals(type)) {
                llSh.setVisibility(View.VISIBLE);
                tvSh.setText(taxNumber);
            } else {
                llSh.setVisibility(View.GONE);
            }

            tvTt.setText(title);
            tvPhone.setText(phone);
            tvEmail.setText(email);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }


    //互粉界面提示
    public static Dialog showHintHufenTips(Context context, final DialogListener listener) {
        // Reuses the memo layout as a yes/no hint by replacing its button and message text. The
        // memo input is not read here, and confirm dismisses before calling the listener.
        try {
            View view = getView(context, R.layout.dialog_add_beizhu);
            TextView btnRight = view.findViewById(R.id.btn_right);
            TextView tvContent = view.findViewById(R.id.tv_content);
            btnRight.setText("确定");
            tvContent.setText("你确定把您在【真人互粉专区】发布的账号信息隐藏吗？");
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) listener.onClickLisener("");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    //提示回粉
    public static Dialog showBackFenTips(Context context, int count, int type) {
        // Reuses the price layout as a message box. With type 1 the count goes into the sentence,
        // so count 5 puts 5 into the text. Any other type shows a fixed message and ignores count.
        // The button only dismisses.
        try {
            View view = getView(context, R.layout.dialog_update_price);
            TextView btnRight = view.findViewById(R.id.btn_right);
            TextView tvContent = view.findViewById(R.id.tv_content);
            if (type == 1) {
                btnRight.setText("去回粉");
                tvContent.setText("您累计未回粉人数超过" + count + "人，请先去完成回粉任务，再互粉好友。");
            } else {
                btnRight.setText("继续回粉");
                tvContent.setText("您还未回粉完好友请先去完成任务，再互粉好友。");
            }

            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Agreement prompt with two clickable document titles. The cancel button shows a toast and
     * calls the listener but does not dismiss. Since getView turned off back and outside-touch
     * cancelling, only the right button closes this dialog.
     */
    public static Dialog showAgreementTips(Context context, final DialogListener listener) {
        try {
            View view = getView(context, R.layout.dialog_agreement_tips);
            TextView btnRight = view.findViewById(R.id.btn_right);
            TextView btnCancle = view.findViewById(R.id.btn_cancle);
            TextView tvAgreement = view.findViewById(R.id.tv_3);
            TextView tvAgreeNote = view.findViewById(R.id.tv_6);

            SpannableString spannableString = new SpannableString("为了更好的为您提供服务,请您仔细阅读《“短视频去水印”用户服务协议》及《短视频去水印隐私政策》。");

            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF2099FF"));
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF2099FF"));
            // Each range runs from a 《 to its 》, and the +1 makes the end inclusive. indexOf finds
            // the first title and lastIndexOf the second, which works because the sentence holds
            // exactly two bracketed titles.
            spannableString.setSpan(colorSpan1, spannableString.toString().indexOf("《"), spannableString.toString().indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan2, spannableString.toString().lastIndexOf("《"), spannableString.toString().lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The clickable spans reuse the colour ranges. They respond to taps only because of
            // the LinkMovementMethod set below.
            spannableString.setSpan(new SpanClickable(context, "用户服务协议", ""), spannableString.toString().indexOf("《"), spannableString.toString().indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new SpanClickable(context, "隐私政策", ""), spannableString.toString().lastIndexOf("《"), spannableString.toString().lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            // Sets the colour drawn behind a clickable span while it is being pressed.
            tvAgreement.setHighlightColor(Color.parseColor("#36969696"));
            tvAgreement.setText(spannableString);

            SpannableString spannableString_1 = new SpannableString("我已阅读并同意用户协议及隐私政策。");
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#FF2099FF"));
            ForegroundColorSpan colorSpan4 = new ForegroundColorSpan(Color.parseColor("#FF2099FF"));
            // Colours the text from the first 用 to the first 议, and from the last 隐 to the last 策,
            // with +1 to include the closing character. Each of these characters occurs once in
            // the sentence, so each range covers exactly one term.
            spannableString_1.setSpan(colorSpan3, spannableString_1.toString().indexOf("用"), spannableString_1.toString().indexOf("议") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString_1.setSpan(colorSpan4, spannableString_1.toString().lastIndexOf("隐"), spannableString_1.toString().lastIndexOf("策") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tvAgreeNote.setText(spannableString_1);
            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showLong("您需要同意短视频去水印用户服务协议及隐私政策才能继续使用我们的产品和服务");
                    if (listener != null)
                        listener.onClickLisener("");
                }
            });
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * @param text
     * @param type 0 代表人民币部分 字体缩小   1 代表既缩小 又变灰
     */
    private static SpannableString getText(String text, int type) {
        // Shrinks the tail, from the first 元 to the end, to 0.57 of the normal size, and type 1
        // also greys it. For example, in "12元/件" the styled part is "元/件". Any other type returns
        // the text unstyled. text must contain 元, because indexOf would return -1 and setSpan
        // rejects a negative start.
        SpannableString spannableString = new SpannableString(text);
        if (type == 0) {
            spannableString.setSpan(new RelativeSizeSpan(0.57f),
                    text.indexOf("元"), text.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (type == 1) {
            spannableString.setSpan(new RelativeSizeSpan(0.57f),
                    text.indexOf("元"), text.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), text.indexOf("元"),
                    text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }


    /**
     * Creates, shows and fills a new dialog. While one is showing it builds nothing and returns
     * null. The caller's first findViewById then throws, the caller's catch prints the exception,
     * and the caller returns the dialog already showing.
     */
    private static View getView(Context context, int res) {
        if (dialog != null && dialog.isShowing()) {
            return null;
        }
        View view = View.inflate(context, res, null);
        dialog = new CustomDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // The content is set on the window after show(), replacing whatever CustomDialog
        // installed. The returned view is the one callers search for their controls.
        dialog.getWindow().setContentView(view);
        clsoeDialog(view);
        return view;
    }

    /**
     * Wires dismissal to btn_left and close when the layout has them. Because back and outside
     * touches are turned off, a layout without either view has no built-in way to close.
     */
    private static void clsoeDialog(View v) {
        TextView btn_left = v.findViewById(R.id.btn_left);
        LinearLayout close = v.findViewById(R.id.close);
        if (btn_left != null) {
            btn_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }

    }

    /**
     * Public way to close whichever dialog the shared field holds. Does nothing when no dialog is
     * showing.
     */
    public static void clsoeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
