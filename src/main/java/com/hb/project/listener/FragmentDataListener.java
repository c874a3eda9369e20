/*
 * Callback passing five int values at once through dataChanege.
 */
package com.hb.project.listener;

public interface FragmentDataListener {
    public void dataChanege(int type, int sort, int oid, int retrade, int paused);
}
