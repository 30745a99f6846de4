/*
 * Receives WeChat SDK callbacks through WxUtil's API handler and turns each response into a toast
 * or an EventBus event. Share success posts WxShareResp, and login success posts WxLoginResp with
 * the auth code and state. Every response finishes the activity.
 */
package com.caldavio.citypackage.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.caldavio.citypackage.R
import com.caldavio.citypackage.utils.WxUtil
import com.caldavio.citypackage.utils.toast
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failure while handling the launch intent is only logged, so the activity stays open
        // without a response.
        try {
            WxUtil.getApi().handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent first, so later calls to getIntent see this callback instead
        // of the earlier one.
        setIntent(intent)
        WxUtil.getApi().handleIntent(intent, this)
    }

    /**
     * Incoming requests from WeChat are ignored.
     */
    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        // Every branch ends with finish(), so the activity closes whatever the result code is.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                toast(getString(R.string.errcode_deny))
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                toast(getString(R.string.errcode_cancel))
                finish()
            }
            BaseResp.ErrCode.ERR_OK -> {
                // A success from a share is told apart from a login success by the response class.
                if (resp is SendMessageToWX.Resp) {
                    //分享返回
                    EventBus.getDefault().post(WxShareResp(true))
                    finish()
                } else {
                    // Any successful response that is not a share is cast to SendAuth.Resp.
                    val sendAuthResp = resp as SendAuth.Resp
                    val code = sendAuthResp.code
                    val state = sendAuthResp.state
                    // Subscribers receive the auth code and state as they came, and either may be
                    // null.
                    EventBus.getDefault().post(WxLoginResp(code, state))
                    toast(getString(R.string.errcode_success))
                    finish()
                }
            }
            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                toast(getString(R.string.errcode_unsupported))
                finish()
            }
            else -> {
                toast(getString(R.string.errcode_unknown))
                finish()
            }
        }

    }
}
