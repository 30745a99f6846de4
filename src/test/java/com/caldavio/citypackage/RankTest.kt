/*
 * Holds the ranking tests against TestBackend. OtherUser logs in a separate account by posting
 * JSON actions straight to BASE_URL + "api" with OkHttp, so rivals can score without the app's UI.
 * newPeriod ends the current period on the backend and creates one such user per right-answer
 * count. The tests read the ranking page's RecyclerView and call the task, rank and
 * mine-repository layers directly for awards and coins. They also show the yesterday and prize
 * dialogs built from the ranking data.
 */
package com.caldavio.citypackage

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.caldavio.citypackage.base.CommonActivity
import com.caldavio.citypackage.constants.BaseProtocolUrlConstants
import com.caldavio.citypackage.model.repository.MineRepository_Factory
import com.caldavio.citypackage.ui.activity.MainActivity
import com.caldavio.citypackage.ui.dialog.AnswerAttentionDialog
import com.caldavio.citypackage.ui.dialog.RewardDescDialog
import com.caldavio.citypackage.ui.dialog.RewardLastDialog
import com.caldavio.citypackage.ui.fragment.PaiHangBangFragment
import com.caldavio.citypackage.viewmodel.RankViewModel
import com.caldavio.citypackage.viewmodel.TaskViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Another device's account on the backend's replacement, driven over its wire API. */
class OtherUser {
    /**
     * The sessionId from login, sent as the sessionid header on every later call.
     */
    private val session: String
    val name: String

    init {
        // A nanoTime-based androidId makes each instance a new account; sessionId and userName are
        // read from the response's data object.
        val account = call("login", null, "androidId" to "rank-${System.nanoTime()}").getAsJsonObject("data")
        session = account["sessionId"].asString
        name = account["userName"].asString
    }

    fun quiz(right: Int) {
        // Questions are fetched first, then the award must come back with code 0.
        call("getQuestions", session)
        assertEquals(0, call("getAnswerAward", session, "rightCount" to right)["code"].asInt)
    }

    private fun call(action: String, session: String?, vararg params: Pair<String, Any>): JsonObject {
        // The action and the params form one JSON object: call("getAnswerAward", s, "rightCount"
        // to 3) sends {"action":"getAnswerAward","rightCount":3}.
        val body = Gson().toJson(mapOf("action" to action, *params)).toRequestBody("application/json".toMediaType())
        // A null session goes out as an empty header.
        val request = Request.Builder().url(BaseProtocolUrlConstants.BASE_URL + "api").post(body).header("sessionid", session ?: "")
        // The call blocks; use closes the response once its body is parsed as a JSON object.
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }
}

/** Starts a new ranking period in which one new user per count answers that many questions right. */
fun newPeriod(vararg rights: Int): List<OtherUser> {
    // Ending the period first leaves only the users made here in the new ranking, which the row
    // counts in the tests rely on.
    TestBackend.backend.endPeriod()
    return rights.map { OtherUser().apply { quiz(it) } }
}

