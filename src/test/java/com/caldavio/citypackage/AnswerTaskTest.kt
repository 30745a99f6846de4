package com.caldavio.citypackage

import com.caldavio.citypackage.DeviceKit.lastToast
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.caldavio.citypackage.base.CommonActivity
import com.caldavio.citypackage.constants.BaseNameConstants
import com.caldavio.citypackage.constants.CyConstant
import com.caldavio.citypackage.constants.QueTemp
import com.caldavio.citypackage.databinding.FragmentAnswerTaskBinding
import com.caldavio.citypackage.ui.dialog.AnswerExitDialog
import com.caldavio.citypackage.ui.dialog.AnswerNextDialog
import com.caldavio.citypackage.ui.fragment.AnswerTaskFragment
import com.caldavio.citypackage.ui.fragment.AnswerTaskSuccessFragment
import com.caldavio.citypackage.ui.activity.MainActivity
import com.caldavio.citypackage.utils.KvUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper.shadowMainLooper
import java.time.Duration
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a common phone: the 21-tile board needs its height
class AnswerTaskTest {
    private lateinit var quiz: CommonActivity
    private lateinit var task: AnswerTaskFragment
    private lateinit var b: FragmentAnswerTaskBinding

    /** Home's start button, then the quiz page the app asks for. */
    private fun openQuiz(main: ActivityController<MainActivity> = openHome(), waitCountdown: Boolean = true) {
        tapHome(main, R.id.iv_kaishichuangguang)
        startPage<AnswerTaskFragment>().let { quiz = it.first; task = it.second }
        b = onMain { task.getBinding()!! }
        if (waitCountdown) waitUntil { b.flContainerContent.visibility == View.VISIBLE }
    }

    private fun text(v: TextView): String = onMain { v.text.toString() }
    private fun slots() = b.run { listOf(tvText1, tvText2, tvText3, tvText4) }
    private fun tiles() = onMain { (0 until b.rvList.childCount).map { b.rvList.getChildAt(it) as TextView } }
    private fun tapTile(c: String): Unit = tap(tiles().first { text(it) == c })

    /** The idiom whose picture is on screen. */
    private fun shownIdiom(): QueTemp = onMain {
        val res = shadowOf(b.ivChengyuPic.drawable).createdFromResId
        CyConstant.dataList.single { it.src == res }
    }

    @Test
    fun quizOfTwentyIdiomsThenResultAndPlayAgain() {
        openQuiz(waitCountdown = false)
        assertEquals("03", text(b.tvDaojishi))
        waitUntil { b.flContainerContent.visibility == View.VISIBLE }
        assertEquals(View.GONE, onMain { b.llContainerDaojishi.visibility })
        assertEquals(7, onMain { (b.rvList.layoutManager as GridLayoutManager).spanCount })

        val seen = mutableSetOf<String>()
        for (n in 1..20) {
            assertEquals("$n", text(b.tvIndex))
            val idiom = shownIdiom()
            seen += idiom.cyWord
            assertEquals(21, tiles().size)
            idiom.cyWord.forEachIndexed { i, c ->
                tapTile(c.toString())
                assertEquals(c.toString(), text(slots()[i]))
            }
            val next = task.shown<AnswerNextDialog>()!!
            val view = onMain { next.requireView() }
            assertEquals(idiom.jieshi, text(view.findViewById<TextView>(R.id.tv_jieshi)!!))
            assertEquals(idiom.chuchu, text(view.findViewById<TextView>(R.id.tv_chuchu)!!))
            next.tap(R.id.tv_next)
        }
        assertEquals(20, seen.size)
        assertTrue(quiz.isFinishing)

        // Result page: both lines show the count; continue starts a new quiz.
        val (result, success) = startPage<AnswerTaskSuccessFragment>()
        val rb = onMain { success.getBinding()!! }
        assertEquals("恭喜你答对了20道题", text(rb.tvRightAnswerDesc))
        assertEquals("获得20积分", text(rb.tvJifenFormat))
        tap(rb.tvContinue)
        assertTrue(result.isFinishing)
        @Suppress("DEPRECATION")
        assertEquals(AnswerTaskFragment::class.java, nextStarted()!!.getSerializableExtra(BaseNameConstants.KEY_CLASS))
    }

    @Test
    fun wrongAnswerTurnsRedToastsAndClearsAfterTwoSeconds() {
        openQuiz()
        val idiom = shownIdiom()
        val picked = tiles().map { text(it) }.filter { it !in idiom.cyWord.map(Char::toString) }.take(4)
        picked.forEach { tapTile(it) }
        assertEquals("答错了,请重新答题", lastToast())
        assertNull(task.shown<AnswerNextDialog>())
        val red = Color.parseColor("#F94040")
        // Handler delays run on Robolectric's clock: the slots stay red until 2 s have passed.
        shadowMainLooper().idleFor(Duration.ofMillis(1900))
        assertEquals(picked, slots().map { text(it) })
        assertTrue(slots().all { onMain { it.currentTextColor } == red })
        shadowMainLooper().idleFor(Duration.ofMillis(100))
        assertTrue(slots().all { text(it).isEmpty() && onMain { it.currentTextColor } == Color.parseColor("#ff333333") })
        assertEquals("1", text(b.tvIndex))
    }

    @Test
    fun backClosesBeforeCountdownAndAsksAfter() {
        val main = openHome()
        openQuiz(main, waitCountdown = false)
        onMain { quiz.onBackPressed() }
        assertTrue(quiz.isFinishing)
        assertEquals(20, KvUtil.decodeInt("KEY_TILIZHI"))

        Thread.sleep(1100) // the start button ignores taps for 1 s
        openQuiz(main)
        onMain { quiz.onBackPressed() }
        val exit = task.shown<AnswerExitDialog>()
        assertNotNull(exit)
        assertFalse(quiz.isFinishing)
        exit!!.tap(R.id.tv_continue)
        assertNull(task.shown<AnswerExitDialog>())
        assertFalse(quiz.isFinishing)
    }
}
