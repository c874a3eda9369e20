/*
 * Downloads an update package in the background and hands it to the installer. A download starts
 * either from a start intent carrying "url", "version" and "fileCrc" extras, or from a bound
 * client through DownloadBinder. Both paths call updateNewVersionApp, which posts an ongoing
 * notification under DOWNLOADING_ID and starts an HttpUtils download. The static isRunning flag
 * makes later start intents be ignored until onDestroy or a failure clears it.
 */
package com.hb.project.download;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import com.hb.project.R;
import com.hb.project.activity.MainActivity;
import com.hb.project.network.HttpUtils;
import com.hb.project.network.listener.DownloadListener;
import com.hb.project.utils.Utils;

import okhttp3.Request;
import okhttp3.Response;

public class DownLoadService extends Service{

    /**
     * Static, so other components can read it through isServiceRunning without binding; only the
     * start-intent path sets it.
     */
    private static boolean isRunning;
    /**
     * A string resource id is reused as the notification id, so every notify and cancel call
     * targets the same notification.
     */
    public static final int DOWNLOADING_ID = R.string.app_name;
    private NotificationManager nm;

    @Override
    public void onCreate() {
        super.onCreate();
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start intents that are null, or that arrive while a download is active, are ignored.
        if (intent != null && !isServiceRunning()) {
            isRunning = true;
            String newPath = intent.getStringExtra("url");
            String newVersion = intent.getStringExtra("version");
            String fileCrc = intent.getStringExtra("fileCrc");
            updateNewVersionApp(newPath, newVersion, fileCrc);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder; its startDownload skips the isRunning check and passes
        // no CRC.
        return new DownloadBinder();
    }

    /**
     * 绑定者通过它开始下载
     */
    public class DownloadBinder extends Binder {
        public void startDownload(String url, String version) {
            updateNewVersionApp(url, version, null);
        }
    }

    public static boolean isServiceRunning() {
        return isRunning;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the progress notification however the service ended, and resets the flag so a
        // later start intent can begin a new download.
        nm.cancel(DOWNLOADING_ID);
        isRunning = false;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void updateNewVersionApp(String url, final String version, final String fileCrc) {
        // Null when the URL contains no slash.
        final String mFilePath = getLocalPathByUrl(url);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class), 0);
        //下载进度条
        final Notification.Builder notifyBuilder = new Notification.Builder(this)
                .setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("正在下载新版本...")
                .setOngoing(true)
                .setProgress(100, 0, true)
                .setContentTitle("正在下载" + getString(R.string.app_name) + "v" + version + "”...");
        // Posted before the request starts, so it is visible for the whole download.
        nm.notify(DOWNLOADING_ID, notifyBuilder.getNotification());

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.download(url, mFilePath, new DownloadListener() {
            @Override
            public void onSuccess(String path, Response response, int cmd) {
                // Asks the service to stop; onDestroy then cancels the notification and resets
                // isRunning, so this path sets no flag itself.
                stopSelf();
                nm.notify(DOWNLOADING_ID, notifyBuilder.getNotification());
                //如果下载成功，跳转到安装界面
                Utils.installApk(DownLoadService.this, path);
                // The notification is cancelled only after the installer has been launched.
                nm.cancel(DOWNLOADING_ID);
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
            }

            @Override
            public void onFailure(int cmd, Request request, int errCode) {
                // Cleared here as well as in onDestroy, so isServiceRunning reports false at once
                // after a failed download.
                isRunning = false;
                stopSelf();
                nm.cancel(DOWNLOADING_ID);
            }
        }, 0);
        }

	/**
	 * 根据URL获取下载后本地保存的文件路径
	 */
	public static String getLocalPathByUrl(String url) {
		int lastSlash = url.lastIndexOf("/");
		if (lastSlash == -1)// 不存在"/"
			return null;
		String filename = url.substring(lastSlash + 1);
		filename = ".ab";
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + filename;
	}
}
