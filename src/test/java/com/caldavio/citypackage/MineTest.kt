/*
 * MineUi gathers launch and view helpers for several test classes. launchMain seeds the privacy
 * flag so Splash goes straight to MainActivity, and mineTab switches the bottom navigation to the
 * mine tab. The view helpers walk a view tree depth-first to read or click visible texts. MineTest
 * checks the five settings rows and the pages they start, the notification switch stored under
 * KEY_IS_NOTIFICATION_ON and kept across a new MainActivity, and NotifyUtil posting and
 * cancelling. It also covers copying the support numbers and the feedback form's rules and
 * submission to TestBackend.
 */
package com.caldavio.citypackage

import com.caldavio.citypackage.DeviceKit.lastToast
import android.app.Dialog
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import com.caldavio.citypackage.constants.BaseNameConstants
import com.caldavio.citypackage.constants.BaseProtocolUrlConstants
import com.caldavio.citypackage.ui.activity.MainActivity
import com.caldavio.citypackage.ui.activity.SplashActivity
import com.caldavio.citypackage.ui.fragment.MineFragment
import com.caldavio.citypackage.ui.fragment.WebPolicyFragment
import com.caldavio.citypackage.ui.fragment.settings.CustomerServiceFragment
import com.caldavio.citypackage.ui.fragment.settings.UserFeedbackFragment
import com.caldavio.citypackage.utils.KvUtil
import com.caldavio.citypackage.utils.NotifyUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** UI helpers shared by MineTest, MobileBindTest and UpgradeTest. */
object MineUi {
    /**
     * A getter, so each read returns Robolectric's current application rather than one kept from
     * an earlier test.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** Launcher → Splash (privacy already agreed) → MainActivity, as a returning user starts the app. */
    fun launchMain(): MainActivity {
        TestBackend.backend
        // With the flag already true, Splash shows no consent dialog and starts MainActivity
        // itself, as the next assertion checks.
        KvUtil.encodeBoolean("is_agree_use_privat_policy", true)
        start<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val next = nextStarted()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return start(next)
    }

    fun mineTab(main: MainActivity): MineFragment {
        // Selecting the menu item is what attaches MineFragment; single() then fails if it is
        // missing or duplicated.
        onMain { main.binding!!.bnvMain.selectedItemId = R.id.navigation_mine }
        return onMain { main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single() }
    }

    /**
     * Null when the intent has no KEY_CLASS extra; the cast throws if the extra holds something
     * other than a Class.
     */
    fun pageClass(intent: Intent): Class<*>? = intent.getSerializableExtra(BaseNameConstants.KEY_CLASS) as Class<*>?

    fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /**
     * Only shown TextViews count, so hidden labels are skipped; EditTexts and Buttons match too,
     * as they extend TextView.
     */
    fun texts(v: View) = views(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()

    fun texts(d: Dialog) = onMain { texts(d.window!!.decorView) }

    /**
     * Takes the most recently shown dialog that is still showing and has a visible TextView with
     * exactly this text, or null.
     */
    fun dialogWith(text: String): Dialog? = onMain { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in texts(it.window!!.decorView) } }

    /**
     * first() throws if no visible TextView has exactly this text, failing the test there.
     */
    fun clickText(d: Dialog, text: String) = onMain { views(d.window!!.decorView).first { it is TextView && it.text.toString() == text && it.isShown }.performClick() }

