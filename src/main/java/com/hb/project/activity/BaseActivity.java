/*
 * Serves as the base for the app's activities. onCreate creates a Gson instance and a context
 * reference, colors the status bar and calls HttpUtil.checkstatus. Subclasses supply initView and
 * initData and call them themselves, as FeedbackActivity does after binding its views. The class
 * also owns one ProgressDialog, which is reused across shows and is dismissed and dropped in
 * onDestroy.
 */
package com.hb.project.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.hb.project.R;
import com.hb.project.network.HttpUtil;
import com.hb.project.utils.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The activity itself, set in onCreate and null before then.
     */
    protected Context mContext;

    protected abstract void initView();

    protected abstract void initData();

    protected Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGson = new Gson();
        mContext = this;
        setStatusBar();
    }

    protected void setStatusBar() {
        // Only API levels above KITKAT_WATCH (API 20) get the colored status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_edittext_color), 1);
        }
        // Runs on every onCreate, whatever the API level.
        HttpUtil.checkstatus();
    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, false, true, false);
    }

    public void showProgressDialog(String message, boolean canceledOnTouchOutside) {
        showProgressDialog(message, canceledOnTouchOutside, true, false);
    }

    /**
     * 弹出Dialog
     *
     * @param message                文字
     * @param canceledOnTouchOutside 是否能取消
     * @param cancelable             cancel键是否能取消
     */
    public void showProgressDialog(String message, boolean canceledOnTouchOutside, boolean cancelable
            , final boolean canFinishActivity) {
        // A dialog already on screen is dismissed first, so the new message and flags replace it.
        if (isProgressShowing()) {
            dismissDialog();
        }
        // Created lazily on the first show and reused after that. onDestroy resets it to null.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The listener is replaced on every show, so the latest canFinishActivity applies. When it
        // is true, cancelling by the back key or an outside touch also finishes the activity.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (canFinishActivity) {
                    finish();
                }
            }
        });
        progressDialog.setMessage(message);
        // show throws BadTokenException if the activity's window is no longer valid. It is caught
        // and logged, so the call then just shows nothing.
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

    }

    public boolean isProgressShowing() {
        if (progressDialog != null) {
            return progressDialog.isShowing();
        } else {
            return false;
        }
    }

    public void dismissDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private ProgressDialog progressDialog;

    @Override
    protected void onDestroy() {
        dismissDialog();
        // The dialog is dismissed before the reference is dropped, so a showing dialog is not left
        // attached to the closing window.
        progressDialog = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
