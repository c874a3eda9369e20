/*
 * Single-method callback passing one untyped object to onClickLisener.
 */
package com.hb.project.listener;

public interface DialogListener {
    public void onClickLisener(Object obj);
}
