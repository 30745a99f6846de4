/*
 * Shows a full-screen dialog listing a fixed table of rank labels and reward amounts in a
 * RecyclerView. show() returns early if the dialog is already visible. Otherwise it opens the
 * dialog through showDialog at the app screen size, then in the callback wires the adapter and
 * close button before passing the binding to the caller's block.
 */
package com.caldavio.citypackage.ui.dialog

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldavio.citypackage.R
import com.caldavio.citypackage.base.BaseDialogFragment
import com.caldavio.citypackage.databinding.DialogRewardDescBinding
import com.caldavio.citypackage.utils.throttleClickF

/**
 *红包奖励对话框
 */
class RewardDescDialog : BaseDialogFragment<DialogRewardDescBinding>() {

    /**
     * Nine fixed rows, each pairing a rank label (first) with its reward text (second), built once
     * per dialog instance and used as the adapter's data.
     */
    private val list by lazy {
        mutableListOf<Pair<String, String>>(
            Pair("第1名", "500元"),
            Pair("第2名", "300元"),
            Pair("第3名", "160元"),
            Pair("第4名", "90元"),
            Pair("第5名", "50元"),
            Pair("第6-10名", "30元"),
            Pair("第11-20名", "20元"),
            Pair("第21-50名", "10元"),
            Pair("第51-100名", "5元")
        )
    }

    val adapter by lazy {
        object: BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_jiangli, list) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
                holder.setText(R.id.tv_mingci, item.first)
                holder.setText(R.id.tv_jiangli, item.second)
            }
        }
    }

    /**
     * With a null binding nothing is wired. The close button dismisses with state loss allowed, so
     * it does not fail after state is saved.
     */
    private fun initData(dialogBinding: DialogRewardDescBinding?) {
        dialogBinding?.apply {
            rvList.adapter = adapter
            ivDissmis.throttleClickF {
                dismissAllowingStateLoss()
            }
        }
    }


    fun show(
            transaction: FragmentManager?,
            block: (DialogRewardDescBinding) -> Unit = {}
    ) {
        // A second call while visible is a no-op, so block does not run again.
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        showDialog(
                transaction, isOutsideCancel = false, cancelAble = false,
                dialogWidth = ScreenUtils.getAppScreenWidth(), dialogHeight = ScreenUtils.getAppScreenHeight()
        ) {
            // initData runs first, so block receives a binding whose list and close button are
            // already set and can override either.
            initData(it)
            block(it)
        }
    }
}
