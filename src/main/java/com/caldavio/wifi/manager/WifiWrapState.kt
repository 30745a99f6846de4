package com.caldavio.wifi.manager

/**
 * What the latest CacheResult update from WifiManagerWrap reports.
 */
enum class WifiWrapState {
    WIFI_DISCONNECT,
    WIFI_CONNECT,
    WIFI_SCAN_SUCCESS,
    WIFI_SCAN_FAIL
}
