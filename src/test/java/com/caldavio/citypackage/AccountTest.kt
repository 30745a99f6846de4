package com.caldavio.citypackage

import android.app.Activity
import android.content.Intent
import com.caldavio.citypackage.constants.BaseProtocolUrlConstants
import com.caldavio.citypackage.model.repository.MineRepository_Factory
import com.caldavio.citypackage.model.repository.WxRelatedRepository_Factory
import com.caldavio.citypackage.utils.CommonUtil
import androidx.lifecycle.ViewModelProvider
import com.caldavio.citypackage.ui.activity.MainActivity
import com.caldavio.citypackage.viewmodel.TaskViewModel
import com.caldavio.citypackage.wxapi.WXEntryActivity
import com.caldavio.citypackage.wxapi.WXPayEntryActivity
import com.caldavio.citypackage.wxapi.WxLoginResp
import com.caldavio.citypackage.wxapi.WxPayResp
import com.caldavio.citypackage.wxapi.WxShareResp
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /** Nothing in the app asks Hilt for these: built by their Dagger factories, as Hilt would. */
    private val wx = WxRelatedRepository_Factory.create().get()
    private val mine = MineRepository_Factory.create().get()
    private val events = Events()

    class Events {
        val got = CopyOnWriteArrayList<Any>()
        @Subscribe fun login(e: WxLoginResp) { got += e }
        @Subscribe fun share(e: WxShareResp) { got += e }
        @Subscribe fun pay(e: WxPayResp) { got += e }
    }

    @Before fun register() = EventBus.getDefault().register(events)
    @After fun unregister() = EventBus.getDefault().unregister(events)

    /** WeChat opens the callback activity, whose WXAPI hands it the response through onResp. */
    private inline fun <reified T> respond(resp: BaseResp): T where T : Activity, T : IWXAPIEventHandler {
        val activity = start<T>(Intent(app, T::class.java))
        onMain { activity.onResp(resp) }
        return activity
    }

    @Test
    fun centreShowsProgressAndWithdrawDeductsRecordsOrRefuses() {
        TestBackend.backend
        val main = start<MainActivity>(Intent(app, MainActivity::class.java))
        val quiz = onMain { ViewModelProvider(main)[TaskViewModel::class.java] }
        runBlocking {
            suspend fun options() = mine.center().data!!.withdrawElementDataList
            suspend fun withDraw(id: Int, name: String = "张三") = mine.withDraw(id.toString(), name, name + "@example.com")
            val week = options().first { it.mustConditionValue > 1 }
            assertEquals(listOf(1, 0), listOf(week.currentConditionValue, week.status))
            assertEquals(week.errorString, withDraw(week.id).desc)
            val first = options().first { it.mustConditionValue == 1 && it.canRepeater == 0 }
            assertFalse(withDraw(first.id, "").isSuccess)

            repeat(10) { if (options().first { it.id == first.id }.status == 0) { quiz.getQuestions(); quiz.getAnswerAward(5) } }
            val before = mine.center().data!!
            assertEquals(1, before.withdrawElementDataList.first { it.id == first.id }.status)
            val result = withDraw(first.id)
            assertEquals(first.amount, result.data!!.withdrawAmount)

            val after = mine.center().data!!
            assertTrue(after.userAmount < before.userAmount)
            val used = after.withdrawElementDataList.first { it.id == first.id }
            assertEquals(0, used.status)
            assertEquals(used.errorString, withDraw(first.id).desc)
            assertEquals(first.amount, mine.getWithdrawDetail().data!!.first().amount)
        }
    }

    @Test
    fun loginResponsePostsCodeThenBackendLinksItToDeviceAccount() {
        TestBackend.backend
        val code = "wxcode-${System.nanoTime()}"
        val entry = respond<WXEntryActivity>(SendAuth.Resp().apply { errCode = ErrCode.ERR_OK; this.code = code; state = "login" })
        assertEquals(listOf(WxLoginResp(code, "login")), events.got)
        assertEquals(app.getString(R.string.errcode_success), ShadowToast.getTextOfLatestToast())
        assertTrue(entry.isFinishing)

        runBlocking {
            val account = wx.wxLogin(code, "login", CommonUtil.getAndroidId()).data!!
            assertEquals(InitManager.session_id, account.sessionId)
            assertEquals(1, mine.center().data!!.bindWxStatus)
            assertFalse(wx.wxLogin("", "login", CommonUtil.getAndroidId()).isSuccess)
        }
    }

    @Test
    fun otherLoginResultsToastAndFinish() {
        mapOf(ErrCode.ERR_AUTH_DENIED to R.string.errcode_deny, ErrCode.ERR_USER_CANCEL to R.string.errcode_cancel,
            ErrCode.ERR_UNSUPPORT to R.string.errcode_unsupported, ErrCode.ERR_SENT_FAILED to R.string.errcode_unknown
        ).forEach { (err, text) ->
            val entry = respond<WXEntryActivity>(SendAuth.Resp().apply { errCode = err })
            assertEquals(app.getString(text), ShadowToast.getTextOfLatestToast())
            assertTrue(entry.isFinishing)
        }
        assertTrue(events.got.isEmpty())
    }

    @Test
    fun shareResponsePostsShareAndBackendGivesShareText() {
        TestBackend.backend
        val entry = respond<WXEntryActivity>(SendMessageToWX.Resp().apply { errCode = ErrCode.ERR_OK })
        assertEquals(listOf(WxShareResp(true)), events.got)
        assertTrue(entry.isFinishing)
        assertTrue(runBlocking { wx.shareToFriends() }.data!!.contains(BaseProtocolUrlConstants.BASE_URL))
    }

    @Test
    fun payResponsePostsResultAndOtherResponsesAreIgnored() {
        assertTrue(respond<WXPayEntryActivity>(PayResp().apply { errCode = ErrCode.ERR_OK }).isFinishing)
        respond<WXPayEntryActivity>(PayResp().apply { errCode = ErrCode.ERR_USER_CANCEL })
        assertEquals(listOf(WxPayResp(true), WxPayResp(false)), events.got)
        assertFalse(respond<WXPayEntryActivity>(SendAuth.Resp().apply { errCode = ErrCode.ERR_OK }).isFinishing)
        assertEquals(2, events.got.size)
    }
}
