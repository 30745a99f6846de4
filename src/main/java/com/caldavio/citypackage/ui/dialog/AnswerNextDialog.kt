/*
 * Shows a full-screen dialog that is flagged as not cancelable and has no built-in click handling.
 * All buttons and any dismissal are left to the caller's block.
 */
package com.caldavio.citypackage.ui.dialog

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.citypackage.base.BaseDialogFragment
import com.caldavio.citypackage.databinding.DialogAnswerNextBinding

class AnswerNextDialog : BaseDialogFragment<DialogAnswerNextBinding>() {

    fun show(transaction: FragmentManager?, block: (DialogAnswerNextBinding) -> Unit = {}) {
        // A repeated call while the dialog is showing returns here, so the caller's block is not
        // applied twice.
        dialog?.let { if (it.isShowing) return }
        showDialog(
            fg = transaction,
            isOutsideCancel = false,
            cancelAble = false,
            dialogWidth = ScreenUtils.getAppScreenWidth(),
            dialogHeight = ScreenUtils.getAppScreenHeight(),
            block = { binding ->
                block(binding)
            }
        )
    }
}
