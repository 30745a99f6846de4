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
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiTest {

    /** The WifiManager WifiManagerWrap holds for the whole test run (it keeps the first App's context). */
    private val wifi get() = WifiManagerWrap.context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun location(on: Boolean) = shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(on)

    private fun network(state: DetailedState) = onMain {
        app.sendBroadcast(
            Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(
                WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, state == DetailedState.CONNECTED)
            )
        )
    }

    private fun main(): MainActivity {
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
        shadowOf(wifi).setScanResults(
            listOf(
                ShadowScanResult.newInstance("Office", "00:00:00:00:00:01", "[WPA2-PSK]", -80, 5180),
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:02", "[WPA2-PSK]", -50, 2412),
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:03", "[WPA2-PSK]", -75, 2437)
            )
        )
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home") })
        network(DetailedState.CONNECTED)

        navigate(main())
        val intent = nextStarted()!!
        assertEquals(WifiListFragment::class.java, intent.getSerializableExtra(BaseNameConstants.KEY_CLASS))
        val page = openPage<WifiListFragment>(intent)
        val rv = onMain { page.requireView().findViewById<RecyclerView>(R.id.rv_list)!! }
        fun row(i: Int) = rv.findViewHolderForAdapterPosition(i)?.itemView
        fun name(i: Int) = row(i)?.findViewById<TextView>(R.id.tv_wifi_name)?.text?.toString()
        fun icon(i: Int) = shadowOf(row(i)!!.findViewById<ImageView>(R.id.iv_wifi_sigal)!!.drawable).createdFromResId

        waitUntil { name(0) == "Home" && name(1) == "Office" }
        onMain {
            assertEquals(2, rv.adapter!!.itemCount)
            assertEquals(R.mipmap.ic_wifi_sigal_high_theme, icon(0))
            assertEquals(View.VISIBLE, row(0)!!.findViewById<View>(R.id.ll_container_connected)!!.visibility)
            assertEquals(R.mipmap.ic_wifi_sigal_low, icon(1))
            assertEquals("5GHz", row(1)!!.findViewById<TextView>(R.id.tv_channel)!!.text.toString())
            row(1)!!.performClick()
        }
        val dialog = onMain { page.childFragmentManager.fragments.filterIsInstance<WifiPwdInputDialog>().single() }
        val dv = onMain { dialog.requireView() }
        assertEquals("Office", onMain { dv.findViewById<TextView>(R.id.tv_wifi_name)!!.text.toString() })
        onMain { dv.findViewById<View>(R.id.tv_connect)!!.performClick() }
        assertEquals(app.getString(R.string.wifi_pwd_is_empty), lastToast())
        onMain {
            dv.findViewById<EditText>(R.id.et_wifi_name)!!.setText("secret123")
            dv.findViewById<View>(R.id.tv_connect)!!.performClick()
        }
        assertEquals("\"Office\"", wifi.connectionInfo.ssid)

        // The device drops the old network, joins the new one, then reports a scan.
        network(DetailedState.DISCONNECTED)
        network(DetailedState.CONNECTED)
        assertEquals(app.getString(R.string.wifi_connect_success), lastToast())
        onMain { app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true)) }
        waitUntil { name(0) == "Office" && name(1) == "Home" }
        assertEquals(R.mipmap.ic_wifi_sigal_low_theme, onMain { icon(0) })
    }

    @Test
    fun eachNavigationAsksForOneMissingStep() {
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        @Suppress("DEPRECATION")
        wifi.isWifiEnabled = false
        location(false)
        // blankj's Utils keeps the first test's Application; its provider sets it at each app start on a device.
        Utils.init(app)
        val main = main()

        navigate(main)
        assertTrue(nextStarted()!!.component!!.className.startsWith("com.blankj.utilcode"))
        assertFalse(wifi.isWifiEnabled)

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        navigate(main)
        assertTrue(wifi.isWifiEnabled)
        assertNull(nextStarted())
        assertFalse(ShadowDialog.getLatestDialog() is MaterialDialog)

        navigate(main)
        assertNull(nextStarted())
        val gps = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(onMain { gps.isShowing })
        assertTrue(onMain { texts(gps.window!!.decorView) }.contains(app.getString(R.string.location_serivce_close)))
    }
}
