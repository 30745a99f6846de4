// Stand-in for AppUpdate 3.x (com.azhon.appupdate): the real library can't be had here; this small
// replacement does the real work for the members the app calls.
package com.azhon.appupdate.listener;

import java.io.File;

/** Download callbacks, all delivered on the main thread. */
public interface OnDownloadListener {

    void start();

    /** max is the content length in bytes (-1 when unknown), progress the bytes written so far. */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
