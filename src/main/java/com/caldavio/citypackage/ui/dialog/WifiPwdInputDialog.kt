/*
 * Shows a dialog whose views are configured entirely by the caller through the binding passed to
 * block.
 */
package com.caldavio.citypackage.ui.dialog

import androidx.fragment.app.FragmentManager
import com.caldavio.citypackage.base.BaseDialogFragment
import com.caldavio.citypackage.databinding.DialogWifiPwdInputBinding

class WifiPwdInputDialog : BaseDialogFragment<DialogWifiPwdInputBinding>() {
    /**
     * A visible dialog makes this a no-op; otherwise block receives the binding during
     * showDialog's setup.
     */
    fun show(transaction: FragmentManager?, block: (DialogWifiPwdInputBinding) -> Unit) {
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
