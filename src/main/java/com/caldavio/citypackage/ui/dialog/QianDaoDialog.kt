/*
 * Shows a full-screen dialog that back presses and outside taps cannot close. Inside the show
 * block, tvLingqu gets a rounded yellow_fe7522 background and a throttled tap that dismisses the
 * dialog. The caller's block runs last, so its changes are applied on top of these defaults.
 */
package com.caldavio.citypackage.ui.dialog

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.citypackage.R
import com.caldavio.citypackage.base.BaseDialogFragment
import com.caldavio.citypackage.databinding.DialogQianDaoBinding
import com.caldavio.citypackage.utils.resColorToColor
import com.caldavio.citypackage.utils.roundBg
import com.caldavio.citypackage.utils.throttleClickF

class QianDaoDialog : BaseDialogFragment<DialogQianDaoBinding>() {

    fun show(transaction: FragmentManager?, block: (DialogQianDaoBinding) -> Unit = {}) {
        if (dialog?.isShowing == true) return
        showDialog(
            fg = transaction,
            isOutsideCancel = false,
            cancelAble = false,
            dialogWidth = ScreenUtils.getAppScreenWidth(),
            dialogHeight = ScreenUtils.getAppScreenHeight(),
            block = {
                it.tvLingqu.roundBg(radius = 80f, solidColor = resColorToColor(R.color.yellow_fe7522))
                it.tvLingqu.throttleClickF {
                    // Because this allows state loss, a tap after the host has saved its state
                    // still closes the dialog rather than throwing.
                    dismissAllowingStateLoss()
                }
                block(it)
            })
    }

}
