// Stand-in for AgentWeb (com.just.agentweb): the real library can't be had here; this small
// replacement does the real work for the members the app calls.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public final class AgentWebConfig {

    private AgentWebConfig() {
    }

    /** Clears the app's WebView disk cache (shared by every WebView of the app). */
    public static void clearDiskCache(Context context) {
        if (context == null) {
            return;
        }
        WebView webView = new WebView(context.getApplicationContext());
        webView.clearCache(true);
        webView.destroy();
    }
}
