// Stand-in for AgentWeb (com.just.agentweb): the real library can't be had here; this small
// replacement does the real work for the members the app calls.
package com.just.agentweb;

/** Forwards the host fragment's lifecycle to the WebView. */
public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
