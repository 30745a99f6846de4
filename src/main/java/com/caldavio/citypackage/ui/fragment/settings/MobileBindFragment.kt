/*
 * Binds a phone number to the account with an SMS code. Text watchers on the phone and code fields
 * switch the send and confirm buttons on or off. Sending requests a code, then runs a 60-second
 * countdown that the isSend flag shares with the button check. Each request response is kept in
 * smsBean. A -69 response opens an image-code dialog, whose input is written into smsBean and sent
 * with a repeat request. Confirm sends the phone, the code and smsBean's imgCode and msgId, and on
 * success stores a flag and finishes the activity.
 */
package com.caldavio.citypackage.ui.fragment.settings

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.caldavio.citypackage.R
import com.caldavio.citypackage.base.BaseFragment
import com.caldavio.citypackage.databinding.FragmentMobileBindBinding
import com.caldavio.citypackage.model.bean.SmsBean
import com.caldavio.citypackage.ui.dialog.MsgCodeVerifyDialogFragment
import com.caldavio.citypackage.utils.CommonUtil
import com.caldavio.citypackage.utils.KvUtil
import com.caldavio.citypackage.viewmodel.MobileBindViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MobileBindFragment:Hilt_MobileBindFragment<FragmentMobileBindBinding>() {

    val mobileBindViewModel: MobileBindViewModel by viewModels()

    /**
     * True while the countdown runs, so changeBtLoginState keeps the send button disabled even
     * when the phone text changes.
     */
    var isSend = false

    /**
     * Holds the countdown subscription so onDestroyView can stop it.
     */
    var mDisposable: Disposable? = null

    /**
     * Replaced by every request response, and null until the first one arrives; the confirm button
     * does nothing while it is null.
     */
    var smsBean: SmsBean?=null

    val TIME_RESET = 60L

    /**
     * Both watchers call this after every edit, so button states always follow the current trimmed
     * text.
     */
    private fun changeBtLoginState() {
        binding?.let {
            val phoneText = it.etPhoneNum.text.toString().trim()
            val verifyText = it.etVerifyCode.text.toString().trim()
            if (TextUtils.isEmpty(phoneText) ||
                !CommonUtil.isMobileExact(phoneText) || isSend
            ) {
                it.tvSendVerifyCode.isEnabled = false
            } else {
                it.tvSendVerifyCode.isEnabled = true
            }
            // The trimmed code must be 4 to 6 characters long: "12345" enables confirm, while
            // "123" or "1234567" does not.
            if (TextUtils.isEmpty(phoneText) ||
                !CommonUtil.isMobileExact(phoneText) || TextUtils.isEmpty(verifyText) || verifyText.length>6 || verifyText.length<4
            ) {
                it.tvConfirm.isEnabled = false
            } else {
                it.tvConfirm.isEnabled = true
            }
        }
    }

    /**
     * The first send passes an empty captchaCode, and the image-dialog retry passes the typed
     * image code; the response's data goes on to onRequestVerifyCodeSuccess.
     */
    fun fetchData(phone: String ,captchaCode: String) {
        lifecycleScope.launch {
            mobileBindViewModel.requestVerifyCode(phone ,captchaCode).run {
                onRequestVerifyCodeSuccess(data)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        binding?.let {
            initCommonTitle(it.includeHeader,getString(R.string.bindmobile))

            it.etPhoneNum.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    changeBtLoginState()
                }

            })

            it.etVerifyCode.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    changeBtLoginState()
                }
            })

            /**
             * send verify code
             */
            it.tvSendVerifyCode.setOnClickListener { _ ->
                val phoneNum = it.etPhoneNum.text.toString().trim()
                if (!TextUtils.isEmpty(phoneNum) && CommonUtil.isMobileExact(phoneNum)){
                    fetchData(phoneNum,"")

                    // Set before the countdown starts, so a watcher firing during it cannot
                    // re-enable the button.
                    isSend = true
                    // Emits 0 through 60 (61 values), the first one immediately and then one per
                    // second, so the label counts from 60 down to 0 and completes about 60 seconds
                    // later.
                    mDisposable = Flowable.intervalRange(
                        0, TIME_RESET + 1,
                        0, 1, TimeUnit.SECONDS
                    ) // countdown before resending is allowed
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { elapsed: Long ->
                            it.tvSendVerifyCode.isEnabled = false
                            it.tvSendVerifyCode.text = resources.getString(R.string.reget) + (TIME_RESET - elapsed)
                        }.doOnComplete {
                            // On completion the flag is cleared and the button is restored to its
                            // original label.
                            isSend = false
                            it.tvSendVerifyCode.isEnabled = true
                            it.tvSendVerifyCode.setText(R.string.send_verify_code)
                        }.subscribe()
                }else{
                    ToastUtils.showShort(getString(R.string.mobile_not_invalid))
                }
            }

            /**
             * 确认绑定手机号
             */
            it.tvConfirm.setOnClickListener { _ ->
                if (smsBean!=null){
                lifecycleScope.launch {
                    val phoneNum = it.etPhoneNum.text.toString().trim()
                    val verifyCode = it.etVerifyCode.text.toString().trim()
                    // Missing imgCode or msgId values are sent as empty strings.
                    mobileBindViewModel.bindMobile(phoneNum,verifyCode,smsBean?.imgCode ?: "",smsBean?.msgId ?: "").run {
                        if (isSuccess){
                            // Stores key_bind_phone = true in the key-value store before the toast
                            // and finish.
                            KvUtil.encodeBoolean("key_bind_phone",true)
                            CommonUtil.showToast(getString(R.string.bindmobile_success))
                            activity?.finish()
                        }
                    }
                }
                }

            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the countdown, so its callbacks no longer touch the views after they are
        // destroyed.
        mDisposable?.let {
            it.dispose()
        }
    }

    /**
     * 请求验证码成功后
     */
    fun onRequestVerifyCodeSuccess(bean: SmsBean?) {
        // The response is stored even when it is null or an error, replacing the bean, and its
        // imgCode, from any earlier request.
        smsBean = bean
        bean?.let {
            // A -69 code opens the image-code dialog, 0 shows a "sent" toast, and any other code
            // shows the response's msg if it has one.
            if (it.code == 0 || it.code == -69) {
                if (it.code == -69) {
                    val msgCodeVerifyDialogFragment =
                        MsgCodeVerifyDialogFragment()
                    // The lambda receives the dialog's binding, so the dialog's views are wired
                    // here.
                    msgCodeVerifyDialogFragment.show(childFragmentManager) { dialogBinding ->
                        dialogBinding.etImageCode.apply {
                            isFocusable = true
                            isFocusableInTouchMode = true
                            requestFocus()
                        }

                        dialogBinding.etImageCode.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {

                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {

                            }

                            override fun afterTextChanged(s: Editable?) {
                                // Each edit writes the trimmed text into the current smsBean,
                                // which is the bean from the -69 response.
                                smsBean?.imgCode = "$s".run { trim() }
                            }

                        })

                        // captchaCode is Base64 text that is decoded into bytes and then into the
                        // bitmap shown in the dialog.
                        val imageBytes: ByteArray =
                            Base64.decode(it.captchaCode, Base64.DEFAULT)
                        val bitmap = BitmapFactory.decodeByteArray(
                            imageBytes,
                            0,
                            imageBytes.size
                        )
                        dialogBinding.ivImageCode.setImageBitmap(bitmap)

                        dialogBinding.tvImageCodeConfirm.setOnClickListener {
                            // An empty image code keeps the dialog open with a toast. Otherwise
                            // the dialog closes and the code is requested again.
                            if (TextUtils.isEmpty(smsBean?.imgCode)) {
                                CommonUtil.showToast(getString(R.string.image_code_un_invalid))
                            } else {
                                msgCodeVerifyDialogFragment.dismiss()
                                smsBean?.run {
                                    // The phone is read again from the field at this moment. The
                                    // new response comes back through this method, and another -69
                                    // reopens the dialog.
                                    fetchData("${binding?.etPhoneNum?.text}".trim(),imgCode?:"")
                                }
                            }
                        }
                    }
                } else if (it.code == 0) {
                    CommonUtil.showToast(getString(R.string.msg_code_send_success))
                }
            }else{
                it.msg?.run {
                    CommonUtil.showToast(this)
                }
            }
        }
    }
}
