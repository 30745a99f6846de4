/*
 * Holds shared launch helpers and the Home screen tests. openHome goes from the launcher intent to
 * SplashActivity, agrees to the privacy dialog and builds the MainActivity that Splash starts. It
 * returns an ActivityController so tests can pause and resume it. home, tapHome, shown and tap
 * reach into its HomeFragment and dialogs. startPage checks that the next started intent targets
 * CommonActivity with the expected fragment class before starting it. The tests cover stamina
 * under KEY_TILIZHI spent by a quiz, the notice dialog, the once-a-day check-in worth twenty,
 * refusal at zero stamina and the invite page.
 */
package com.caldavio.citypackage

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.caldavio.citypackage.DeviceKit.lastToast
import com.caldavio.citypackage.base.CommonActivity
import com.caldavio.citypackage.base.BaseFragment
import com.caldavio.citypackage.databinding.FragmentQrCodeBinding
import com.caldavio.citypackage.ui.activity.MainActivity
import com.caldavio.citypackage.ui.activity.SplashActivity
import com.caldavio.citypackage.ui.dialog.AnswerExitDialog
import com.caldavio.citypackage.ui.dialog.GongGaoDialog
import com.caldavio.citypackage.ui.dialog.QianDaoDialog
import com.caldavio.citypackage.ui.fragment.AnswerTaskFragment
import com.caldavio.citypackage.ui.fragment.HomeFragment
import com.caldavio.citypackage.ui.fragment.QrCodeFragment
import com.caldavio.citypackage.utils.KvUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Launcher, privacy consent, then the MainActivity it starts (as a controller, to pause/resume it). */
fun openHome(): ActivityController<MainActivity> {
    // The value is discarded; the line is evaluated only so the backend is set up before the
    // splash screen runs.
    TestBackend.backend
    val app = RuntimeEnvironment.getApplication()
    val splash = start<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    // Agreeing to the policy is what makes Splash start MainActivity, whose intent nextStarted
    // then returns.
    onMain { splash.usePolicyDialog.requireView().findViewById<View>(R.id.tv_agree_policy)!!.performClick() }
    val intent = nextStarted()!!
    // setup() takes the activity through create, start and resume, so Home is on screen when this
    // returns.
    return onMain { Robolectric.buildActivity(MainActivity::class.java, intent).setup() }
}

/**
 * single() fails the test unless exactly one HomeFragment is attached.
 */
val ActivityController<MainActivity>.home: HomeFragment
    get() = onMain { get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single() }

fun tap(v: View) {
    onMain { v.performClick() }
}

fun tapHome(c: ActivityController<MainActivity>, id: Int) = tap(onMain { c.home.requireView().findViewById<View>(id)!! })

/** The dialog of type T shown by the fragment, if it is on screen. */
inline fun <reified T : DialogFragment> Fragment.shown(): T? =
    onMain { childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true } }

/**
 * The !! makes a missing view id fail at once instead of tapping nothing.
 */
fun DialogFragment.tap(id: Int) = tap(onMain { requireView().findViewById<View>(id)!! })

/** Starts the CommonActivity the app asked for and returns its fragment. */
inline fun <reified F : BaseFragment<*>> startPage(): Pair<CommonActivity, F> {
    val intent = nextStarted()!!
    assertEquals(CommonActivity::class.java.name, intent.component!!.className)
    // pageClass reads the fragment class carried under KEY_CLASS, so a wrong page fails here
    // before any activity is started.
    assertEquals(F::class.java, MineUi.pageClass(intent))
    val activity = start<CommonActivity>(intent)
    // The activity is returned as well, so tests can press back on it or check isFinishing.
    return activity to onMain { activity.supportFragmentManager.fragments.filterIsInstance<F>().single() }
}

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Reads the figure shown on Home, not the stored int, so it only changes when Home refreshes
     * its view.
     */
    private fun stamina(c: ActivityController<MainActivity>) = onMain { c.home.getBinding()!!.tvTilizhi.text.toString() }

    @Test
    fun staminaIsTwentyOnFirstLaunchAndReadAgainOnResume() {
        val main = openHome()
        assertEquals("20", stamina(main))

        // A quiz spends one stamina when its countdown ends; giving up and returning to Home shows it.
        tapHome(main, R.id.iv_kaishichuangguang)
        val (quiz, task) = startPage<AnswerTaskFragment>()
        // Home is paused while the quiz runs; the later resume is what makes it show the stored
        // value again.
        onMain { main.pause() }
        // The content container turns visible when the countdown ends, and by then one stamina is
        // spent: 20 becomes 19.
        waitUntil { task.getBinding()!!.flContainerContent.visibility == View.VISIBLE }
        assertEquals(19, KvUtil.decodeInt("KEY_TILIZHI"))
        onMain { quiz.onBackPressed() }
        // Back opens the exit dialog, and choosing give up finishes the quiz activity.
        task.shown<AnswerExitDialog>()!!.tap(R.id.tv_give_up)
        assertTrue(quiz.isFinishing)
        onMain { main.resume() }
        assertEquals("19", stamina(main))
    }

    @Test
    fun noticeShowsAndClosesOnNoted() {
        val main = openHome()
        tapHome(main, R.id.iv_gonggao)
        val dialog = main.home.shown<GongGaoDialog>()!!
        dialog.tap(R.id.tv_noted)
        assertNull(main.home.shown<GongGaoDialog>())
    }

    @Test
    fun checkInAddsTwentyOnceADay() {
        val main = openHome()
        tapHome(main, R.id.iv_qiandao)
        // First-launch 20 plus the check-in's 20 gives 40, both stored and shown before the dialog
        // is dismissed.
        assertEquals("40", stamina(main))
        assertEquals(40, KvUtil.decodeInt("KEY_TILIZHI"))
        main.home.shown<QianDaoDialog>()!!.tap(R.id.tv_lingqu)
        assertNull(main.home.shown<QianDaoDialog>())

        Thread.sleep(1100) // the button ignores taps for 1 s
        // A second check-in the same day only toasts; stamina stays 40 and no dialog opens.
        tapHome(main, R.id.iv_qiandao)
        assertEquals("今天已签到过,请明天再来签到", lastToast())
        assertEquals("40", stamina(main))
        assertNull(main.home.shown<QianDaoDialog>())
    }

    @Test
    fun startWithNoStaminaRefuses() {
        // With the first-launch flag cleared, the seeded 0 is shown as is rather than the starting
        // 20.
        KvUtil.encodeBoolean("KEY_TILIZHI_IS_FIRST", false)
        KvUtil.encodeInt("KEY_TILIZHI", 0)
        val main = openHome()
        assertEquals("0", stamina(main))
        tapHome(main, R.id.iv_kaishichuangguang)
        assertEquals("体力值不足,请先获取体力值", lastToast())
        // A null here means no page was started for the quiz.
        assertNull(nextStarted())
    }

    @Test
    fun inviteOpensQrPageAndBackCloses() {
        val main = openHome()
        tapHome(main, R.id.iv_yaoqinghaoyou)
        val (page, qr) = startPage<QrCodeFragment>()
        val header = onMain { (qr.getBinding() as FragmentQrCodeBinding).includeHeader }
        assertEquals("邀请好友", onMain { header.tvCommonTitle.text.toString() })
        assertFalse(page.isFinishing)
        // The header's back arrow finishes the CommonActivity that holds the QR page.
        tap(header.ivCommonBack)
        assertTrue(page.isFinishing)
    }
}
