/*
 * Shows a full-screen notice dialog that is flagged as not cancelable. The tvNoted view closes it,
 * and then the caller's block gets the binding for further setup.
 */
package com.caldavio.citypackage.ui.dialog

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.citypackage.base.BaseDialogFragment
import com.caldavio.citypackage.databinding.DialogAnswerAttentionBinding
import com.caldavio.citypackage.utils.throttleClickF

class AnswerAttentionDialog : BaseDialogFragment<DialogAnswerAttentionBinding>() {

    fun show(transaction: FragmentManager?, block: (DialogAnswerAttentionBinding) -> Unit = {}) {
        // Returns early if this instance's dialog is already visible, so a repeated call does not
        // show it again.
        dialog?.let { if (it.isShowing) return }
        showDialog(
            fg = transaction,
            isOutsideCancel = false,
            cancelAble = false,
            dialogWidth = ScreenUtils.getAppScreenWidth(),
            dialogHeight = ScreenUtils.getAppScreenHeight(),
            block = { binding ->
                binding.tvNoted.throttleClickF {
                    // Uses dismissAllowingStateLoss so the dismissal still goes through after the
                    // host's state has been saved.
                    dismissAllowingStateLoss()
                }
                block(binding)
            }
        )
    }
}
