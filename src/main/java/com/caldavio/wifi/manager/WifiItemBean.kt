package com.caldavio.wifi.manager

/**
 * One network of the scan list (the strongest access point of its SSID).
 *
 * @param wifiNameFormat the SSID in double quotes, the form WifiInfo reports
 * @param hz "2.4GHz" or "5GHz"
 * @param level signal strength in dBm
 * @param isShowLockIcon the network asks for a key
 */
data class WifiItemBean(
    val wifiName: String?,
    val wifiNameFormat: String,
    val hz: String,
    val level: Int,
    val isShowLockIcon: Boolean,
    val isShowWifiImage: Boolean,
    var isConnected: Boolean
) {
    /** level is -70 dBm or stronger */
    val isSigalGood: Boolean
        get() = level in -70..0
}
