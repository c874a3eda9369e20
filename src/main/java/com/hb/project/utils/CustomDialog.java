/*
 * Builds a Dialog without a title bar. Builder keeps the Context, and create() returns a new
 * dialog on each call.
 */
package com.hb.project.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A plain dialog without a title; its content view is set by the caller.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            // Must run before the caller's setContentView, because Android rejects window features
            // once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            return dialog;
        }
    }
}
