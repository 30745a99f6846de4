package com.caldavio.citypackage

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.caldavio.citypackage.model.repository.MineRepository_Factory
import com.caldavio.citypackage.ui.activity.MainActivity
import com.caldavio.citypackage.viewmodel.TaskViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /** Nothing in the app asks Hilt for MineRepository, so it is built by its Dagger factory, as Hilt would. */
    private val mine = MineRepository_Factory.create().get()

    @Test
    fun centreShowsProgressAndWithdrawDeductsRecordsOrRefuses() {
        TestBackend.backend
        val main = start<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        val quiz = onMain { ViewModelProvider(main)[TaskViewModel::class.java] }
        runBlocking {
            suspend fun options() = mine.center().data!!.withdrawElementDataList
            val week = options().first { it.mustConditionValue > 1 }
            assertEquals(listOf(1, 0), listOf(week.currentConditionValue, week.status))
            assertEquals(week.errorString, mine.withDraw(week.id.toString(), "张三", "13800000000").desc)
            val first = options().first { it.mustConditionValue == 1 && it.canRepeater == 0 }
            assertFalse(mine.withDraw(first.id.toString(), "", "").isSuccess)

            repeat(10) { if (options().first { it.id == first.id }.status == 0) { quiz.getQuestions(); quiz.getAnswerAward(5) } }
            val before = mine.center().data!!
            assertEquals(1, before.withdrawElementDataList.first { it.id == first.id }.status)
            val result = mine.withDraw(first.id.toString(), "张三", "13800000000")
            assertEquals(first.amount, result.data!!.withdrawAmount)

            val after = mine.center().data!!
            assertTrue(after.userAmount < before.userAmount)
            val used = after.withdrawElementDataList.first { it.id == first.id }
            assertEquals(0, used.status)
            assertEquals(used.errorString, mine.withDraw(first.id.toString(), "张三", "13800000000").desc)
            assertEquals(after.userAmount, mine.center().data!!.userAmount)
            assertEquals(first.amount, mine.getWithdrawDetail().data!!.first().amount)
        }
    }
}
