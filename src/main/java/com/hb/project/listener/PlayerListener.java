/*
 * Callback with a single method, onClickListener, taking no arguments.
 */
package com.hb.project.listener;

public interface PlayerListener {
    public void onClickListener();
}
