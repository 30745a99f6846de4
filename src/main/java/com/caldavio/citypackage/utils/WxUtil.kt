package com.caldavio.citypackage.utils

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Holds the WeChat open-SDK handle used by the wxapi callback activities.
 */
object WxUtil {
    /**
     * The real WeChat app id is not part of this project; this placeholder keeps the SDK calls
     * local and inert.
     */
    const val APP_ID = "wx_app_id_not_configured"

    private lateinit var wxApi: IWXAPI

    fun regToWx(context: Context) {
        wxApi = WXAPIFactory.createWXAPI(context, APP_ID, true)
        wxApi.registerApp(APP_ID)
    }

    fun getApi(): IWXAPI = wxApi
}
