package com.caldavio.wifi.manager

/**
 * What the latest CacheResult update from WifiManagerWrap reports.
 */
enum class WifiWrapState {
    WIFI_DISCONNECT,
    WIFI_CONNECT,
    WIFI_SCAN_SUCCESS,
    WIFI_SCAN_FAIL,
    /** A connection attempt failed: the network could not be added or the key was refused. */
    WIFI_CONNECT_FAIL
}
