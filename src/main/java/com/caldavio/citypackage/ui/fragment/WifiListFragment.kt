/*
 * Lists nearby Wi-Fi networks and lets the user join one by entering a password. initData starts a
 * scan, attaches the adapter, and observes WifiManagerWrap.liveData. Each emission reads
 * WifiManagerWrap.cacheResult and, by its state, refills datas, reorders it through refreshData,
 * or clears it. Tapping a network that is not connected opens WifiPwdInputDialog, and submitting a
 * password calls connectWifi. The observer later hides the loading indicator when that attempt
 * succeeds or fails. datas is passed to the adapter as its data, and each change to datas here is
 * followed by a notifyDataSetChanged call.
 */
package com.caldavio.citypackage.ui.fragment

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldavio.citypackage.R
import com.caldavio.citypackage.base.BaseFragment
import com.caldavio.citypackage.databinding.FragmentWifiListBinding
import com.caldavio.citypackage.ui.dialog.WifiPwdInputDialog
import com.caldavio.citypackage.utils.CommonUtil
import com.caldavio.citypackage.utils.isLocationEnabled
import com.caldavio.citypackage.utils.toast
import com.caldavio.common.utils.logeTest
import com.caldavio.wifi.manager.WifiItemBean
import com.caldavio.wifi.manager.WifiManagerWrap
import com.caldavio.wifi.manager.WifiWrapState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WifiListFragment : Hilt_WifiListFragment<FragmentWifiListBinding>() {

    /**
     * Set to true when a password is submitted, and set back to false when the observer sees
     * success or WIFI_CONNECT_FAIL. While it is true, scan results leave the loading indicator
     * showing.
     */
    private var isConnectWifi = false

    /**
     * Cleared and refilled in place and never reassigned, so the adapter built on it keeps the
     * same list object.
     */
    val datas by lazy { mutableListOf<WifiItemBean>() }

    /**
     * One dialog instance is shared by every tap, and its contents are reset in each show
     * callback.
     */
    private val wifiPwdInputDialog by lazy {
        WifiPwdInputDialog()
    }

    // Marks the currently connected network and moves it to the top of the list
    private fun refreshData() {
        // Matching is by name only. Example: datas [A, B, C] with B connected becomes [B, A, C].
        // Because each match is inserted at index 0, two entries with the connected name end up
        // with the later one first.
        val connectedWifiName = WifiManagerWrap.wifiName
        val list = mutableListOf<WifiItemBean>()
        datas.forEach {
            if (it.wifiName == connectedWifiName) {
                it.isConnected = true
                list.add(0, it)
            } else {
                list.add(it)
            }
        }
        // When datas is empty, both the list and the adapter are left untouched.
        if (list.isNotEmpty()) {
            datas.clear()
            datas.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    val adapter by lazy {
        object : BaseQuickAdapter<WifiItemBean, BaseViewHolder>(
            layoutResId = R.layout.item_wifi,
            data = datas
        ) {
            /**
             * Connected rows use the theme colour and themed signal icons, show the connected
             * container, and hide the connect and lock icons. Other rows show the connect icon,
             * and show the lock only when isShowLockIcon is set. In both cases isSigalGood picks
             * the high or low signal icon.
             */
            override fun convert(holder: BaseViewHolder, item: WifiItemBean) {
                val tv = holder.getView<TextView>(R.id.tv_wifi_name)
                val iv = holder.getView<ImageView>(R.id.iv_wifi_sigal)
                if (item.isConnected) {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                    // setGone(id, true) hides the view, and false shows it.
                    holder.setGone(R.id.ll_container_connected, false)
                    holder.setGone(R.id.iv_avaible_connect, true)
                    holder.setGone(R.id.iv_lock_status, true)
                    if (item.isSigalGood)
                        iv.setImageResource(R.mipmap.ic_wifi_sigal_high_theme)
                    else
                        iv.setImageResource(R.mipmap.ic_wifi_sigal_low_theme)
                } else {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.black3))
                    holder.setGone(R.id.ll_container_connected, true)
                    holder.setGone(R.id.iv_avaible_connect, false)
                    holder.setGone(R.id.iv_lock_status, !item.isShowLockIcon)
                    if (item.isSigalGood)
                        iv.setImageResource(R.mipmap.ic_wifi_sigal_high)
                    else
                        iv.setImageResource(R.mipmap.ic_wifi_sigal_low)
                }
                holder.setText(R.id.tv_wifi_name, item.wifiName)
                holder.setText(
                    R.id.tv_channel,
                    item.hz
                )
            }
        }
    }

    override fun initData() {
        super.initData()
        // The loading indicator is hidden by the first scan success or failure, unless a
        // connection is pending by then.
        showLoading()
        WifiManagerWrap.scan()
        binding?.also { binding ->
            initCommonTitle(binding.includeHeader, getString(R.string.change_wifi))
            binding.rvList.adapter = adapter
            // Pull-to-refresh is disabled, so the list changes only through the observer.
            binding.srl.setEnableRefresh(false)
            observe(WifiManagerWrap.liveData) {
                // The emitted value is ignored, and the state comes from cacheResult instead.
                WifiManagerWrap.cacheResult.also {
                    // isConnectWifi is set only after the user submits a password here, so the
                    // success toast fires once per user-started connection, not for connections
                    // made elsewhere or repeated cache updates. A failed attempt is no success,
                    // even while the old network is still connected.
                    if (it.isConnect && isConnectWifi && it.wifiWrapState != WifiWrapState.WIFI_CONNECT_FAIL) {
                        isConnectWifi = false
                        hideLoading()
                        CommonUtil.showAttentionToast(getString(R.string.wifi_connect_success))
                    }

                    when (it.wifiWrapState) {
                        WifiWrapState.WIFI_SCAN_SUCCESS -> {
                            if (!isConnectWifi) {
                                hideLoading()
                            }
                            logeTest("收到 wifi扫描成功")
                            // New results are taken only when they are non-empty and location is
                            // enabled. Otherwise the previous list stays on screen.
                            if (!it.scanResult.isNullOrEmpty() && isLocationEnabled()) {
                                datas.clear()
                                datas.addAll(it.scanResult)
                                refreshData()
                            }
                        }

                        WifiWrapState.WIFI_SCAN_FAIL -> {
                            if (!isConnectWifi) {
                                hideLoading()
                            }
                            logeTest("收到 wifi扫描失败")
                            // Unlike the success branch, these results are shown as they arrive,
                            // without refreshData marking the connected network.
                            if (!it.scanResult.isNullOrEmpty() && isLocationEnabled()) {
                                datas.clear()
                                datas.addAll(it.scanResult)
                                adapter.notifyDataSetChanged()
                            }
                        }

                        // A failed attempt clears the pending flag and its spinner.
                        WifiWrapState.WIFI_CONNECT_FAIL -> {
                            isConnectWifi = false
                            hideLoading()
                        }

                        WifiWrapState.WIFI_CONNECT -> {
                            logeTest("收到 wifi 连接了")
                            // Reorders the current list in place without rescanning.
                            refreshData()
                        }

                        WifiWrapState.WIFI_DISCONNECT -> {
                            logeTest("收到 wifi 断开连接了")
                            // After a disconnect, the list stays empty until the next scan result
                            // with data arrives.
                            datas.clear()
                            adapter.notifyDataSetChanged()
                        }

                        else -> {}
                    }
                }
            }

            adapter.setOnItemClickListener { _, _, position ->
                val item = datas[position]
                if (item.isConnected) {
                    return@setOnItemClickListener
                } else {
                    // The callback receives the dialog's binding, and the listeners are reattached
                    // on every show. The trailing lines reset the name, eye icon, text and
                    // masking, so nothing carries over from an earlier network.
                    wifiPwdInputDialog.show(childFragmentManager) { dialogBinding ->
                        var showPwd = false
                        dialogBinding.tvCancel.setOnClickListener {
                            wifiPwdInputDialog.dismissAllowingStateLoss()
                        }
                        dialogBinding.tvConnect.setOnClickListener {
                            // The text is trimmed before the empty check, so input made only of
                            // spaces is rejected and surrounding spaces are never sent.
                            val pwd = dialogBinding.etWifiName.text.trim().toString()
                            if (pwd.isEmpty()) {
                                toast(getString(R.string.wifi_pwd_is_empty))
                            } else {
                                // The flag is set before connectWifi, so the observer treats the
                                // result as a connection the user started.
                                isConnectWifi = true
                                showLoading()
                                // A null network name is sent as an empty string.
                                WifiManagerWrap.connectWifi(item.wifiName ?: "", pwd)
                                wifiPwdInputDialog.dismissAllowingStateLoss()
                            }
                        }

                        dialogBinding.ivEyeStatus.setOnClickListener {
                            // showPwd is local to each show callback, so every opening of the
                            // dialog starts with the password masked.
                            showPwd = !showPwd
                            if (showPwd) {
                                dialogBinding.ivEyeStatus.setImageResource(R.mipmap.ic_eye_open)
                                dialogBinding.etWifiName.transformationMethod =
                                    HideReturnsTransformationMethod.getInstance()
                            } else {
                                dialogBinding.ivEyeStatus.setImageResource(R.mipmap.ic_eye_close)
                                dialogBinding.etWifiName.transformationMethod =
                                    PasswordTransformationMethod.getInstance()
                            }
                            // Moves the cursor to the end of the text after the masking change.
                            dialogBinding.etWifiName.setSelection(
                                dialogBinding.etWifiName.text.toString().length
                            )
                        }

                        dialogBinding.tvWifiName.text = item.wifiName
                        dialogBinding.ivEyeStatus.setImageResource(R.mipmap.ic_eye_close)
                        dialogBinding.etWifiName.setText("")
                        dialogBinding.etWifiName.transformationMethod =
                            PasswordTransformationMethod.getInstance()

                    }
                }
            }
        }
    }
}