@RunWith(RobolectricTestRunner::class)
class RankTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openRanking(): CommonActivity {
        val main = start<MainActivity>(Intent(app, MainActivity::class.java))
        onMain { main.findViewById<View>(R.id.iv_paihangbang)!!.performClick() }
        return start(nextStarted()!!)
    }

    private fun CommonActivity.ranking() = onMain { supportFragmentManager.fragments.filterIsInstance<PaiHangBangFragment>().single() }
    /**
     * True only when the adapter has exactly n items and the last one is bound.
     */
    private fun RecyclerView.shows(n: Int) = adapter!!.itemCount == n && findViewHolderForAdapterPosition(n - 1) != null
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun homeOpensRankingBestFirstWithRefreshRulesAndBack() {
        // Right counts 5, 4, 3, 2 are expected in the order users[1], users[3], users[2],
        // users[0].
        val users = newPeriod(2, 5, 3, 4)
        val screen = openRanking()
        val rv = screen.findViewById<RecyclerView>(R.id.rv_list)!!
        waitUntil { rv.shows(4) }
        onMain {
            listOf(users[1], users[3], users[2], users[0]).forEachIndexed { i, u -> with(rv.row(i)) {
                // The expected score is 100 - 20 * i, giving 100, 80, 60, 40 by place rather than
                // by right count; medals show only for the first three.
                assertEquals(listOf(u.name, "${100 - 20 * i}", i < 3), listOf(text(R.id.tv_username), text(R.id.tv_jifen), shown(R.id.iv_medal)))
            } }
            assertEquals("4", rv.row(3).text(R.id.tv_mingci))
        }

        // A fifth user with one right answer; the pull-to-refresh must then show five rows.
        OtherUser().quiz(1)
        onMain { screen.findViewById<SmartRefreshLayout>(R.id.srl)!!.autoRefresh() }
        waitUntil { rv.shows(5) }

        val fragment = screen.ranking()
        onMain { screen.findViewById<View>(R.id.tv_guizhe)!!.performClick() }
        assertTrue(onMain { fragment.childFragmentManager.fragments.filterIsInstance<AnswerAttentionDialog>().single().dialog!!.isShowing })
        onMain { screen.findViewById<View>(R.id.iv_common_back)!!.performClick() }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun serverQuizAwardsCoinsOncePerSetToAccountAndRanking() {
        // An empty period leaves this device's account as the only ranked user.
        TestBackend.backend.endPeriod()
        val main = start<MainActivity>(Intent(app, MainActivity::class.java))
        val (quiz, rank) = onMain { ViewModelProvider(main).let { it[TaskViewModel::class.java] to it[RankViewModel::class.java] } }
        val mine = MineRepository_Factory.create().get()
        runBlocking {
            val coins = mine.center().data!!.userAmount
            val set = quiz.getQuestions().data!!
            assertTrue(set.answerDetailList.isNotEmpty())
            // Each question's ans must equal the choice at index ansId.
            set.answerDetailList.forEach { with(it) { assertEquals(ans, listOf(choice0, choice1, choice2, choice3)[ansId]) } }

            // A right count above the set size, or a negative one, gives no data.
            assertNull(quiz.getAnswerAward(set.answerDetailList.size + 1).data)
            assertNull(quiz.getAnswerAward(-1).data)
            // Three right pays 3 * goldCount, and a second claim on the same set fails. A new set
            // then allows five more, so 3 + 5 = 8 * goldCount lands in both the balance and the
            // ranking score.
            assertEquals(3 * set.goldCount, quiz.getAnswerAward(3).data)
            assertFalse(quiz.getQuestionsCoin(3).isSuccess)
            quiz.getQuestions()
            assertEquals(5 * set.goldCount, quiz.getQuestionsCoin(5).data)
            assertEquals(coins + 8 * set.goldCount, mine.center().data!!.userAmount)
            val top = rank.getTalkRankDatas().data!!.single()
            assertEquals(InitManager.account!!.userName, top.userName)
            assertEquals(8 * set.goldCount, top.score)
        }
    }

    @Test
    fun yesterdaysWinnersAndPrizeTableInDialogs() {
        val users = newPeriod(5, 4, 3, 2)
        // The second endPeriod makes the period just played into the yesterday ranking.
        TestBackend.backend.endPeriod()
        val screen = openRanking()
        val fragment = screen.ranking()
        val rank = onMain { ViewModelProvider(fragment)[RankViewModel::class.java] }
        val last = runBlocking { rank.getYesterdayRankDatas() }.data!!
        assertEquals(users.map { it.name }, last.map { it.userName })
        // Prizes go 500, 300, 160, 90 and scores 100, 80, 60, 40 by place.
        assertEquals(listOf(500, 300, 160, 90), last.map { it.redpackageCount })
        assertEquals(listOf(100, 80, 60, 40), last.map { it.score })

        // The list is filled before show, so the dialog's list has the four winners once it opens.
        val lastDialog = RewardLastDialog().apply { list.addAll(last) }
        onMain { lastDialog.show(fragment.childFragmentManager) }
        val rv = onMain { lastDialog.dialog!!.findViewById<RecyclerView>(R.id.rv_list)!! }
        waitUntil { rv.shows(4) }
        onMain {
            (0..3).forEach { assertEquals(it < 3, rv.row(it).shown(R.id.iv_medal)) }
            assertEquals(listOf("4", users[3].name, "90", "40"),
                listOf(R.id.tv_mingci, R.id.tv_username, R.id.tv_jiangli, R.id.tv_jifen).map { rv.row(3).text(it) })
        }

        val descDialog = RewardDescDialog()
        onMain { descDialog.show(fragment.childFragmentManager) }
        val table = onMain { descDialog.dialog!!.findViewById<RecyclerView>(R.id.rv_list)!! }
        waitUntil { table.findViewHolderForAdapterPosition(0) != null }
        onMain {
            // The prize table has nine rows, and the first one shows first place.
            assertEquals(9, table.adapter!!.itemCount)
            assertEquals(listOf("第1名", "500元"), listOf(R.id.tv_mingci, R.id.tv_jiangli).map { table.row(0).text(it) })
        }
    }
}
