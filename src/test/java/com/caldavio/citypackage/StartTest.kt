/*
 * Robolectric tests of the app's start: App setup and the config and session restored from
 * storage, the login made on the first request that needs one, the splash's policy dialog (agree,
 * reject, back key, links) and the main screen's tabs and double-back exit. TestBackend is started
 * in each class's @BeforeClass, before any test creates the app, so the app's first requests reach
 * it. Every UI step runs on the main thread through onMain, and waitUntil polls there for answers
 * that arrive later. Activities are started with start, and the ones the app asked for are read
 * with nextStarted. KvUtil storage and InitManager's fields outlive a test in this JVM, so a test
 * resets any flag it changes.
 */
package com.caldavio.citypackage

import com.caldavio.citypackage.DeviceKit.lastToast
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.TextView
import com.caldavio.citypackage.base.CommonActivity
import com.caldavio.citypackage.constants.BaseNameConstants
import com.caldavio.citypackage.constants.BaseProtocolUrlConstants
import com.caldavio.citypackage.model.bean.Account
import com.caldavio.citypackage.model.bean.IndexBean
import com.caldavio.citypackage.ui.activity.MainActivity
import com.caldavio.citypackage.ui.activity.SplashActivity
import com.caldavio.citypackage.ui.dialog.UsePolicyDialog
import com.caldavio.citypackage.ui.fragment.WebPolicyFragment
import com.caldavio.citypackage.utils.KvUtil
import com.caldavio.citypackage.utils.WxUtil
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Read on each use, because Robolectric gives each test its own Application; the cast holds only
 * while the manifest names App.
 */
private val app get() = RuntimeEnvironment.getApplication() as App

/**
 * Starts the launcher activity as the system would; the !! fails if the package has none, and the
 * cast fails if it is not SplashActivity.
 */
private fun launch(): SplashActivity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

/**
 * single() fails on no policy dialog and on two, so a dialog shown twice is caught as well.
 */
private fun policyDialog(splash: SplashActivity) =
    onMain { splash.supportFragmentManager.fragments.filterIsInstance<UsePolicyDialog>().single().dialog!! }

/**
 * A null view, from an id findViewById did not find, throws instead of the tap silently doing
 * nothing.
 */
private fun tap(view: View?) = onMain { view!!.performClick() }

