/*
 * Shows a ranking list of users, each with an avatar, name and score, where the first three rows
 * get medal images instead of a number. fetchRankingData loads the data from
 * RankViewModel.getTalkRankDatas. It runs on every onResume and on each pull-to-refresh, replaces
 * the whole list when the call succeeds and then redraws the adapter.
 */
package com.caldavio.citypackage.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldavio.citypackage.R
import com.caldavio.citypackage.databinding.FragmentPaiHangBangBinding
import com.caldavio.citypackage.model.bean.RankItemBean
import com.caldavio.citypackage.ui.dialog.AnswerAttentionDialog
import com.caldavio.citypackage.utils.loadUriImgInFragment
import com.caldavio.citypackage.utils.setPaddingSmart
import com.caldavio.citypackage.utils.throttleClickF
import com.caldavio.citypackage.viewmodel.RankViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaiHangBangFragment : Hilt_PaiHangBangFragment<FragmentPaiHangBangBinding>() {
    //规则对话框
    private val answerAttentionDialog by lazy { AnswerAttentionDialog() }
    private val rankViewModel: RankViewModel by viewModels()
    /**
     * Shared with adapter. fetchRankingData replaces its contents in place, so the adapter keeps
     * the same list object.
     */
    val list by lazy { mutableListOf<RankItemBean>() }
    val adapter by lazy {
        object : BaseQuickAdapter<RankItemBean, BaseViewHolder>(
            R.layout.item_paihangbang,
            list
        ) {
            override fun convert(holder: BaseViewHolder, item: RankItemBean) {
                // Rank comes from the row's position, so list must already be in ranking order.
                // Index 0 gets gold, 1 silver and 2 bronze, and position 3, for example, shows the
                // text 4.
                val positionNumber = holder.adapterPosition
                val tvNum = holder.getView<TextView>(R.id.tv_mingci)
                val ivMedal = holder.getView<ImageView>(R.id.iv_medal)
                if (positionNumber < 3) {
                    // INVISIBLE rather than GONE keeps each view's layout space, so medal rows and
                    // numbered rows take the same room.
                    tvNum.visibility = View.INVISIBLE
                    ivMedal.visibility = View.VISIBLE
                    when (positionNumber) {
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
                    tvNum.visibility = View.VISIBLE
                    tvNum.text = (positionNumber + 1).toString()
                    ivMedal.visibility = View.INVISIBLE
                }
                val iconView = holder.getView<ImageView>(R.id.iv_icon)
                iconView.loadUriImgInFragment(
                    this@PaiHangBangFragment,
                    item.userHeader
                )
                holder.setText(R.id.tv_username, item.userName)
                holder.setText(R.id.tv_jifen, item.score.toString())
            }

        }
    }

    override fun initData() {
        super.initData()
        binding?.let {
            it.clRoot.setPaddingSmart()
            it.ivCommonBack.throttleClickF {
                activity?.finish()
            }
            it.tvGuizhe.throttleClickF {
                answerAttentionDialog.show(childFragmentManager)
            }
            it.rvList.adapter = adapter
            // Only pull-to-refresh is enabled, and each fetch replaces the full list.
            it.srl.setEnableLoadMore(false)
            it.srl.setOnRefreshListener {
                fetchRankingData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        fetchRankingData()
    }

    private fun fetchRankingData() {
        lifecycleScope.launch {
            //刷新数据
            val result = rankViewModel.getTalkRankDatas()
            // Stops the refresh indicator before the result is checked, so it also stops when the
            // call fails or returns null data. In those cases the previous list stays on screen.
            binding?.srl?.finishRefresh()
            if (result.isSuccess) {
                val data = result.data
                if (data != null) {
                    list.clear()
                    list.addAll(data)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
