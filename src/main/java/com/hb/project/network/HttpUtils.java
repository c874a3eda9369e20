/*
 * Sends GET requests and file downloads through one static OkHttp client, after target rewrites
 * each url's scheme, host and port to the origin saved in preferences. Both calls enqueue
 * asynchronously and return at once. The outcome reaches the caller's listener tagged with the
 * caller's own code (requestCode or cmd), so one listener can tell replies apart. Each callback
 * closes its response in a finally block, whatever path it takes.
 */
package com.hb.project.network;

import com.hb.project.constant.Config;
import com.hb.project.network.listener.DownloadListener;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.utils.PrefManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests and downloads over one shared client. Replies come on OkHttp's threads. Every
 * request goes to the origin in the Config.SERVER_ORIGIN setting, with its path and query.
 */
public class HttpUtils {

    /**
     * Shared by every call, so all requests use one connection pool and one dispatcher.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Sends map as the query of a GET. A 2xx reply goes to onSuccess with its body text; a
     * non-2xx reply (errCode = status) or an I/O failure (errCode = -1) goes to onFailure.
     */
    public Call get(String url, final HttpListener listener, Map<String, String> map, final int requestCode) {
        HttpUrl.Builder builder = target(url).newBuilder();
        // A null map sends the url's own query unchanged. Entries are added after any query the
        // url already has, and a repeated key is added again rather than replaced.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        final Request request = new Request.Builder().url(builder.build()).get().build();
        Call call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(requestCode, request, -1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    if (!response.isSuccessful()) {
                        listener.onFailure(requestCode, request, response.code());
                        return;
                    }
                    // Read inside the try so the finally can close the response after the text is
                    // taken. An I/O error while reading is reported as failure -1.
                    body = response.body().string();
                } catch (IOException e) {
                    listener.onFailure(requestCode, request, -1);
                    return;
                } finally {
                    response.close();
                }
                // Reached only after a 2xx reply whose body was read. It sits outside the try, so
                // an exception thrown by onSuccess is not turned into onFailure.
                listener.onSuccess(new ResultData(body), requestCode);
            }
        });
        // The returned Call lets the caller cancel the request.
        return call;
    }

    /**
     * Writes the body of url to path, reporting the bytes written after each chunk (total is -1
     * when the length is unknown).
     */
    public void download(String url, final String path, final DownloadListener listener, final int cmd) {
        final Request request = new Request.Builder().url(target(url)).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(cmd, request, -1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        listener.onFailure(cmd, request, response.code());
                        return;
                    }
                    long total = response.body().contentLength();
                    long current = 0;
                    byte[] buf = new byte[8192];
                    InputStream in = response.body().byteStream();
                    // Opening path creates or overwrites the file. The inner finally closes it
                    // even when a read or write fails, and the bytes written so far stay in the
                    // file.
                    OutputStream out = new FileOutputStream(path);
                    try {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            // Running total: a 20000-byte body read in full 8192-byte chunks
                            // reports 8192, then 16384, then 20000.
                            current += n;
                            listener.onProgress(current, total);
                        }
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    listener.onFailure(cmd, request, -1);
                    return;
                } finally {
                    response.close();
                }
                // Reached only on success. The response has been closed by then, so listeners get
                // its status and headers but cannot read its body.
                listener.onSuccess(path, response, cmd);
            }
        });
    }

    /**
     * The same path and query on the configured server origin; without the setting, the stand-in
     * server's default address on this machine, so the addresses written in the code are never
     * called.
     */
    private static HttpUrl target(String url) {
        // The setting is read on every call, so a changed origin applies to the next request.
        // HttpUrl.parse returns null for text it cannot parse, and the chained calls then throw.
        HttpUrl server = HttpUrl.parse(PrefManager.getPrefString(Config.SERVER_ORIGIN, "http://127.0.0.1:8080"));
        // Only the scheme, host and port come from the setting: a url with path /api/list and
        // query page=2 keeps both on the new origin.
        return HttpUrl.parse(url).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }
}
