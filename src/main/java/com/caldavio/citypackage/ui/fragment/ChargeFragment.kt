/*
 * Shows battery details and lets the user exchange an accumulated battery value for a cash reward.
 * Each item pushed through BatteryManagerWrap.liveData rewrites the status texts. It also switches
 * between a charging panel and a not-charging panel, starting that panel's animations only if they
 * are not already running. The exchange button reads the current value from the same wrapper and
 * deducts the spent amount through refreshForMinusValue.
 */
package com.caldavio.citypackage.ui.fragment

import android.graphics.Color
import android.view.View

import com.caldavio.citypackage.R
import com.caldavio.citypackage.base.BaseFragment
import com.caldavio.citypackage.databinding.FragmentChargeBinding
import com.caldavio.citypackage.manager.BatteryManagerWrap
import com.caldavio.citypackage.ui.dialog.GoldCoinGainsDialog
import com.caldavio.citypackage.utils.CommonUtil
import com.caldavio.citypackage.utils.resColorToColor
import com.caldavio.citypackage.utils.roundBg
import com.caldavio.citypackage.utils.throttleClickF
import com.caldavio.citypackage.utils.toast

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChargeFragment : Hilt_ChargeFragment<FragmentChargeBinding>() {
    val goldcoinsDialog by lazy { GoldCoinGainsDialog() }

    companion object {
        const val TOTAL_HEIGHT = 125f
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            initCommonTitle(includeHeader, getString(R.string.charging_get_money), true)
            includeHeader.tvCommonTitle.setTextColor(Color.WHITE)
            llContainer1.roundBg(8f, resColorToColor(R.color.blue17))
            llContainer2.roundBg(8f, resColorToColor(R.color.blue17))

            tvExchange.throttleClickF {
                // The hand hint animation is hidden on the first tap, whether or not the exchange
                // succeeds.
                lavHandExchange.visibility = View.GONE
                val value = BatteryManagerWrap.batteryValue
                // A value under 2000 gives a result of 0 and takes the not-enough branch below.
                val blocks = value / 2000
                val result = blocks * 2000
                // Only whole blocks of 2000 are spent. For example, 4500 gives blocks = 2, deducts
                // 4000 and announces 0.04 yuan, leaving 500 in the balance.
                if (result > 0) {
                    BatteryManagerWrap.refreshForMinusValue(result)
                    // The reward text grows by 0.02 yuan for each whole block spent.
                    CommonUtil.showAttentionToast("恭喜你获得${blocks * 0.02}元红包")
                } else {
                    toast(getString(R.string.battery_value_is_not_enough))
                }

            }


            // Only non-null items update the screen; a null item is ignored, so the previous
            // values stay shown.
            observe(BatteryManagerWrap.liveData) { item ->
                if (item != null) {
                    // The health flag picks one of two status strings, which is then inserted into
                    // the status format.
                    tvStatus.text = String.format(
                        getString(R.string.battery_status_format),
                        if (item.isHealthGood)
                            getString(R.string.battery_lianghao) else getString(R.string.battery_youwenti)
                    )

                    tvTemp.text = String.format(getString(R.string.battery_temp_format), item.temp)
                    tvDianya.text =
                        String.format(getString(R.string.battery_dianya_fomart), item.voltage)

                    tvType.text =
                        String.format(getString(R.string.battery_type_format), item.technology)

                    tvDianliu.text = String.format(
                        getString(R.string.battery_dianliu_format),
                        if (item.isCharging) getString(R.string.battery_dianliu_charging) else
                            getString(R.string.battery_dianliu_uncharging)
                    )

                    tvDaiji.text =
                        String.format(getString(R.string.battery_daiji_format), item.daijiTime)

                    // The total charging time comes already formatted from the item and is shown
                    // without a format resource.
                    tvSumChargingTime.text = item.sumChargingTimeFormat
                    tvBatteryValue.text = item.batteryValue.toString()



                    // One of the two panels is visible at a time. The hidden one is INVISIBLE
                    // rather than GONE, so it still takes layout space.
                    if (item.isCharging) {
                        rlBatteryRecharge.visibility = View.VISIBLE
                        rlBatteryUnrecharge.visibility = View.INVISIBLE
                        tvBatteryCharge.text = item.power
                        // This check keeps repeated updates from restarting an animation that is
                        // already playing.
                        if (!ivRecharge.isAnimating) {
                            ivRecharge.playAnimation()
                        }
                    } else {
                        rlBatteryRecharge.visibility = View.INVISIBLE
                        rlBatteryUnrecharge.visibility = View.VISIBLE
                        tvBatteryUncharge.text = item.power
                        // The wave fill height follows powerNum and is updated only while the
                        // device is not charging.
                        waveView.setHeightRatio(item.powerNum)

                        if (!ivBot.isAnimating) {
                            ivBot.playAnimation()
                        }

                        if (!ivBubble.isAnimating) {
                            ivBubble.playAnimation()
                        }

                    }


                }
            }

        }

    }


}
