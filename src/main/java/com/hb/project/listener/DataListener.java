/*
 * Single-method callback handing one untyped object to its listener.
 */
package com.hb.project.listener;

public interface DataListener {
    public void onDataLisener(Object info);
}