/** The back key, pressed and released on a window (an activity's or a dialog's). */
private fun back(window: Window.Callback) = onMain {
    // Down then up, a whole press, so a handler that acts only on the up event still sees it.
    window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
}

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Reading the property is enough to start the server once for this JVM.
            TestBackend.backend
        }
    }

    @Test
    fun appStartSetsUpAndNextStartRestoresCachedConfigAndSession() {
        assertSame(app, App.instance)
        assertEquals("foottest", KvUtil.decodeString("key_channel_name"))
        assertTrue(shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED) })
        assertNotNull(WxUtil.getApi())
        // This App's storage starts empty: both are what its own login and config answer stored.
        waitUntil { KvUtil.decodeString("account_info").isNotEmpty() && KvUtil.decodeString("globle_bean_json").isNotEmpty() }
        val session = InitManager.session_id
        // As stored by an earlier answer that closed the Mine tab; applied at start, before any answer.
        val cached = Gson().toJson(InitManager.globleBean!!.copy(closeButtons = "minetab"))
        // Cleared, so the two equality checks below pass only if onCreate reads the session back
        // from storage.
        InitManager.session_id = ""
        try {
            // The cache is written and onCreate rerun in one main-thread block, so the flag is
            // read right after onCreate returns.
            assertTrue(onMain { KvUtil.encodeString("globle_bean_json", cached); app.onCreate(); InitManager.isCloseMineTab })
            assertEquals(session, InitManager.session_id)
            assertEquals(session, InitManager.account!!.sessionId)
        } finally {
            // Reset in finally, because InitManager's flag would otherwise show the Mine tab
            // closed to later tests in this JVM.
            InitManager.isCloseMineTab = false
        }
    }

    @Test
    fun firstAuthRequestLogsTheDeviceInAndLaterOnesCarryTheSession() {
        // The config request needs auth: it logs in first (this App starts with no stored session).
        waitUntil { KvUtil.decodeString("account_info").isNotEmpty() }
        val session = InitManager.session_id
        // The session must be 32 characters long, and the same value must be under sessionid and
        // inside the stored Account.
        assertEquals(32, session.length)
        assertEquals(session, KvUtil.decodeString("sessionid"))
        assertEquals(session, Gson().fromJson(KvUtil.decodeString("account_info"), Account::class.java).sessionId)
        // A session the server forgot is refused, and the reason reaches the user.
        InitManager.session_id = "forgotten"
        // Asks for the config again with the unknown session, then waits for the toast the refused
        // request brings.
        InitManager.refreshGlobleBean()
        waitUntil { lastToast() == "登录已失效" }
    }

    @Test
    fun agreeOpensMainAndIsRememberedAtTheNextLaunch() {
        val splash = launch()
        tap(policyDialog(splash).findViewById<View>(R.id.tv_agree_policy))
        // nextStarted takes the intent off Robolectric's queue, so the check after the second
        // launch sees only that launch's request.
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(KvUtil.decodeBoolean("is_agree_use_privat_policy"))

        // With agreement stored, the second launch goes straight to Main, finishes, and adds no
        // fragment at all.
        val again = launch()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(again.isFinishing)
        assertTrue(onMain { again.supportFragmentManager.fragments.isEmpty() })
    }

    @Test
    fun backIsIgnoredAndRejectClosesThenTheDialogComesBack() {
        val splash = launch()
        val dialog = policyDialog(splash)
        // Back on the dialog, then on the splash: the dialog must stay up and the splash must not
        // finish.
        back(dialog)
        back(splash)
        assertTrue(onMain { dialog.isShowing } && !splash.isFinishing)

        tap(dialog.findViewById<View>(R.id.tv_reject_policy))
        assertTrue(splash.isFinishing)
        assertNull(nextStarted())
        // Rejecting stores no agreement, so a fresh launch shows the dialog again.
        assertTrue(onMain { policyDialog(launch()).isShowing })
    }

    @Test
    fun policyLinksShowTheServersPagesAndBackArrowWalksHistoryThenCloses() {
        val splash = launch()
        val pages = mapOf(R.id.tv_private_policy to BaseProtocolUrlConstants.PRIVATE_POLICY,
            R.id.tv_use_policy to BaseProtocolUrlConstants.USE_POLICY)
        // mapOf keeps insertion order, so the collected intents zip back to their own URLs: the
        // private policy first, the use policy last.
        val intents = pages.keys.map { tap(policyDialog(splash).findViewById<View>(it)); nextStarted()!! }
        intents.zip(pages.values).forEach { (intent, url) ->
            assertEquals(CommonActivity::class.java.name, intent.component!!.className)
            assertEquals(WebPolicyFragment::class.java, intent.getSerializableExtra(BaseNameConstants.KEY_CLASS))
            assertEquals(url, intent.getBundleExtra(BaseNameConstants.KEY_BUNDLE_FRAG)!!.getString("key_string_web_url"))
        }

        // intents.last() is the use-policy intent, so the title and URL below must be the use
        // policy's.
        val page = start<CommonActivity>(intents.last())
        assertEquals(app.getString(R.string.use_policy), onMain { page.findViewById<TextView>(R.id.tv_common_title)!!.text })
        val web = onMain { findWebView(page.window.decorView)!! }
        val url = shadowOf(web).lastLoadedUrl
        assertEquals(BaseProtocolUrlConstants.USE_POLICY, url)
        // Robolectric's WebView loads nothing, so the page is fetched here to show the server
        // answers 200 with HTML at that address.
        val served = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, served.responseCode)
        assertTrue(served.inputStream.reader().readText().contains("<html"))

        // A link followed inside the page (Robolectric's WebView keeps history only when told).
        onMain { listOf(url, BaseProtocolUrlConstants.PRIVATE_POLICY).forEach { shadowOf(web).pushEntryToHistory(it) } }
        val backArrow = page.findViewById<View>(R.id.iv_common_back)
        // With two history entries, the first tap goes back once and keeps the page open.
        tap(backArrow)
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(page.isFinishing)
        // After going back only one entry is left, so the arrow now finishes the page.
        tap(backArrow)
        assertTrue(page.isFinishing)
    }

    /**
     * Depth-first over the view tree; returns the first WebView it meets, or null if the tree has
     * none.
     */
    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }

    @Test
    fun tabsSwitchPagesAnEventSwitchesTheTabAndBackTwiceWithin2sExits() {
        val main = start<MainActivity>(Intent(app, MainActivity::class.java))
        val bnv = main.binding!!.bnvMain
        val pager = main.binding!!.vp2Main
        tap(bnv.findViewById<View>(R.id.navigation_mine))
        assertEquals(MainActivity.INDEX_MINE, onMain { pager.currentItem })
        tap(bnv.findViewById<View>(R.id.navigation_home))
        assertEquals(MainActivity.INDEX_HOME, onMain { pager.currentItem })
        // The event is posted on the main thread and must move both the bottom bar's selection and
        // the pager.
        onMain { EventBus.getDefault().post(IndexBean(MainActivity.INDEX_MINE)) }
        assertEquals(R.id.navigation_mine, onMain { bnv.selectedItemId })
        assertEquals(MainActivity.INDEX_MINE, onMain { pager.currentItem })

        // The first back press only shows the exit hint.
        back(main)
        assertEquals(app.getString(R.string.app_exit_hint), lastToast())
        // Sleeping past the 2 s window makes the next press count as a first one again, so it only
        // warns; the third, right after it, exits.
        Thread.sleep(2100)
        back(main)
        assertFalse(main.isFinishing)
        back(main)
        assertTrue(main.isFinishing)
    }
}

/** The server's config closes the Home tab: the main screen then has no Home item. */
@RunWith(RobolectricTestRunner::class)
class StartConfigTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun closeHomeTab() {
            // With closeButtons set, each config answer closes the Home tab, and the app's first
            // config already carries it.
            TestBackend.restart("closeButtons" to "hometab")
        }

        @AfterClass
        @JvmStatic
        fun defaults() {
            // A restart with no settings clears the property for later classes; the static flag is
            // reset by hand because it outlives this class.
            TestBackend.restart()
            InitManager.isCloseHomeTab = false
        }
    }

    @Test
    fun configFromTheServerHidesTheClosedTab() {
        // Waits for the start-up config before launching, so Main is built with the tab already
        // closed.
        waitUntil { InitManager.globleBean?.closeButtons == "hometab" }
        tap(policyDialog(launch()).findViewById<View>(R.id.tv_agree_policy))
        val main = start<MainActivity>(nextStarted()!!)
        val menu = main.binding!!.bnvMain.menu
        assertFalse(onMain { menu.findItem(R.id.navigation_home).isVisible })
        assertTrue(onMain { menu.findItem(R.id.navigation_mine).isVisible })
    }
}
