/*
 * Shows the result screen after an answer task. It reads the stored count of right answers once
 * and formats it into both the result line and the points line. The get-stamina action just closes
 * the host activity, while continue closes it and then navigates to the answer task page again.
 */
package com.caldavio.citypackage.ui.fragment

import android.graphics.Color

import com.caldavio.citypackage.AppNavigator
import com.caldavio.citypackage.R
import com.caldavio.citypackage.base.BaseFragment
import com.caldavio.citypackage.constants.PageType
import com.caldavio.citypackage.databinding.FragmentAnswerTaskSuccessBinding
import com.caldavio.citypackage.utils.KvUtil
import com.caldavio.citypackage.utils.setDartTheme
import com.caldavio.citypackage.utils.throttleClickF

import dagger.hilt.android.AndroidEntryPoint

// 答题任务完成状态
@AndroidEntryPoint
class AnswerTaskSuccessFragment : Hilt_AnswerTaskSuccessFragment<FragmentAnswerTaskSuccessBinding>() {

    /**
     * Read from the key-value store on first access and then kept for this fragment instance, so a
     * value stored later is not shown.
     */
    private val rightCount by lazy {
        KvUtil.decodeInt("KEY_ANSWER_RIGHT")
    }

    override fun initData() {
        super.initData()
        setDartTheme(false)
        binding?.apply {
            initCommonTitle(includeHeader, getString(R.string.datishai), true)
            includeHeader.apply {
                ivCommonBack.setImageResource(R.mipmap.ic_back_left)
                tvCommonTitle.setTextColor(Color.WHITE)
            }

            tvRightAnswerDesc.text =
                String.format(getString(R.string.format_right_answer_result), rightCount)

            // The points text uses the same right-answer count as the result line, not a separate
            // stored value.
            tvJifenFormat.text = String.format(getString(R.string.format_jifen_result), rightCount)

            flGetTizhili.throttleClickF { activity?.finish() }
            tvContinue.throttleClickF {
                activity?.finish()
                AppNavigator.navigation(activity, PageType.AnswerTask.redirectUrl)
            }

        }

    }


}
