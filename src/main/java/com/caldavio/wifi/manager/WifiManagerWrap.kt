/*
 * Wraps the platform Wi-Fi service as a singleton that scans, connects and publishes Wi-Fi state
 * through one shared CacheResult, which is posted to liveData. register() installs three broadcast
 * receivers. Scan broadcasts rebuild the datas list in setWifiList, and state broadcasts go
 * through updateData, which reads the current connection info, refreshes cacheResult and posts it.
 * isConnect is changed only by wifiStateReceiver; it decides whether connectedWifiName is kept and
 * whether an empty scan may replace the list. register() must run before any events arrive, and
 * unRegister() stops them.
 */
package com.caldavio.wifi.manager

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.caldavio.citypackage.App
import com.caldavio.citypackage.utils.isLocationEnabled
import com.caldavio.citypackage.utils.isLocationPerGranted
import com.caldavio.citypackage.utils.toast
import com.caldavio.common.utils.logeTest

object WifiManagerWrap {
    const val Ghz2_4 = "2.4GHz"
    const val Ghz5 = "5GHz"
    const val WIFI_UNKNOW_NAME = "<unknown ssid>"
    /**
     * Resolved on first use from the application instance; both system services below are then
     * fetched lazily from its application context.
     */
    internal val context: Context by lazy { App.instance }
    private val wifiManager: WifiManager by lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }
    private val connectivityManager: ConnectivityManager by lazy {
        context.applicationContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
    }
    /**
     * The same list object is handed to cacheResult, so setWifiList's in-place clear and add show
     * through cacheResult without reassigning it.
     */
    private val datas: MutableList<WifiItemBean> by lazy { mutableListOf() }
    private var isConnect = false
    /**
     * Built once and mutated in place by updateData, so every post to liveData carries the same
     * instance. isConnect is copied as a Boolean value here, which is why updateData sets connect
     * again on each update.
     */
    val cacheResult =
        CacheResult(WifiWrapState.WIFI_DISCONNECT, datas, null, "", isConnect)
    val liveData = MutableLiveData<CacheResult>()


    /**
     * The getter ignores the backing field and strips quotes from the cached name, e.g. "\"Home\""
     * becomes Home.
     */
    var wifiName: String = ""
        get() = cacheResult.connectedWifiName.replace("\"", "")
        set(value) {
            field = value
        }

    /**
     * 查找已保存的同名wifi配置的networkId，没有则返回-1
     *
     */
    private fun getExistingNetworkID(confSSID: String): Int {
        // Without fine location this returns -1, so connectWifi goes on to add a new
        // configuration.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return -1
        }
        // confSSID must be in the quoted form that connectWifi builds, because saved SSIDs are
        // compared as stored; the first match wins.
        val configurations = wifiManager.configuredNetworks
        for (configuration in configurations) {
            if (configuration.SSID != null && configuration.SSID == confSSID) {
                return configuration.networkId
            }
        }
        return -1
    }


    private fun registerListener() {
        val wifiStateFilter = IntentFilter()
        /**
         * 监听wifi是打开还是关闭
         */
        wifiStateFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        wifiStateFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        wifiStateFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        /**
         * 监听wifi连接状态
         */
        wifiStateFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)

        // Each receiver gets its own filter, so it only sees its own actions.
        val gpsStateFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)

        /**
         * wifi扫描
         */
        val wifiScanFilter = IntentFilter()
        wifiScanFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)

        context.let {
            it.registerReceiver(wifiStateReceiver, wifiStateFilter)
            it.registerReceiver(wifiScanReceiver, wifiScanFilter)
            it.registerReceiver(gpsStateReceiver, gpsStateFilter)
        }


    }

    fun isWifiEnabled(): Boolean {
        return wifiManager.isWifiEnabled
    }

    fun setWifiEnabled(enable: Boolean): Boolean {
        return wifiManager.setWifiEnabled(enable)
    }

    fun register() {
        registerListener()
    }

    /**
     * The scan, state and location receivers are unregistered; exceptions from unregistering a
     * receiver that was never registered are swallowed.
     */
    fun unRegister() {
        // All three unregisters share one try, so if the first throws, the other two are skipped
        // as well.
        try {
            context.unregisterReceiver(wifiScanReceiver)
            context.unregisterReceiver(wifiStateReceiver)
            context.unregisterReceiver(gpsStateReceiver)
        } catch (e: Exception) {

        }
    }

    fun scan() {
        // Does nothing without location permission. Otherwise it switches Wi-Fi on first, and the
        // results arrive later through wifiScanReceiver.
        if (isLocationPerGranted()) {
            if (!wifiManager.isWifiEnabled)
                wifiManager.isWifiEnabled = true
            wifiManager.startScan()
        }
    }

    /**
     * 扫描wifi信号的回调
     */
    private var wifiScanReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // A false value means the system kept its earlier results, for example when a scan was
            // throttled. Both paths rebuild the list from scanResults and differ only in the
            // posted state.
            val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)

            if (success) {
                scanSuccess()
            } else {
                // scan failure handling
                scanFailure()
            }
        }
    }

    /**
     * 扫描失败，使用旧的扫描结果
     */
    private fun scanFailure() {
        logeTest("scanFailure")
        setWifiList()
        // handle failure: new scan did NOT succeed
        updateData(WifiWrapState.WIFI_SCAN_FAIL)
    }

    /**
     * 扫描成功
     */
    private fun scanSuccess() {
        logeTest("scanSuccess")
        setWifiList()


        updateData(WifiWrapState.WIFI_SCAN_SUCCESS)
    }

    private fun setWifiList() {
        val results = wifiManager.scanResults
        val wifiList = mutableListOf<WifiItemBean>()
        if (!results.isNullOrEmpty()) {
            // Scan results with a null or empty SSID (hidden networks) are dropped before
            // grouping.
            val wifiResultNoEmptyList = results.filter {
                it.SSID?.isNotEmpty() ?: false
            }
            val groupdWifiResultList= wifiResultNoEmptyList.groupBy {
                it.SSID
            }
            groupdWifiResultList.forEach {
                // Several access points may share one name; only the strongest is kept. For
                // example, "Home" at -70 and -50 gives one item with level -50, and its band comes
                // from that access point's frequency.
                val maxScanResult = it.value.maxBy {
                    it.level
                }
                maxScanResult.let {
                    val SSID = maxScanResult.SSID
                    // The name is quoted to match the quoted form that WifiInfo reports and
                    // updateData stores in connectedWifiName.
                    val wifiNameFormat =
                        String.format("%s%s%s", '"', SSID, '"')
                    var isCurrentWifi = false
                    // With the quotes added the string is never empty, so the comparison always
                    // runs.
                    if (wifiNameFormat.isNotEmpty()) {
                        isCurrentWifi = wifiNameFormat == cacheResult.connectedWifiName
                    }
                    // A network that asks for a key (WEP, a pre-shared key, EAP or SAE) shows the
                    // lock; an open one ("[ESS]") doesn't.
                    val isShowLockIcon =
                        listOf("WEP", "PSK", "EAP", "SAE").any { key -> it.capabilities?.contains(key) == true }
                    val wifiBean = WifiItemBean(
                        SSID,
                        wifiNameFormat,
                        getGHzByFreq(it.frequency),//2.4GHz和5GHz频率格式化
                        it.level,//信号强度
                        isShowLockIcon,//是否显示密码锁
                        true,//是否显示wifi image
                        isCurrentWifi//是否当前连接的wifi

                    )
                    wifiList.add(wifiBean)
                }

            }
        }
        if (wifiList.size > 1) {
            // Sorting is by descending level, so -40 comes before -65.
            wifiList.sortWith(compareByDescending { it.level })
        }
        //扫描结果为空且已连接时保留原有列表
        if (wifiList.isNullOrEmpty() && isConnect) {
            return
        }
        // The shared list is cleared in place, so observers holding cacheResult see the new
        // contents.
        datas.clear()

        /**
         * 统一已连接的wifi信息到
         *  wifidatas.get(0)
         */
        val wifiConnectList = wifiList.filter {
            it.wifiNameFormat == cacheResult.connectedWifiName
        }

        val wifiConnect = wifiConnectList.firstOrNull()

        wifiConnect?.let {
            datas.add(wifiConnect)
        }

        val wifiListNoConnected = wifiList.filter {
            it.wifiNameFormat != cacheResult.connectedWifiName
        }

        datas.addAll(wifiListNoConnected)
    }

    private fun updateData(wifiWrapState: WifiWrapState) {

        // An SSID that is empty or contains the unknown marker sets wifiInfo to null and leaves
        // the previously cached name untouched.
        var wifiInfo: WifiInfo? = wifiManager.connectionInfo

        logeTest("连接到网络 wifiInfo.ssid=${wifiInfo?.ssid}" + "---wifiInfo.rssi=" + "${wifiInfo?.rssi}")
        val ssid = wifiInfo?.ssid
        if (ssid.isNullOrEmpty() || ssid.contains(WIFI_UNKNOW_NAME, true)) {
            logeTest("unknown")
            wifiInfo = null
        } else {
            cacheResult.connectedWifiName = ssid
        }



        // While disconnected, the name is cleared whatever connectionInfo reported.
        if (!isConnect) {
            logeTest("断开连接了 connectedWifiName = ")
            cacheResult.connectedWifiName = ""
        }
        cacheResult.connect = isConnect
        cacheResult.wifiWrapState = wifiWrapState
        cacheResult.wifiInfo = wifiInfo
        // Setting value directly requires the main thread; receivers registered without a handler
        // are called on it.
        liveData.value = cacheResult
    }

    /**
     * wifi连接
     */
    fun connectWifi(inputSsid: String, inputPwd: String) {
        logeTest("inputSsid=$inputSsid")
        // Quoting matches the form that WifiConfiguration expects for text SSIDs and passphrases,
        // and that getExistingNetworkID compares against.
        val SSID = String.format("%s%s%s", '"', inputSsid, '"')
        val PASSWORD = String.format("%s%s%s", '"', inputPwd, '"')
        try {
            // If a saved configuration with this SSID exists, it is reused and inputPwd is not
            // applied.
            var netId = getExistingNetworkID(SSID)
            if (netId == -1) {
                val conf = WifiConfiguration()
                conf.SSID = SSID
                conf.preSharedKey = PASSWORD
                if (!wifiManager.isWifiEnabled) {
                    wifiManager.isWifiEnabled = true
                }
                // addNetwork returns -1 on failure; then the current network is kept and the
                // attempt is reported as failed.
                netId = wifiManager.addNetwork(conf)
                if (netId == -1) {
                    updateData(WifiWrapState.WIFI_CONNECT_FAIL)
                    return
                }
            }
            // Disconnect first, then enable the target with other networks disabled, then
            // reconnect. The outcome arrives later through wifiStateReceiver, including a
            // failed-authentication state.
            wifiManager.disconnect()
            wifiManager.enableNetwork(netId, true)
            wifiManager.reconnect()
        } catch (e: Exception) {
            // Exceptions are only logged; no state is posted.
            logeTest("连接失败")
        }
    }

    public fun getGHzByFreq(frequency: Int): String {
        // Both bounds are exclusive. For example, 5180 gives 5GHz, 2437 gives 2.4GHz, and 5955
        // also gives 2.4GHz.
        return if (frequency > 4900 && frequency < 5900) {
            Ghz5
        } else {
            Ghz2_4
        }
    }


    /**
     * wifi的连接，断开状态监听回调
     */
    private var wifiStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only DISCONNECTED and CONNECTED change isConnect; intermediate states such as
            // CONNECTING are ignored.
            if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                val networkInfo =
                    intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                if (networkInfo != null) {
                    if (networkInfo.state == NetworkInfo.State.DISCONNECTED) {
                        logeTest("wifi断开")
                        isConnect = false
                        updateData(WifiWrapState.WIFI_DISCONNECT)
                    } else if (networkInfo.state == NetworkInfo.State.CONNECTED) {
                        logeTest("wifi连接")
                        isConnect = true
                        updateData(WifiWrapState.WIFI_CONNECT)
                        // On connect, a scan starts only if no list has been built yet.
                        if (datas.isNullOrEmpty()) {
                            scan()
                        }
                    }
                }
            }
            // A wrong key ends the connection attempt with an authentication error.
            if (intent.action == WifiManager.SUPPLICANT_STATE_CHANGED_ACTION &&
                intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING
            ) {
                updateData(WifiWrapState.WIFI_CONNECT_FAIL)
            }
            if (intent.action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
                // A missing extra falls back to DISABLED, which matches no branch, so nothing
                // happens. Both ENABLING and ENABLED start a scan.
                when (intent.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_DISABLED
                )) {
                    // Shows a toast and marks the connection lost as soon as Wi-Fi begins
                    // switching off.
                    WifiManager.WIFI_STATE_DISABLING -> {
                        logeTest("WIFI网卡正在关闭")
                        "WIFI网卡不可用".toast()
                        isConnect = false
                        updateData(WifiWrapState.WIFI_DISCONNECT)
                    }
                    WifiManager.WIFI_STATE_ENABLED -> {
                        logeTest("WIFI网卡可用")
                        scan()
                    }
                    WifiManager.WIFI_STATE_ENABLING -> {
                        logeTest("WIFI网正在打开")
                        scan()
                    }
                }
            }
        }
    }
    /**
     * Only logs whether location is on; it does not trigger a scan or change any state.
     */
    private var gpsStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (LocationManager.PROVIDERS_CHANGED_ACTION == action) {
                // 位置模式改变
                logeTest("gps status = ${isLocationEnabled()}")
            }
        }
    }
}
