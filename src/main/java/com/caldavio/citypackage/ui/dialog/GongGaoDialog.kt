/*
 * Shows a full-screen notice that back presses and outside taps cannot close; a throttled tap on
 * tvNoted dismisses it, and the caller's block then runs on the same binding for further setup.
 */
package com.caldavio.citypackage.ui.dialog

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.citypackage.base.BaseDialogFragment
import com.caldavio.citypackage.databinding.DialogGongGaoBinding
import com.caldavio.citypackage.utils.throttleClickF

class GongGaoDialog : BaseDialogFragment<DialogGongGaoBinding>() {

    fun show(transaction: FragmentManager?, block: (DialogGongGaoBinding) -> Unit = {}) {
        // The dialog is null before the first show, so only a dialog already on screen blocks a
        // repeat call.
        if (dialog?.isShowing == true) return
        showDialog(
            fg = transaction,
            isOutsideCancel = false,
            cancelAble = false,
            dialogWidth = ScreenUtils.getAppScreenWidth(),
            dialogHeight = ScreenUtils.getAppScreenHeight(),
            block = {
                it.tvNoted.throttleClickF {
                    dismissAllowingStateLoss()
                }
                block.invoke(it)
            })
    }

}
