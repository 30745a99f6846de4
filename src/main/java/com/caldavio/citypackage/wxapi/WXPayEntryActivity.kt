/*
 * Receives WeChat payment callbacks through WxUtil's API handler and posts the outcome as a
 * WxPayResp on EventBus. Only pay-type responses are handled. The activity then finishes.
 */
package com.caldavio.citypackage.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.caldavio.citypackage.utils.WxUtil
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // A failure while handling the launch intent is only logged, and no payment event is
            // posted.
            WxUtil.getApi().handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updates the stored intent so that getIntent matches the callback now being handled.
        setIntent(intent)
        WxUtil.getApi().handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        // Responses of any other type post no event, and this method does not finish the activity
        // for them.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // ERR_OK is the success code; every other value, including cancel, posts false.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(WxPayResp(true))
            } else {
                EventBus.getDefault().post(WxPayResp(false))
            }
            // Runs after either event is posted, so subscribers always get the result before the
            // activity closes.
            finish()
        }
    }
}
