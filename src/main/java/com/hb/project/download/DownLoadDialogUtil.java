/*
 * Asks the user to confirm downloading url, with the url shown in the message. On confirm it calls
 * startDownload on the given DownLoadService binder with url and version; cancel just closes the
 * dialog.
 */
package com.hb.project.download;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 下载确认框：确认后由下载服务下载 url 并打开安装。
 */
public class DownLoadDialogUtil {

    private Context context;
    /**
     * Used only when the positive button is pressed, so it must be usable by then; the dialog
     * itself never checks it.
     */
    private DownLoadService.DownloadBinder binder;
    private String version;
    private String url;

    public DownLoadDialogUtil(Context context, DownLoadService.DownloadBinder binder, String version, String url) {
        this.context = context;
        this.binder = binder;
        this.version = version;
        this.url = url;
    }

    public void showDownLoadDialog() {
        new AlertDialog.Builder(context)
                .setTitle("下载提示")
                .setMessage("是否下载该文件？\n" + url)
                .setNegativeButton("取消", null)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binder.startDownload(url, version);
                    }
                })
                .show();
    }
}
