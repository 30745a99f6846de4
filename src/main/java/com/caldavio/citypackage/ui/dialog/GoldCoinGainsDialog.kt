/*
 * Shows a full-screen reward dialog. Its title, button text and title image come from fields that
 * show or updateView set. show stores these values and the button callback, then calls showDialog
 * with an empty block. The views are filled in onStart through initView, which reads those fields,
 * so the fields must be set before the dialog starts. updateView rewrites the fields and refreshes
 * the views at once.
 */
package com.caldavio.citypackage.ui.dialog

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.citypackage.R
import com.caldavio.citypackage.base.BaseDialogFragment
import com.caldavio.citypackage.databinding.DialogGoldCoinGainsBinding

class GoldCoinGainsDialog : BaseDialogFragment<DialogGoldCoinGainsBinding>() {
    private var title = ""
    private var btText = ""
    private var isUserGoldCoinTitle = true
    /**
     * Runs after tvDoubleGet's tap has dismissed the dialog, and receives the binding.
     */
    private var btClick: ((DialogGoldCoinGainsBinding) -> Unit)? = null
    /**
     * Called before dismissal when ivDissmis is tapped. It is public, so callers assign it
     * directly rather than through show.
     */
    var dissmisListener: (() -> Unit)? = null

    private fun initView() {
        // Does nothing while binding is null. This applies to updateView calls too.
        binding?.run {
            tvTitle.text = title
            // An empty btText keeps whatever text tvDoubleGet already shows.
            if (!TextUtils.isEmpty(btText)) {
                tvDoubleGet.text = btText
            }
            if (isUserGoldCoinTitle) {
                ivTitle.setImageResource(R.mipmap.ic_gold_coin_dialog_title)
            } else {
                ivTitle.setImageResource(R.mipmap.ic_liquan_dialog_title)
            }
            tvDoubleGet.setOnClickListener {
                dismiss()
                btClick?.invoke(this)
            }
            ivDissmis.setOnClickListener {
                dissmisListener?.invoke()
                dismiss()
            }
        }
    }

    private fun setParams(title: String, btText: String, isUserGoldCoinTitle: Boolean) {
        this.title = title
        this.btText = btText
        this.isUserGoldCoinTitle = isUserGoldCoinTitle
    }

    override fun onStart() {
        super.onStart()
        initView()
    }

    /**
     * 显示dialog
     * @param title 标题，非空
     * @param btText 中间那个领取双倍的按钮的文字  默认为空
     * @param isUserGoldCoinTitle true 显示金币   false 显示礼券
     * @param btClick 中间那个领取双倍的按钮的点击事件
     */
    fun show(
        transaction: FragmentManager?,
        title: String,
        btText: String = "", isUserGoldCoinTitle: Boolean = true,
        btClick: (DialogGoldCoinGainsBinding) -> Unit,
    ) {
        // Ignored while the dialog is already showing, so the stored title, text and callback are
        // not overwritten.
        dialog?.let { if (it.isShowing) return }
        setParams(title, btText, isUserGoldCoinTitle)
        this.btClick = btClick
        showDialog(
            fg = transaction,
            isOutsideCancel = false,
            cancelAble = false,
            dialogWidth = ScreenUtils.getAppScreenWidth(),
            dialogHeight = ScreenUtils.getAppScreenHeight(),
            block = { }
        )
    }

    /**
     * @param title 标题，非空
     * @param btText 中间那个领取双倍的按钮的文字
     * @param isUserGoldCoinTitle true 显示金币   false 显示礼券
     */
    fun updateView(title: String, btText: String, isUserGoldCoinTitle: Boolean) {
        setParams(title, btText, isUserGoldCoinTitle)
        initView()
    }
}
