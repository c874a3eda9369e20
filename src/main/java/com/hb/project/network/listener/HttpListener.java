/*
 * Receives the outcome of one GET: the body text wrapped in ResultData on success, or the request
 * and an error code on failure, both tagged with requestCode.
 */
package com.hb.project.network.listener;

import com.hb.project.network.parser.ResultData;

import okhttp3.Request;

/**
 * Reply of one HttpUtils.get, called on OkHttp's thread.
 */
public interface HttpListener {

    void onSuccess(ResultData resultData, int requestCode);

    /**
     * errCode: the HTTP status of a non-2xx reply, or -1 for an I/O failure.
     */
    void onFailure(int requestCode, Request request, int errCode);
}
