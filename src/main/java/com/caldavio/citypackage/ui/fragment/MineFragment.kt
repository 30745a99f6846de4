/*
 * Builds the settings list on the profile screen and handles taps on its rows. A fixed list of
 * five SettingItemBean rows feeds a BaseQuickAdapter, whose convert shows either an arrow or a
 * switch on each row. initData attaches the adapter and both click listeners to the RecyclerView.
 * The notification row is the only one with a switch. Its state is read from KvUtil when the list
 * is first built and written back each time its helper view is tapped.
 */
package com.caldavio.citypackage.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldavio.citypackage.AppNavigator
import com.caldavio.citypackage.R
import com.caldavio.citypackage.constants.BaseNameConstants
import com.caldavio.citypackage.constants.BaseProtocolUrlConstants
import com.caldavio.citypackage.constants.PageType
import com.caldavio.citypackage.databinding.FragmentMineBinding
import com.caldavio.citypackage.model.bean.SettingItemBean
import com.caldavio.citypackage.utils.KvUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding>(), OnItemChildClickListener, OnItemClickListener {

    /**
     * Each flag names a row's action, and both click handlers compare these flag values rather
     * than list positions.
     */
    companion object {
        const val SERVICE_INFO = 0
        const val NOTIFICATION = 1
        const val USER_POLICY = 2
        const val USER_FEEDBACK = 3
        const val PRIVACY_POLICY = 4
    }

    /**
     * Built once, on first access. The notification switch starts from the value stored in KvUtil
     * and defaults to on when nothing has been saved. The adapter holds this same list, so
     * changing isOn here is what convert draws next.
     */
    val datas by lazy {
        mutableListOf(
            SettingItemBean(R.string.serviceinfo, SERVICE_INFO),
            SettingItemBean(
                R.string.notification,
                NOTIFICATION,
                true,
                KvUtil.decodeBoolean(BaseNameConstants.KEY_IS_NOTIFICATION_ON, true)
            ),
            SettingItemBean(R.string.user_policy, USER_POLICY),
            SettingItemBean(R.string.user_feedback, USER_FEEDBACK),
            SettingItemBean(R.string.privacy_policy, PRIVACY_POLICY),
        )
    }


    val adapter by lazy {
        object : BaseQuickAdapter<SettingItemBean, BaseViewHolder>(
            R.layout.view_setting_item,
            datas
        ) {
            /**
             * Both branches set all three views because holders are reused between rows. Without
             * that, a switch or arrow could carry over from a row bound earlier.
             */
            override fun convert(holder: BaseViewHolder, item: SettingItemBean) {
                holder.setText(R.id.tv_setting_name, getString(item.stringRes))
                if (item.isShowOffOn) {
                    val ivRight = holder.getView<ImageView>(R.id.iv_setting_arrow_right)
                    ivRight.visibility = View.GONE
                    val swOnOff = holder.getView<Switch>(R.id.switch_setting)
                    swOnOff.isChecked = item.isOn
                    swOnOff.visibility = View.VISIBLE
                    val tvHelper = holder.getView<TextView>(R.id.tv_switch_helper)
                    tvHelper.visibility = View.VISIBLE
                } else {
                    val ivRight = holder.getView<ImageView>(R.id.iv_setting_arrow_right)
                    ivRight.visibility = View.VISIBLE
                    val swOnOff = holder.getView<Switch>(R.id.switch_setting)
                    swOnOff.visibility = View.GONE
                    val tvHelper = holder.getView<TextView>(R.id.tv_switch_helper)
                    tvHelper.visibility = View.GONE
                }
            }
        }

    }

    override fun initData() {
        super.initData()
        binding?.let {
            // Shows a random ID from 0 to 99999999, chosen again each time initData runs.
            it.tvUserName.text = "你好,ID${(Math.random() * 100000000).toInt()}"
            // Only the helper view reports child clicks. convert makes it visible only on rows
            // with isShowOffOn, which here is the notification row alone.
            adapter.addChildClickViewIds(R.id.tv_switch_helper)
            adapter.setOnItemChildClickListener(this)
            adapter.setOnItemClickListener(this)
            it.rvList.adapter = adapter
        }
    }

    /**
     * Flips the notification state and redraws the row so the switch shows the new isOn. The value
     * is then saved so the next build of datas reads it back.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (datas[position].flag == NOTIFICATION) {
            datas[position].isOn = !datas[position].isOn
        }
        adapter.notifyItemChanged(position)
        KvUtil.encodeBoolean(BaseNameConstants.KEY_IS_NOTIFICATION_ON, datas[position].isOn)
    }

    /**
     * The notification row has no branch here, so tapping its body does nothing; its state changes
     * only through the helper view.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (datas[position].flag) {
            SERVICE_INFO -> {
                AppNavigator.navigation(activity, PageType.CustomerService.redirectUrl)
            }
            USER_POLICY -> {
                AppNavigator.navigation(
                    activity,
                    BaseProtocolUrlConstants.USE_POLICY,
                    PageType.Href.type,
                    Bundle(),
                    getString(R.string.user_policy)
                )
            }
            USER_FEEDBACK -> {
                AppNavigator.navigation(
                    activity,
                    PageType.UserFeedBack.redirectUrl,
                    PageType.UserFeedBack.type
                )
            }
            PRIVACY_POLICY -> {
                AppNavigator.navigation(
                    activity,
                    BaseProtocolUrlConstants.PRIVATE_POLICY,
                    PageType.Href.type,
                    Bundle(),
                    getString(R.string.privacy_policy)
                )
            }
        }
    }
}
