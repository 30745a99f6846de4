/*
 * Suspending network calls for binding a mobile number: one asks for an SMS verification code for
 * a phone and captcha, and the other submits phone, SMS code, captcha and message id. Both build
 * their request with RequestFactory and send it through NetManager.fetch.
 */
package com.caldavio.citypackage.model.repository

import com.caldavio.citypackage.model.bean.BaseEntity
import com.caldavio.citypackage.model.bean.SmsBean
import com.caldavio.citypackage.model.net.NetManager
import com.caldavio.citypackage.model.net.RequestFactory

import javax.inject.Inject

class MobileBindRepository @Inject constructor() {
    suspend fun bindMobile(mobilePhone: String,smsCode: String,
                           captchaCode: String, msgId: String): BaseEntity<Any>{
        val request: String = RequestFactory.bindMobile(mobilePhone, smsCode, captchaCode, msgId)
        // The payload type is Any, so callers get only the BaseEntity wrapper with no typed data.
        return NetManager.instance.fetch(request)
    }

    //获取手机验证码
    suspend fun requestVerifyCode(mobilePhone: String, captchaCode: String): BaseEntity<SmsBean> {
        val request: String = RequestFactory.requestVerifyCode(mobilePhone, captchaCode)
        return NetManager.instance.fetch(request)
    }
}
