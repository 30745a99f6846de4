/*
 * Shows a dialog and hands its binding to the caller's block, which does all view setup.
 */
package com.caldavio.citypackage.ui.dialog

import androidx.fragment.app.FragmentManager
import com.caldavio.citypackage.base.BaseDialogFragment
import com.caldavio.citypackage.databinding.DialogUsePolicyBinding

class UsePolicyDialog : BaseDialogFragment<DialogUsePolicyBinding>() {
    /**
     * Returns when already visible; otherwise block runs inside showDialog's setup callback.
     */
    fun show(transaction: FragmentManager?, block: (DialogUsePolicyBinding) -> Unit) {
        dialog?.apply {
            if (isShowing) {
                return@show
            }
        }
                showDialog(transaction, false, false) {
                    it.apply {

                        block.invoke(this)

                    }
                }
    }
}
