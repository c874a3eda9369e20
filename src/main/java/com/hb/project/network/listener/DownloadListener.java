/*
 * Callbacks of one download: progress after each chunk, then success or failure, carrying the
 * caller's cmd.
 */
package com.hb.project.network.listener;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Events of one HttpUtils.download, called on OkHttp's thread.
 */
public interface DownloadListener {

    void onSuccess(String path, Response response, int cmd);

    void onProgress(long currentBytes, long totalBytes);

    void onFailure(int cmd, Request request, int errCode);
}
