/*
 * Robolectric tests of the Wi-Fi list page and of the checks made before it opens. Shadow
 * WifiManager, LocationManager and permission state set the device up, and broadcasts stand in for
 * the network and supplicant changes a device sends. The page is opened from the intent that
 * AppNavigator asks for. The first test follows ordering, icons, locks, band, the password dialog,
 * a wrong key, a join and an add failure. The second shows each navigation asking for only the
 * first thing still missing: permission, then Wi-Fi, then location.
 */
package com.caldavio.citypackage

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo.DetailedState
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.Utils
import com.caldavio.citypackage.DeviceKit.app
import com.caldavio.citypackage.DeviceKit.lastToast
import com.caldavio.citypackage.DeviceKit.openPage
import com.caldavio.citypackage.DeviceKit.texts
import com.caldavio.citypackage.constants.BaseNameConstants
import com.caldavio.citypackage.constants.PageType
import com.caldavio.citypackage.ui.activity.MainActivity
import com.caldavio.citypackage.ui.dialog.LoadingDialog
import com.caldavio.citypackage.ui.dialog.WifiPwdInputDialog
import com.caldavio.citypackage.ui.fragment.WifiListFragment
import com.caldavio.wifi.manager.WifiManagerWrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiTest {

    /** The WifiManager WifiManagerWrap holds for the whole test run (it keeps the first App's context). */
    private val wifi get() = WifiManagerWrap.context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun location(on: Boolean) = shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(on)

    /**
     * Sends the network-state broadcast with a Wi-Fi NetworkInfo whose connected flag is true only
     * for CONNECTED.
     */
    private fun network(state: DetailedState) = onMain {
        app.sendBroadcast(
            Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(
                WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, state == DetailedState.CONNECTED)
            )
        )
    }

    private fun main(): MainActivity {
        // Makes sure the backend is up before Main starts, since this class has no @BeforeClass
        // that starts it.
        TestBackend.backend
        return start(Intent(app, MainActivity::class.java))
    }

    private fun navigate(activity: MainActivity) = onMain { AppNavigator.navigation(activity, PageType.WifiList.redirectUrl) }

    @Test
    fun listShowsConnectedFirstAndConnectsWithPassword() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        @Suppress("DEPRECATION")
        wifi.isWifiEnabled = true
        location(true)
        // Four results, two named Home, give three rows, one per name.
        shadowOf(wifi).setScanResults(
            listOf(
                ShadowScanResult.newInstance("Office", "00:00:00:00:00:01", "[WPA2-PSK]", -80, 5180),
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:02", "[WPA2-PSK]", -50, 2412),
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:03", "[WPA2-PSK]", -75, 2437),
                ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:04", "[ESS]", -90, 2462)
            )
        )
        // Home is the joined network, so it must come first with the connected marker.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home") })
        network(DetailedState.CONNECTED)

        navigate(main())
        val intent = nextStarted()!!
        assertEquals(WifiListFragment::class.java, intent.getSerializableExtra(BaseNameConstants.KEY_CLASS))
        val page = openPage<WifiListFragment>(intent)
        val rv = onMain { page.requireView().findViewById<RecyclerView>(R.id.rv_list)!! }
        // A row is read from the RecyclerView's bound holders; it is null while a position is
        // unbound, which waitUntil tolerates.
        fun row(i: Int) = rv.findViewHolderForAdapterPosition(i)?.itemView
        fun name(i: Int) = row(i)?.findViewById<TextView>(R.id.tv_wifi_name)?.text?.toString()
        // The icon's resource id encodes the signal level and whether the row is the joined one
        // (the theme variant): Home at -50 is high_theme, Office at -80 is low.
        fun icon(i: Int) = shadowOf(row(i)!!.findViewById<ImageView>(R.id.iv_wifi_sigal)!!.drawable).createdFromResId
        fun lock(i: Int) = row(i)!!.findViewById<View>(R.id.iv_lock_status)!!.visibility
        fun loading() = onMain { page.childFragmentManager.fragments.any { it is LoadingDialog } }
        fun scanned() = onMain { app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true)) }
        fun pwdDialog() = onMain { page.childFragmentManager.fragments.filterIsInstance<WifiPwdInputDialog>().single().requireView() }
        fun connect(i: Int, pwd: String) {
            onMain { row(i)!!.performClick() }
            val dv = pwdDialog()
            onMain {
                dv.findViewById<EditText>(R.id.et_wifi_name)!!.setText(pwd)
                dv.findViewById<View>(R.id.tv_connect)!!.performClick()
            }
        }

        // Connected Home comes first, then the rest by signal: Office at -80 before Cafe at -90.
        waitUntil { name(0) == "Home" && name(1) == "Office" && name(2) == "Cafe" }
        onMain {
            assertEquals(3, rv.adapter!!.itemCount)
            assertEquals(R.mipmap.ic_wifi_sigal_high_theme, icon(0))
            assertEquals(View.VISIBLE, row(0)!!.findViewById<View>(R.id.ll_container_connected)!!.visibility)
            assertEquals(R.mipmap.ic_wifi_sigal_low, icon(1))
            // Office's 5180 MHz frequency gives the 5GHz label.
            assertEquals("5GHz", row(1)!!.findViewById<TextView>(R.id.tv_channel)!!.text.toString())
            // A network with a key shows the lock, an open one doesn't, whatever the signal.
            assertEquals(View.VISIBLE, lock(1))
            assertEquals(View.GONE, lock(2))
        }
        // An empty key leaves the dialog open on Office and only shows a toast.
        connect(1, "")
        assertEquals("Office", onMain { pwdDialog().findViewById<TextView>(R.id.tv_wifi_name)!!.text.toString() })
        assertEquals(app.getString(R.string.wifi_pwd_is_empty), lastToast())

        // A wrong key: the old network drops, the attempt fails, and the next scan ends the spinner.
        connect(1, "wrong")
        // The spinner appears while the attempt runs and ends only after the scan that follows the
        // failure.
        assertTrue(loading())
        network(DetailedState.DISCONNECTED)
        onMain {
            app.sendBroadcast(
                Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING)
            )
        }
        scanned()
        waitUntil { !loading() && name(1) == "Office" }

        connect(1, "secret123")
        // The shadow reports the joined SSID in quotes, as Android does.
        assertEquals("\"Office\"", wifi.connectionInfo.ssid)

        // The device drops the old network, joins the new one, then reports a scan.
        network(DetailedState.DISCONNECTED)
        network(DetailedState.CONNECTED)
        // The success toast follows the drop of the old network and the join of the new one.
        assertEquals(app.getString(R.string.wifi_connect_success), lastToast())
        scanned()
        waitUntil { name(0) == "Office" && name(1) == "Home" }
        // After joining, Office sorts first with the joined (theme) low-signal icon.
        assertEquals(R.mipmap.ic_wifi_sigal_low_theme, onMain { icon(0) })

        // A network the device can't add: Office stays joined and the spinner ends, with no success shown.
        val joined = shadowOf(wifi).lastEnabledNetwork
        shadowOf(wifi).setAddNetworkFailure()
        val toasts = ShadowToast.shownToastCount()
        // After the rescan, row 2 is Cafe, which the device is set to fail to add.
        connect(2, "cafe1234")
        waitUntil { !loading() }
        assertEquals(joined, shadowOf(wifi).lastEnabledNetwork)
        // The toast count is unchanged, so the failed add showed no toast at all.
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun eachNavigationAsksForOneMissingStep() {
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        @Suppress("DEPRECATION")
        wifi.isWifiEnabled = false
        // Permission, Wi-Fi and location all off, so each navigation below meets the first
        // requirement still missing.
        location(false)
        // blankj's Utils keeps the first test's Application; its provider sets it at each app start on a device.
        Utils.init(app)
        val main = main()

        navigate(main)
        // Without permission, the app asks for it through blankj's activity and leaves Wi-Fi off.
        assertTrue(nextStarted()!!.component!!.className.startsWith("com.blankj.utilcode"))
        assertFalse(wifi.isWifiEnabled)

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        navigate(main)
        // Once permission is granted, the navigation turns Wi-Fi on itself, starting no activity
        // and showing no location dialog.
        assertTrue(wifi.isWifiEnabled)
        assertNull(nextStarted())
        assertFalse(ShadowDialog.getLatestDialog() is MaterialDialog)

        navigate(main)
        assertNull(nextStarted())
        // With Wi-Fi on but location off, the third navigation shows the location dialog instead.
        val gps = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(onMain { gps.isShowing })
        assertTrue(onMain { texts(gps.window!!.decorView) }.contains(app.getString(R.string.location_serivce_close)))
    }
}
