/*
 * Shows a full-screen result dialog that back presses and outside taps cannot close, and hands its
 * binding to the caller's block. No dismiss action is attached here, so how the dialog closes is
 * left to that block.
 */
package com.caldavio.citypackage.ui.dialog

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.citypackage.base.BaseDialogFragment
import com.caldavio.citypackage.databinding.DialogLuckyMoneyRainResultBinding

class LuckyMoneyRainResultDialog : BaseDialogFragment<DialogLuckyMoneyRainResultBinding>() {

    fun show(
        transaction: FragmentManager?,
        block: (DialogLuckyMoneyRainResultBinding) -> Unit
    ) {
        if (dialog?.isShowing == true) return
        showDialog(
            fg = transaction,
            isOutsideCancel = false,
            cancelAble = false,
            dialogWidth = ScreenUtils.getAppScreenWidth(),
            dialogHeight = ScreenUtils.getAppScreenHeight(),
            block = { binding ->
                block(binding)
            })
    }

}
