/*
 * Shows a cancellable dialog at the base class's default size that closes on back or an outside
 * tap, and hands the DialogImgSmsCodeBinding to func for all content and button setup; the class
 * is open so it can be subclassed.
 */
package com.caldavio.citypackage.ui.dialog

import androidx.fragment.app.FragmentManager
import com.caldavio.citypackage.base.BaseDialogFragment
import com.caldavio.citypackage.databinding.DialogImgSmsCodeBinding

open class MsgCodeVerifyDialogFragment :
    BaseDialogFragment<DialogImgSmsCodeBinding>() {

    fun show(transaction: FragmentManager?, func: (DialogImgSmsCodeBinding) -> Unit) {
        if (dialog?.isShowing == true) return
        showDialog(
            fg = transaction,
            isOutsideCancel = true,
            cancelAble = true,
            block = {
                func(it)
            })
    }

}
