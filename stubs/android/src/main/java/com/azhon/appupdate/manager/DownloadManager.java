// Stand-in for AppUpdate 3.x (com.azhon.appupdate): the real library can't be had here; this small
// replacement does the real work for the members the app calls.
package com.azhon.appupdate.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.ApkUtil;
import com.azhon.appupdate.utils.Constant;
import com.azhon.appupdate.utils.LogUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads apkUrl into context.getExternalCacheDir()/apkName on a background thread, reporting to
 * the configuration's listener on the main thread.
 */
public final class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static DownloadManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkUrl = "";
    private String apkName = "";
    private int smallIcon = -1;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context.getApplicationContext());
            Constant.AUTHORITIES = context.getPackageName() + ".fileProvider";
        }
        return instance;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void download() {
        if (TextUtils.isEmpty(apkUrl) || TextUtils.isEmpty(apkName) || !apkName.endsWith(".apk")) {
            LogUtil.e(TAG, "apkUrl and apkName (ending with .apk) are required");
            return;
        }
        if (downloading) {
            LogUtil.e(TAG, "Currently downloading, please download again!");
            return;
        }
        downloading = true;
        UpdateConfiguration config = configuration;
        OnDownloadListener listener = config.getOnDownloadListener();
        String url = apkUrl;
        File apk = new File(context.getExternalCacheDir(), apkName);
        // AppUpdate refuses to download when no small icon is set; this stub downloads anyway and
        // only skips the notification.
        boolean notify = config.isShowNotification() && smallIcon != -1;
        if (config.isShowBgdToast()) {
            Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            listener.start();
        }
        if (notify) {
            showProgress(0, 0);
        }
        // This stub fetches on a plain background thread, whereas AppUpdate starts its own
        // download service for this.
        new Thread(() -> {
            try {
                fetch(url, apk, listener, notify);
                LogUtil.d(TAG, "downloaded " + apk);
                mainHandler.post(() -> {
                    downloading = false;
                    cancelNotification(notify);
                    if (config.isJumpInstallPage()) {
                        ApkUtil.installApk(context, Constant.AUTHORITIES, apk);
                    }
                    if (listener != null) {
                        listener.done(apk);
                    }
                });
            } catch (Exception e) {
                LogUtil.e(TAG, "download failed: " + e);
                apk.delete();
                mainHandler.post(() -> {
                    downloading = false;
                    cancelNotification(notify);
                    if (listener != null) {
                        listener.error(e);
                    }
                });
            }
        }, "AppUpdate-download").start();
    }

    private void fetch(String url, File apk, OnDownloadListener listener, boolean notify) throws IOException {
        File dir = apk.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(Constant.HTTP_TIME_OUT);
            conn.setReadTimeout(Constant.HTTP_TIME_OUT);
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            int max = conn.getContentLength();
            int progress = 0;
            int lastPercent = -1;
            byte[] buf = new byte[8192];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    progress += n;
                    int percent = max > 0 ? (int) (progress * 100L / max) : -1;
                    if (percent == -1 || percent != lastPercent) {
                        lastPercent = percent;
                        int p = progress;
                        mainHandler.post(() -> {
                            if (listener != null) {
                                listener.downloading(max, p);
                            }
                            if (notify) {
                                showProgress(max, p);
                            }
                        });
                    }
                }
            }
            if (max > 0 && progress != max) {
                throw new IOException("incomplete download: " + progress + " of " + max + " bytes");
            }
        } finally {
            conn.disconnect();
        }
    }

    private void showProgress(int max, int progress) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(Constant.DEFAULT_CHANNEL_ID, "AppUpdate",
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, Constant.DEFAULT_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int percent = max > 0 ? (int) (progress * 100L / max) : 0;
        builder.setSmallIcon(smallIcon)
                .setContentTitle("正在下载新版本")
                .setContentText(max > 0 ? percent + "%" : "")
                .setProgress(100, percent, max <= 0)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        nm.notify(Constant.DEFAULT_NOTIFY_ID, builder.build());
    }

    private void cancelNotification(boolean notify) {
        if (notify) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(Constant.DEFAULT_NOTIFY_ID);
        }
    }
}
