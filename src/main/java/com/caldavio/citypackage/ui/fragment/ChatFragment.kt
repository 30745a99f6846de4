/*
 * Shows a fixed chat list for a drinking-water check-in group in which one red-packet message can
 * be claimed at most once per hour. initAdapterData rebuilds the shared list and picks the red
 * packet's status from the time stored under "key_drink_clock_in". The lazy adapter styles each
 * row by its type and status. Tapping a status-1 row opens RedpackageDialog, whose button callback
 * marks the row claimed, stores the current time under the same key and redraws the list.
 */
package com.caldavio.citypackage.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldavio.citypackage.R
import com.caldavio.citypackage.base.BaseFragment
import com.caldavio.citypackage.databinding.FragmentChatBinding
import com.caldavio.citypackage.model.bean.ChatItemBean
import com.caldavio.citypackage.ui.dialog.RedpackageDialog
import com.caldavio.citypackage.utils.CommonUtil
import com.caldavio.citypackage.utils.KvUtil

class ChatFragment : BaseFragment<FragmentChatBinding>(), OnItemClickListener {

    companion object {
        /**
         * One hour in milliseconds (60 × 60 × 1000 = 3,600,000): the gap that must pass after the
         * stored clock-in before the red packet is claimable again.
         */
        const val DURATION_DRINK = 60 * 60 * 1000L
    }

    val redpackageDialog: RedpackageDialog by lazy {
        RedpackageDialog()
    }
    /**
     * Shared by the adapter and onItemClick, which indexes it by adapter position, so its order
     * must match the displayed rows.
     */
    val list: MutableList<ChatItemBean> by lazy {
        ArrayList()
    }
    val adapter: BaseMultiItemQuickAdapter<ChatItemBean, BaseViewHolder> by lazy {
        object : BaseMultiItemQuickAdapter<ChatItemBean, BaseViewHolder>(list) {
            init {
                // The item bean's type must match these keys.
                addItemType(ChatItemBean.TEXT_TYPE, R.layout.item_chat_text)
                addItemType(ChatItemBean.REDPACKAGE_TYPE, R.layout.item_chat_redpackage)
            }

            /**
             * Every row gets its name and text. Red-packet rows also restyle the bubble: status 1
             * gets the orange, claimable look and status 2 the claimed look. Any other status
             * leaves those four views untouched.
             */
            override fun convert(holder: BaseViewHolder, item: ChatItemBean) {
                holder.setText(R.id.tv_username, item.username)
                holder.setText(R.id.tv_desc, item.desc)
                // Text rows stop here, so the views below are only looked up in the red-packet
                // layout.
                if (holder.itemViewType != ChatItemBean.REDPACKAGE_TYPE) return
                val ivTriangle = holder.getView<ImageView>(R.id.iv_triangle)
                val clBg: ViewGroup = holder.getView<ConstraintLayout>(R.id.cl_bg)
                val ivRedpackage = holder.getView<ImageView>(R.id.iv_redpackage)
                val viewLine = holder.getView<View>(R.id.view_line_common)
                when (item.status) {
                    1 -> {
                        ivTriangle.setImageResource(R.mipmap.ic_triangle_orange)
                        clBg.setBackgroundResource(R.drawable.shape_redpackage_get)
                        ivRedpackage.setImageResource(R.mipmap.ic_chat_redpackage)
                        viewLine.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.yellow_ffb35e
                            )
                        )
                    }

                    2 -> {
                        ivTriangle.setImageResource(R.mipmap.ic_triangle_yellow)
                        clBg.setBackgroundResource(R.drawable.shape_redpackage_geted)
                        ivRedpackage.setImageResource(R.mipmap.ic_chat_package)
                        viewLine.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.yellow_ffd19d
                            )
                        )
                    }
                }
            }
        }

    }

    override fun initData() {
        super.initData()
        // When binding is null, no header, adapter or list is set up, and taps can never reach
        // onItemClick.
        binding?.let { b ->
            initCommonTitle(b.includeHeader, "喝水打卡群", showBack = true)
            b.rvList.adapter = adapter
            adapter.setOnItemClickListener(this)
            initAdapterData()
        }
    }

    /**
     * Clears the list before refilling it, so calling this again does not duplicate rows. For
     * example, with a clock-in stored 90 minutes ago, elapsed is 5,400,000 > 3,600,000, so the row
     * gets status 1. At 30 minutes, 1,800,000 is not greater, so it gets status 2, and exactly one
     * hour also gives 2.
     */
    private fun initAdapterData() {
        list.clear()
        list.add(
            ChatItemBean(
                url = "", status = 0, username = "八杯水",
                desc = "欢迎来到喝水打卡签到群,每天八杯水，皮肤好了，感冒少了"
            )
        )
        list.add(
            ChatItemBean(
                "",
                status = 0, username = "大水杯", desc = "请打卡"
            )
        )
        val lastClockInTime = KvUtil.decodeLong("key_drink_clock_in")
        val elapsed = System.currentTimeMillis() - lastClockInTime
        // the red packet can be claimed again once an hour has passed since the last clock-in
        if (elapsed > DURATION_DRINK) {
            list.add(
                ChatItemBean(
                    url = "",
                    status = 1,
                    username = "小水杯",
                    desc = "每天八杯水，喝出健康喝出美（签到红包)"
                )
            )
        } else {
            list.add(
                ChatItemBean(
                    url = "",
                    status = 2,
                    username = "小水杯",
                    desc = "每天八杯水，喝出健康喝出美（签到红包)"
                )
            )
        }
        list.add(
            ChatItemBean(
                url = "", status = 0, username = "大杯子",
                desc = "打卡成功"
            )
        )
        list.add(
            ChatItemBean(
                url = "", status = 0, username = "小水杯",
                desc = "每天可打卡八次，每次间隔60分钟，记得按时来打卡"
            )
        )
        adapter.notifyDataSetChanged()
    }


    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Plain rows (status 0) and claimed rows (status 2) ignore taps.
        if (list[position].status != 1) return
        // The claim happens only in the button callback, so closing the dialog another way leaves
        // the row claimable. The stored time decides the status on the next initAdapterData.
        redpackageDialog.show(childFragmentManager, "", "小笑笑", btClick = {
            list[position].status = 2
            KvUtil.encodeLong("key_drink_clock_in", System.currentTimeMillis())
            CommonUtil.showAttentionToast("恭喜你,打卡成功")
            adapter.notifyDataSetChanged()
        })
    }

}
