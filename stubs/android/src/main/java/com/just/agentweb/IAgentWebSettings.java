// Stand-in for AgentWeb (com.just.agentweb): the real library can't be had here; this small
// replacement does the real work for the members the app calls.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Applies settings to the WebView and exposes them. */
public interface IAgentWebSettings<T extends WebSettings> {

    IAgentWebSettings toSetting(WebView webView);

    T getWebSettings();
}
