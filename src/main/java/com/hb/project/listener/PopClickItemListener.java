/*
 * Single-method callback passing one string to onClickItemLisener.
 */
package com.hb.project.listener;

public interface PopClickItemListener {
    public void onClickItemLisener(String info);
}
