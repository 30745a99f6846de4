/*
 * Shows the customer service screen, where each copy button copies its number label to the
 * clipboard through CommonUtil.copy and then shows a short copy-success toast.
 */
package com.caldavio.citypackage.ui.fragment.settings

import com.blankj.utilcode.util.ToastUtils
import com.caldavio.citypackage.R
import com.caldavio.citypackage.base.BaseFragment
import com.caldavio.citypackage.databinding.FragmentCustomerServiceBinding
import com.caldavio.citypackage.utils.CommonUtil

/**
 * @describe: 客服
 */

class CustomerServiceFragment : BaseFragment<FragmentCustomerServiceBinding>() {
    override fun initData() {
        super.initData()
        binding?.run {
            initCommonTitle(includeHeader, getString(R.string.serviceinfo))
            tvCopyQq.setOnClickListener {
                // Trimming drops surrounding whitespace from the label, so only the number text is
                // copied; the toast follows the copy call without checking any result.
                val info: String = tvQqNum.text.toString().trim()
                CommonUtil.copy(info)
                ToastUtils.showShort(getString(R.string.copy_success))
            }
            tvCopyWx.setOnClickListener {
                val info: String = tvWxNum.text.toString().trim()
                CommonUtil.copy(info)
                ToastUtils.showShort(getString(R.string.copy_success))
            }

        }
    }
}
