package com.hb.project.utils;

import android.app.Dialog;

public class LoadingDialogUtil {

    private static Dialog loadingDialog;

    /** Closes the loading dialog if one is showing. */
    public static void dimissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
