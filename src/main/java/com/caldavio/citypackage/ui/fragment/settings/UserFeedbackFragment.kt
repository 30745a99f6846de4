/*
 * Collects a feedback description and a contact channel, keeps the submit button enabled only
 * while both are valid, and sends them through UserFeedbackViewModel. Each text watcher writes its
 * trimmed text into one slot of the shared list and reposts that list to liveData. The observer
 * registered in initData rechecks both slots on every post and toggles the button. Tapping submit
 * sends the request in a coroutine and closes the host activity when it succeeds.
 */
package com.caldavio.citypackage.ui.fragment.settings

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RegexUtils
import com.caldavio.citypackage.App
import com.caldavio.citypackage.R
import com.caldavio.citypackage.base.BaseFragment
import com.caldavio.citypackage.databinding.FragmentUserFeedbackBinding
import com.caldavio.citypackage.utils.CommonUtil
import com.caldavio.citypackage.viewmodel.UserFeedbackViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * @describe: 用户反馈
 */
@AndroidEntryPoint
class UserFeedbackFragment : Hilt_UserFeedbackFragment<FragmentUserFeedbackBinding>() {
    val userFeedbackViewModel: UserFeedbackViewModel by viewModels()
    /**
     * Slot 0 holds the description and slot 1 the contact. Both start as empty strings so the
     * indices exist before either watcher writes. The same list instance is reposted on every
     * change.
     */
    val list: MutableList<String> = mutableListOf("", "")
    val liveData: MutableLiveData<List<String>> by lazy {
        MutableLiveData()
    }

    override fun initData() {
        super.initData()
        binding?.run {
            initCommonTitle(includeHeader, getString(R.string.user_feedback))
            // For example, this gives "v1.2.0(alpha)" when the channel equals the default channel
            // and "v1.2.0" otherwise.
            tvVersion.text = if (App.channelName == App.DEFAULT_CHANNEL) {
                "v" + AppUtils.getAppVersionName() + "(alpha)"
            } else {
                "v" + AppUtils.getAppVersionName()
            }
            // The button starts disabled, and posting the empty list below makes the observer keep
            // it disabled.
            tvSubmit.isEnabled = false
            liveData.postValue(list)
            observe(liveData) {
                it?.run {
                    // This reads the fragment's shared list, which is the same instance that was
                    // posted.
                    val des: String = list[0]
                    val contactChannel: String = list[1]
                    // The button is enabled only when the contact is a mobile number or an email
                    // and the description has at least 6 characters. For example, "hello" (5
                    // characters) keeps it disabled.
                    if (!TextUtils.isEmpty(contactChannel) && (CommonUtil.isMobileExact(contactChannel) || RegexUtils.isEmail(contactChannel)) && !TextUtils.isEmpty(
                            des
                        ) && des.length > 5
                    ) {
                        tvSubmit.isEnabled = true
                    } else {
                        tvSubmit.isEnabled = false
                    }
                }
            }
            etDesQuestion.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(
                    s: Editable?
                ) {
                    // postValue hands the list to the main thread. If several posts arrive before
                    // delivery, the observer sees only the latest one.
                    list[0] = s.toString().trim()
                    liveData.postValue(list)
                }

            })
            etContactChannel.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(
                    s: Editable?
                ) {
                    // This mirrors the description watcher but writes slot 1.
                    list[1] = s.toString().trim()
                    liveData.postValue(list)
                }

            })
            tvSubmit.setOnClickListener {
                // The request reads the fields directly rather than the list. It runs in the
                // fragment's lifecycleScope, so it is cancelled if the fragment is destroyed
                // first.
                lifecycleScope.launch {
                    val baseEntity = userFeedbackViewModel.feedBack(
                        etContactChannel.text.toString().trim(),
                        etDesQuestion.text.toString().trim()
                    )
                    // On failure nothing happens here, and the button stays enabled for another
                    // attempt.
                    if (baseEntity.isSuccess) {
                        CommonUtil.showToast(getString(R.string.feedback_success))
                        activity?.finish()
                    }
                }
            }

        }
    }
}
