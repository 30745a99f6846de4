package com.caldavio.wifi.manager

import android.net.wifi.WifiInfo

/**
 * The single shared Wi-Fi state that WifiManagerWrap updates in place and posts to its LiveData.
 */
class CacheResult(
    var wifiWrapState: WifiWrapState,
    val scanResult: MutableList<WifiItemBean>,
    var wifiInfo: WifiInfo?,
    var connectedWifiName: String,
    var connect: Boolean
) {
    val isConnect: Boolean
        get() = connect
}