    /**
     * Sets the text directly, so the field's text watchers fire as they would for typing.
     */
    fun type(view: TextView, text: String) = onMain { view.text = text }
}

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private fun s(id: Int) = MineUi.app.getString(id)
    /**
     * The !! fails if row i is not bound yet.
     */
    private fun row(mine: MineFragment, i: Int): View = onMain {
        mine.getBinding()!!.rvList.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun settingsRowsShowAndOpenTheirPages() {
        val mine = MineUi.mineTab(MineUi.launchMain())
        // The first visible text of each row is taken as its name.
        val names = (0 until 5).map { MineUi.texts(row(mine, it)).first() }
        val res = MineUi.app.resources
        assertEquals(listOf(R.string.serviceinfo, R.string.notification, R.string.user_policy, R.string.user_feedback, R.string.privacy_policy)
            .map { res.getString(it) }, names)

        // Row 1 holds the notification switch and is covered by the next test.
        val opened = listOf(0, 2, 3, 4).map { i ->
            onMain { row(mine, i).performClick() }
            nextStarted()!!
        }
        assertEquals(listOf(CustomerServiceFragment::class.java, WebPolicyFragment::class.java, UserFeedbackFragment::class.java, WebPolicyFragment::class.java),
            opened.map { MineUi.pageClass(it) })
        // opened[1] and opened[3] are the two WebPolicyFragment pages; each carries its URL in the
        // fragment bundle.
        assertEquals(listOf(BaseProtocolUrlConstants.USE_POLICY, BaseProtocolUrlConstants.PRIVATE_POLICY),
            listOf(opened[1], opened[3]).map { it.getBundleExtra(BaseNameConstants.KEY_BUNDLE_FRAG)!!.getString("key_string_web_url") })
    }

    @Test
    fun notificationSwitchIsStoredAndNotificationsPostAndCancel() {
        val first = MineUi.launchMain()
        var mine = MineUi.mineTab(first)
        // A lambda, so each call reads the current mine, which is reassigned below.
        val sw = { onMain { row(mine, 1).findViewById<Switch>(R.id.switch_setting)!!.isChecked } }
        val was = sw()
        onMain { row(mine, 1).findViewById<View>(R.id.tv_switch_helper)!!.performClick() }
        assertEquals(!was, sw())
        // The old value is passed as the default, so a missing key would make this fail rather
        // than pass.
        assertEquals(!was, KvUtil.decodeBoolean(BaseNameConstants.KEY_IS_NOTIFICATION_ON, was))
        onMain { first.finish() }
        val old = mine
        // A fresh MainActivity gives a different MineFragment, so the switch state can only come
        // from storage.
        mine = MineUi.mineTab(start(Intent(MineUi.app, MainActivity::class.java)))
        assertNotSame(old, mine)
        assertEquals(!was, sw())

        val nm = MineUi.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posts under id 7, which the shadow lookup and cancel below use.
        NotifyUtil.show(MineUi.app, R.mipmap.icon_app, "title", "content", 7)
        val posted = shadowOf(nm).getNotification(7)!!
        assertEquals(NotifyUtil.DEFAULT_CHANNEL_NAME, nm.getNotificationChannel(posted.channelId)!!.name)
        // Tapping the notification opens SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
        NotifyUtil.cancel(MineUi.app, 7)
        assertEquals(null, shadowOf(nm).getNotification(7))
    }

    @Test
    fun customerServiceCopiesNumbers() {
        val mine = MineUi.mineTab(MineUi.launchMain())
        onMain { row(mine, 0).performClick() }
        val page = startPage<CustomerServiceFragment>().second.getBinding()!!
        val clip = MineUi.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Each copy button is paired with the number view it copies; the shown number is trimmed
        // before comparing.
        for ((button, number) in listOf(page.tvCopyQq to page.tvQqNum, page.tvCopyWx to page.tvWxNum)) {
            onMain { button.performClick() }
            assertEquals(number.text.toString().trim(), onMain { clip.primaryClip!!.getItemAt(0).text.toString() })
            assertEquals(s(R.string.copy_success), lastToast())
        }
    }

    @Test
    fun feedbackIsStoredOnTheBackend() {
        val mine = MineUi.mineTab(MineUi.launchMain())
        onMain { row(mine, 3).performClick() }
        val fragment = startPage<UserFeedbackFragment>().second
        val page = fragment.getBinding()!!
        assertEquals("v1.0.0(alpha)", onMain { page.tvVersion.text.toString() })
        // nanoTime makes the content unique, so the backend lookup matches only this submission.
        val content = "feedback ${System.nanoTime()}"
        MineUi.type(page.etContactChannel, "13912345678")
        MineUi.type(page.etDesQuestion, content)
        onMain { page.tvSubmit.performClick() }
        // A successful submit finishes the activity, which is what this waits for.
        waitUntil { fragment.requireActivity().isFinishing }
        assertEquals(s(R.string.feedback_success), lastToast())
        assertTrue(TestBackend.backend.feedback().any { it.content == content && it.contact == "13912345678" })
    }

    @Test
    fun feedbackSubmitNeedsMobileOrEmailAndMoreThanFiveCharacters() {
        val mine = MineUi.mineTab(MineUi.launchMain())
        onMain { row(mine, 3).performClick() }
        val page = startPage<UserFeedbackFragment>().second.getBinding()!!
        fun enabled(contact: String, desc: String): Boolean {
            MineUi.type(page.etContactChannel, contact)
            MineUi.type(page.etDesQuestion, desc)
            return onMain { page.tvSubmit.isEnabled }
        }
        // An empty form starts with submit disabled.
        assertFalse(onMain { page.tvSubmit.isEnabled })
        // Length is judged after trimming: " hello! " trims to six characters and passes, while "
        // hello " trims to five and fails.
        assertTrue(enabled("a@b.com", " hello! "))
        assertFalse(enabled("a@b.com", " hello "))
        // Eleven digits pass and ten fail; "abc" and an empty contact are neither a mobile nor an
        // email.
        assertTrue(enabled("13800000000", "hello!"))
        assertFalse(enabled("1380000000", "hello!"))
        assertFalse(enabled("abc", "hello!"))
        assertFalse(enabled("", "hello!"))
    }
}
