package com.caldavio.citypackage

import android.content.Intent
import android.os.BatteryManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.caldavio.citypackage.base.CommonActivity
import com.caldavio.citypackage.constants.BaseNameConstants
import com.caldavio.citypackage.manager.BatteryManagerWrap
import com.caldavio.citypackage.ui.activity.MainActivity
import com.caldavio.citypackage.ui.fragment.ChargeFragment
import com.caldavio.citypackage.ui.fragment.ChatFragment
import com.caldavio.citypackage.ui.fragment.VideoFragment
import com.caldavio.citypackage.utils.KvUtil
import com.caldavio.citypackage.utils.TimeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import com.caldavio.citypackage.DeviceKit.app
import com.caldavio.citypackage.DeviceKit.battery
import com.caldavio.citypackage.DeviceKit.lastToast
import com.caldavio.citypackage.DeviceKit.openPage
import com.caldavio.citypackage.DeviceKit.openVideoTab
import com.caldavio.citypackage.DeviceKit.pageIntent

/** Helpers shared by ChargeTest, ChatTest and WifiTest. */
internal object DeviceKit {
    val app get() = RuntimeEnvironment.getApplication()

    /** Starts MainActivity as the splash does and taps the video tab of the bottom menu. */
    fun openVideoTab(): VideoFragment {
        TestBackend.backend
        val main = start<MainActivity>(Intent(app, MainActivity::class.java))
        onMain { main.findViewById<View>(R.id.navigation_video)!!.performClick() }
        assertEquals(MainActivity.INDEX_VIDEO, onMain { main.findViewById<ViewPager2>(R.id.vp2_main)!!.currentItem })
        var video: VideoFragment? = null
        waitUntil { video = main.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().singleOrNull(); video?.view != null }
        return video!!
    }

    /** Opens a CommonActivity page as AppNavigator does. */
    fun <F : Fragment> openPage(intent: Intent): F {
        val page = start<CommonActivity>(intent)
        @Suppress("UNCHECKED_CAST")
        return onMain { page.supportFragmentManager.findFragmentById(R.id.fl_common_container) as F }
    }

    fun pageIntent(cls: Class<*>) = Intent(app, CommonActivity::class.java).putExtra(BaseNameConstants.KEY_CLASS, cls)

    fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Text of the latest toast: a plain one, or the view of a styled (ToastUtils) one. */
    fun lastToast(): String = onMain {
        ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: texts(ShadowToast.getLatestToast()?.view).joinToString()
    }

    /** The device's sticky battery broadcast. */
    fun battery(charging: Boolean, level: Int = 80) = onMain {
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 357).putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(
                    BatteryManager.EXTRA_STATUS,
                    if (charging) BatteryManager.BATTERY_STATUS_CHARGING else BatteryManager.BATTERY_STATUS_DISCHARGING
                )
        )
    }
}

@RunWith(RobolectricTestRunner::class)
class ChargeTest {

    @After
    fun unplug() = battery(charging = false)

    @Test
    fun videoTabOpensChargeAndSignIn() {
        val video = openVideoTab()
        onMain { video.requireView().findViewById<View>(R.id.tv_charge)!!.performClick() }
        assertEquals(ChargeFragment::class.java, nextStarted()!!.getSerializableExtra(BaseNameConstants.KEY_CLASS))
        onMain { video.requireView().findViewById<View>(R.id.tv_signin)!!.performClick() }
        assertEquals(ChatFragment::class.java, nextStarted()!!.getSerializableExtra(BaseNameConstants.KEY_CLASS))
    }

    @Test
    fun configClosesVideoTab() {
        InitManager.isCloseVideoTab = true
        try {
            val main = start<MainActivity>(Intent(app, MainActivity::class.java))
            assertFalse(onMain { main.findViewById<View>(R.id.navigation_video)!!.isShown })
        } finally {
            InitManager.isCloseVideoTab = false
        }
    }

    @Test
    fun batteryBroadcastFillsBeanAndChargingGrowsStoredValue() {
        // A value stored on another day.
        KvUtil.encodeString("key_day_time_date", "2000-01-01")
        KvUtil.encodeInt("key_battery_value", 7000)
        battery(charging = true, level = 50)
        with(BatteryManagerWrap.batteryBean) {
            assertEquals("50%", power)
            assertEquals(0.5f, powerNum)
            assertEquals("35.0°C", temp)
            assertEquals(String.format("%.1f", 4.123f) + "V", voltage)
            assertEquals(app.getString(R.string.li_battery), technology)
            assertEquals("6.0", daijiTime)
            assertTrue(isHealthGood && isCharging)
        }
        // The first 5 s tick finds a new day and starts again from 2000; the next adds 5 and stores it.
        waitUntil(8_000) { KvUtil.decodeString("key_day_time_date") == TimeUtil.getCurrentTime() }
        assertEquals(2000, BatteryManagerWrap.batteryValue)
        waitUntil(8_000) { KvUtil.decodeInt("key_battery_value") == 2005 }
        assertEquals(2005, BatteryManagerWrap.liveData.value!!.batteryValue)
    }

    @Test
    fun chargePageShowsBatteryAndExchangesWholeBlocks() {
        val video = openVideoTab()
        onMain { video.requireView().findViewById<View>(R.id.tv_charge)!!.performClick() }
        val charge = openPage<ChargeFragment>(nextStarted()!!)
        val v = charge.requireView()
        fun text(id: Int) = onMain { v.findViewById<TextView>(id)!!.text.toString() }
        fun shown(id: Int) = onMain { v.findViewById<View>(id)!!.visibility == View.VISIBLE }

        battery(charging = false, level = 40)
        assertEquals("40%", text(R.id.tv_battery_uncharge))
        assertTrue(shown(R.id.rl_battery_unrecharge) && !shown(R.id.rl_battery_recharge))
        assertTrue(text(R.id.tv_temp).contains("35.0°C"))
        assertTrue(text(R.id.tv_daiji).contains("5.0"))
        battery(charging = true, level = 41)
        assertEquals("41%", text(R.id.tv_battery_charge))
        assertTrue(shown(R.id.rl_battery_recharge) && !shown(R.id.rl_battery_unrecharge))
        battery(charging = false)

        KvUtil.encodeString("key_day_time_date", TimeUtil.getCurrentTime()) // stored by the app's start today
        onMain { BatteryManagerWrap.setBatteryValue(4500) }
        onMain { v.findViewById<View>(R.id.tv_exchange)!!.performClick() }
        assertEquals("恭喜你获得0.04元红包", lastToast())
        assertEquals(500, BatteryManagerWrap.batteryValue)
        assertEquals("500", text(R.id.tv_battery_value))
        assertEquals(500, KvUtil.decodeInt("key_battery_value"))
    }

    @Test
    fun exchangeBelow2000IsRefused() {
        val charge = openPage<ChargeFragment>(pageIntent(ChargeFragment::class.java))
        onMain { BatteryManagerWrap.setBatteryValue(1999) }
        onMain { charge.requireView().findViewById<View>(R.id.tv_exchange)!!.performClick() }
        assertEquals(app.getString(R.string.battery_value_is_not_enough), lastToast())
        assertEquals(1999, BatteryManagerWrap.batteryValue)
    }
}
