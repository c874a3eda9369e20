/*
 * Inflates a layout into a full-width PopupWindow and shows it straight from the constructor,
 * either as a drop-down under a view or pinned to the bottom of that view's window. Callers reach
 * child views with get, close the window with dismiss and ask isShow whether it is visible. After
 * dismiss the window reference is null, so isShow returns false and this holder cannot be shown
 * again. showViewBg separately changes the alpha of an Activity's window.
 */
package com.hb.project.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.hb.project.R;

/**
 * 显示一个下拉布局
 *
 */
public class PopHolder {
    /**
     * Any site value other than BOTTOM is treated as a drop-down.
     */
    public static int DOWN = 1, BOTTOM = 2;//下拉site;2是点击时底部弹出
    private View showView;
    private View view;//底部弹出；或者下拉布局；
    private Context context;
    private PopupWindow popupWindow;
    private int site;

    public PopHolder(Context context, View showView, int layoutId, int site) {
        this.site = site;
        this.showView = showView;
        view = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setPopupWindow(view);
    }


    /**
     * Unchecked cast whose type comes from the caller's assignment; a mismatched type fails with
     * ClassCastException at the call site.
     */
    public <V> V get(int id) {
        return (V) view.findViewById(id);
    }

    private void setPopupWindow(View view) {
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        if (site == BOTTOM) {
            popupWindow.setAnimationStyle(R.style.take_photo_anim);
            // Bottom mode keeps outside-touch dismissal off, so the window stays open until
            // dismiss is called.
            popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0, 0);//底部弹出
        } else {
            // Only the drop-down mode closes when the user touches outside it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(showView);//下拉
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
    public boolean isShow(){
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }else{
            return false;
        }
    }
    /**
     * 设置屏幕透明度
     *
     * @param activity
     * @param alpha
     */
    public void showViewBg(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha from 0 to 1 for the whole window: 0.5f is half transparent and 1f restores it.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
