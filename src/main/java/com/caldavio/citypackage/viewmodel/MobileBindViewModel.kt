/*
 * Forwards the phone-binding steps to an injected MobileBindRepository: requesting an SMS
 * verification code with a captcha, then binding the phone number with the SMS code. Each result
 * is returned as the repository produced it, with no caching or LiveData updates.
 */
package com.caldavio.citypackage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldavio.citypackage.model.bean.BaseEntity
import com.caldavio.citypackage.model.bean.SmsBean
import com.caldavio.citypackage.model.repository.MobileBindRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MobileBindViewModel @Inject constructor(
    private val mobileBindRepository: MobileBindRepository
) : ViewModel() {
    private val datas = MutableLiveData<SmsBean>()

    suspend fun requestVerifyCode(
        mobilePhone: String,
        captchaCode: String
    ): BaseEntity<SmsBean> {
        // The arguments are forwarded in the order they were received.
        return mobileBindRepository.requestVerifyCode(mobilePhone,captchaCode)
    }

    suspend fun bindMobile(
        mobilePhone: String,
        smsCode: String,
        captchaCode: String,
        msgId: String
    ): BaseEntity<Any> {
        // All four values go to the repository unchanged, with no checks for empty or blank input.
        return mobileBindRepository.bindMobile(mobilePhone,smsCode,captchaCode,msgId)
    }
}
