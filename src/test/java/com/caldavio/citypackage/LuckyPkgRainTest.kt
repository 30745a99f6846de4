/*
 * Runs the packet rain from Home end to end. The Home tap starts LuckyPkgRainActivity, whose
 * countdown from 3 hides its container before twenty packet rows are added and the scroll view
 * moves them. Two packets are tapped and their '+N' labels summed. When the rain ends, the result
 * dialog must show that sum, and closing it finishes the activity. A second Home tap the same day
 * only toasts.
 */
package com.caldavio.citypackage

import com.caldavio.citypackage.DeviceKit.lastToast
import android.view.View
import android.widget.TextView
import com.caldavio.citypackage.ui.activity.LuckyPkgRainActivity
import com.caldavio.citypackage.ui.dialog.LuckyMoneyRainResultDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LuckyPkgRainTest {
    @Test
    fun rainFromHomeOnceADayAddsTappedPacketsToTheResult() {
        val main = openHome()
        tapHome(main, R.id.iv_linghongbao)
        val intent = nextStarted()!!
        assertEquals(LuckyPkgRainActivity::class.java.name, intent.component!!.className)
        val rain = start<LuckyPkgRainActivity>(intent)
        val b = onMain { rain.binding!! }
        // The countdown starts at "3" with its container visible; the rain only begins once the
        // container is gone.
        assertEquals("3", onMain { b.tvDaojishi1.text.toString() })
        assertEquals(View.VISIBLE, onMain { b.llContainerDaojishi.visibility })

        waitUntil { b.llContainerDaojishi.visibility == View.GONE }
        // Twenty packet rows; only the first row's iv_left and iv_right are tapped below.
        assertEquals(20, onMain { b.llAnim1.childCount })
        val start = onMain { b.mnsc.scrollY }
        // scrollY dropping below its starting value is taken as the packets falling.
        waitUntil(2000) { b.mnsc.scrollY < start } // the packets fall

        // Two taps: each packet goes, shows its '+N', and N goes to the total.
        val rewards = listOf(R.id.iv_left, R.id.iv_right).map { id ->
            val packet = onMain { b.llAnim1.getChildAt(0).findViewById<View>(id)!! }
            tap(packet)
            assertEquals(View.INVISIBLE, onMain { packet.visibility })
            // Each tap adds its label as the last child of flCotainerPlus, so it is read right
            // after the tap; the regex allows a single digit, 1 to 9.
            val plus = onMain { (b.flCotainerPlus.getChildAt(b.flCotainerPlus.childCount - 1) as TextView).text.toString() }
            assertTrue(plus, plus.matches(Regex("\\+[1-9]")))
            // Keeps N; for example "+3" and "+5" make the result dialog expect "+8".
            plus.drop(1).toInt()
        }

        // The result dialog only appears after the rain ends, hence the long wait.
        waitUntil(15_000) { rain.supportFragmentManager.fragments.any { it is LuckyMoneyRainResultDialog && it.dialog?.isShowing == true } }
        val result = onMain { rain.supportFragmentManager.fragments.filterIsInstance<LuckyMoneyRainResultDialog>().single() }
        assertEquals("+${rewards.sum()}", onMain { result.requireView().findViewById<TextView>(R.id.tv_reward)!!.text.toString() })
        result.tap(R.id.iv_dissmis)
        assertTrue(rain.isFinishing)

        // Once a day: the second tap only says so.
        tapHome(main, R.id.iv_linghongbao)
        assertEquals("今日已领过,请明天再来", lastToast())
        assertNull(nextStarted())
    }
}
