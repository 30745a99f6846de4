/*
 * Runs the red-packet rain screen in three phases chained through RxJava completions: a countdown,
 * a scroll that moves a tall column of packet rows through the viewport, and then the result
 * dialog. Every subscription goes into one CompositeDisposable, and total is the state shared by
 * packet taps and the dialog.
 */
package com.caldavio.citypackage.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.caldavio.citypackage.databinding.ActivityLuckyPkgRainBinding
import com.caldavio.citypackage.databinding.ActivityLuckyPkgRainItemBinding
import com.caldavio.citypackage.databinding.ActivityLuckyPkgRainRewardPlusBinding
import com.caldavio.citypackage.ui.dialog.LuckyMoneyRainResultDialog
import com.caldavio.citypackage.utils.RxjavaUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.random.Random

/**
 * The once-a-day red-packet rain: a 3-2-1 countdown, then rows of packets fall for a while; each
 * tapped packet shows its "+N" and adds N to the total, which the result dialog shows at the end.
 */
@AndroidEntryPoint
class LuckyPkgRainActivity : Hilt_LuckyPkgRainActivity<ActivityLuckyPkgRainBinding>() {
    companion object {
        const val COUNT_DOWN = 3
        const val ROWS = 20
        const val RAIN_TICKS = 200
        const val RAIN_TICK_MILL = 50L
    }

    private val disposables = CompositeDisposable()
    private val resultDialog by lazy { LuckyMoneyRainResultDialog() }
    private var total = 0

    override fun initData() {
        val vb = binding ?: return
        // Ticks 0..COUNT_DOWN show 3, 2, 1 for a tick each; the last one ends the countdown.
        disposables.add(RxjavaUtil.count(COUNT_DOWN + 1).subscribe({
            vb.tvDaojishi1.text = (COUNT_DOWN - it).toString()
        }, {}, {
            vb.llContainerDaojishi.visibility = View.GONE
            startRain(vb)
        }))
    }

    private fun startRain(vb: ActivityLuckyPkgRainBinding) {
        repeat(ROWS) {
            // Passing true for attachToParent appends each row to llAnim1, so the column grows by
            // one row per iteration, up to ROWS rows.
            val row = ActivityLuckyPkgRainItemBinding.inflate(layoutInflater, vb.llAnim1, true)
            listOf(row.ivLeft, row.ivRight).forEach { packet ->
                val reward = Random.nextInt(1, 10)
                packet.setOnClickListener { onPacketTaken(vb, packet, reward) }
            }
        }
        // Packets fall: the list starts scrolled to its end and scrolls back to its top.
        vb.mnsc.post {
            // Heights are read inside post, once the rows have been laid out. range is how much
            // taller the column is than the scroll view.
            val range = vb.llAnim1.height - vb.mnsc.height
            vb.mnsc.scrollTo(0, range)
            disposables.add(RxjavaUtil.countIntervalTimeMill(RAIN_TICKS, RAIN_TICK_MILL).subscribe({
                // Multiplying before dividing keeps the steps even. With range 4000, it = 0
                // scrolls to 3980 and it = 199 scrolls to 0, the top.
                vb.mnsc.scrollTo(0, range - range * (it + 1) / RAIN_TICKS)
            }, {}, { showResult() }))
        }
    }

    private fun onPacketTaken(vb: ActivityLuckyPkgRainBinding, packet: View, reward: Int) {
        // An invisible view keeps its space and receives no more clicks, so each packet pays out
        // once.
        packet.visibility = View.INVISIBLE
        total += reward
        val plus = ActivityLuckyPkgRainRewardPlusBinding.inflate(layoutInflater, vb.flCotainerPlus, false).root
        plus.text = "+$reward"
        val location = IntArray(2).also { packet.getLocationInWindow(it) }
        vb.flCotainerPlus.addView(plus, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = location[0]
            topMargin = location[1]
        })
        // The label removes itself after 800 ms while total keeps the sum. For example, taps worth
        // 3 and 7 make the dialog show +10.
        plus.postDelayed({ vb.flCotainerPlus.removeView(plus) }, 800)
    }

    private fun showResult() {
        resultDialog.show(supportFragmentManager) {
            it.tvReward.text = "+$total"
            it.ivDissmis.setOnClickListener {
                resultDialog.dismiss()
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Disposing the countdown and scroll streams means leaving early never reaches showResult.
        disposables.dispose()
        super.onDestroy()
    }
}
