/*
 * Carries one untyped payload for an EventBus post and logs it under the tag "AA" when the event
 * is built.
 */
package com.hb.project.event;

import com.hb.project.utils.LogUtil;

public class MessageEvent {
    private static final String TAG = "AA";
    private Object msg;
    public MessageEvent(Object msg){
        this.msg=msg;
        LogUtil.i(TAG,"updateTextEvent: "+msg);
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }
}
