/*
 * Shows a full-screen dialog that back presses and outside taps cannot close, and puts username
 * into tvUsername. It wires two closing taps: ivDismiss only dismisses, while ivOpen dismisses and
 * then calls btClick with the binding.
 */
package com.caldavio.citypackage.ui.dialog

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.citypackage.base.BaseDialogFragment
import com.caldavio.citypackage.databinding.DialogRedpackageBinding

class RedpackageDialog : BaseDialogFragment<DialogRedpackageBinding>() {

    private var btClick: ((DialogRedpackageBinding) -> Unit)? = null

    fun show(
        transaction: FragmentManager?,
        header: String?,
        username: String,
        btClick: (DialogRedpackageBinding) -> Unit
    ) {
        if (dialog?.isShowing == true) return
        this.btClick = btClick
        showDialog(
            fg = transaction,
            isOutsideCancel = false,
            cancelAble = false,
            dialogWidth = ScreenUtils.getAppScreenWidth(),
            dialogHeight = ScreenUtils.getAppScreenHeight(),
            block = {
                binding?.run {
                    // These views are reached through the fragment's binding property rather than
                    // the block's argument, so nothing here is set if that property is null.
                    tvUsername.text = username
                    ivOpen.setOnClickListener {
                        dismiss()
                        // Inside run, this is the binding, so btClick receives it after dismiss
                        // has already been requested.
                        btClick(this)
                    }
                    ivDismiss.setOnClickListener { dismiss() }
                }

            })
    }

}
