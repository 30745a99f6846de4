/*
 * Shows a full-screen exit dialog that is flagged as not cancelable. tvContinue closes only the
 * dialog, and tvGiveUp finishes the hosting activity. The caller's block then runs to customize
 * the binding.
 */
package com.caldavio.citypackage.ui.dialog

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.citypackage.base.BaseDialogFragment
import com.caldavio.citypackage.databinding.DialogAnswerExitBinding
import com.caldavio.citypackage.utils.throttleClickF

class AnswerExitDialog : BaseDialogFragment<DialogAnswerExitBinding>() {

    fun show(transaction: FragmentManager?, block: (DialogAnswerExitBinding) -> Unit = {}) {
        // Skips the whole call while this instance's dialog is already showing.
        dialog?.let { if (it.isShowing) return }
        showDialog(
            fg = transaction,
            isOutsideCancel = false,
            cancelAble = false,
            dialogWidth = ScreenUtils.getAppScreenWidth(),
            dialogHeight = ScreenUtils.getAppScreenHeight(),
            block = { binding ->
                binding.tvContinue.throttleClickF {
                    dismissAllowingStateLoss()
                }
                binding.tvGiveUp.throttleClickF {
                    // Finishes the host activity. Nothing happens if the fragment has no activity,
                    // because activity is null then.
                    activity?.finish()
                }
                block(binding)
            }
        )
    }
}
