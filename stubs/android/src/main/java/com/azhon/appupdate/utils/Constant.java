// Stand-in for AppUpdate 3.x (com.azhon.appupdate): the real library can't be had here; this small
// replacement does the real work for the members the app calls.
package com.azhon.appupdate.utils;

public final class Constant {

    /** Log tag prefix. */
    public static final String TAG = "AppUpdate.";

    /** Connect and read time-out of the download, in milliseconds. */
    public static final int HTTP_TIME_OUT = 30_000;

    /** Notification channel and id of the download progress notification. */
    public static final String DEFAULT_CHANNEL_ID = "appUpdate";
    public static final int DEFAULT_NOTIFY_ID = 1011;

    /**
     * FileProvider authority used to hand the apk to the installer: packageName + ".fileProvider",
     * set by DownloadManager.getInstance(Context).
     */
    public static String AUTHORITIES;

    private Constant() {
    }
}
