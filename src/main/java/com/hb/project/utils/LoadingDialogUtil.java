/*
 * Its one method has an empty body, so calling it changes no state.
 */
package com.hb.project.utils;

public class LoadingDialogUtil {

    /** Closes the loading dialog; no screen opens one, so there is nothing to close. */
    public static void dimissLoadingDialog() {
    }
}
