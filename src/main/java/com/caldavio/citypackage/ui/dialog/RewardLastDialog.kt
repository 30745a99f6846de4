/*
 * Shows a full-screen dialog ranking RankItemBean entries by row order, with medal images in the
 * first three rows and numbers after that. Callers fill the public list before the adapter is
 * first read. The adapter is created lazily in initData, which runs inside show()'s showDialog
 * callback. Ranks come only from position, so the list must already be sorted.
 */
package com.caldavio.citypackage.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldavio.citypackage.R
import com.caldavio.citypackage.base.BaseDialogFragment
import com.caldavio.citypackage.databinding.DialogRewardLastBinding
import com.caldavio.citypackage.model.bean.RankItemBean
import com.caldavio.citypackage.utils.throttleClickF

/**
 *上期奖励得主查看
 */
class RewardLastDialog : BaseDialogFragment<DialogRewardLastBinding>() {

    /**
     * The adapter is built from whatever this holds when initData first reads it.
     */
    var list = mutableListOf<RankItemBean>()

    val adapter by lazy {
        object: BaseQuickAdapter<RankItemBean, BaseViewHolder>(R.layout.item_reward_last, list) {
            override fun convert(holder: BaseViewHolder, item: RankItemBean) {
                // The displayed rank is derived from the row position, not from the bean; position
                // 0 gets gold, 1 silver, and 2 bronze.
                val position = holder.adapterPosition
                val tvRank = holder.getView<TextView>(R.id.tv_mingci)
                val ivMedal = holder.getView<ImageView>(R.id.iv_medal)
                if (position < 3) {
                    // INVISIBLE rather than GONE keeps the rank view's space, so the columns stay
                    // aligned with the medal rows.
                    tvRank.visibility = View.INVISIBLE
                    ivMedal.visibility = View.VISIBLE
                    when(position) {
                        0 -> {
                            ivMedal.setImageResource(R.mipmap.ic_gold_medal)
                        }
                        1 -> {
                            ivMedal.setImageResource(R.mipmap.ic_silver_medal)
                        }
                        2 -> {
                            ivMedal.setImageResource(R.mipmap.ic_bronze_medal)
                        }
                    }
                } else {
                    tvRank.visibility = View.VISIBLE
                    // Converts from a zero-based to a one-based rank, for example position 3 shows
                    // "4".
                    tvRank.text = "${position + 1}"
                    ivMedal.visibility = View.INVISIBLE
                }
                holder.setText(R.id.tv_username, item.userName)
                // The reward and score fields are turned into text with string templates before
                // being set.
                holder.setText(R.id.tv_jiangli, "${item.redpackageCount}")
                holder.setText(R.id.tv_jifen, "${item.score}")
            }
        }
    }

    /**
     * The close button is throttled and dismisses with state loss allowed; a null binding leaves
     * everything unwired.
     */
    private fun initData(dialogBinding: DialogRewardLastBinding?) {
        dialogBinding?.apply {
            rvList.adapter = adapter
            ivDissmis.throttleClickF {
                dismissAllowingStateLoss()
            }
        }
    }


    fun show(
            transaction: FragmentManager?,
            block: (DialogRewardLastBinding) -> Unit = {}
    ) {
        // If the dialog is already showing, the call returns without re-running initData or block.
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        showDialog(
                transaction, isOutsideCancel = false, cancelAble = false,
                dialogWidth = ScreenUtils.getAppScreenWidth(), dialogHeight = ScreenUtils.getAppScreenHeight()
        ) {
            // The adapter is attached before block runs, so block can still change the list
            // contents that the adapter displays.
            initData(it)
            block(it)
        }
    }
}
