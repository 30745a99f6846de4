/*
 * Shows a full-screen dialog with three animated images, where one pick locks out the other two. A
 * pick disables all three images, hides the dismiss image and plays that image's animation. When
 * the animation ends, getTili rolls a whole number from 20 to 29. That number is written into the
 * text view paired with the image, and the dismiss image is shown again. The same number goes to
 * the caller's onFinish callback, so the label and the callback always agree.
 */
package com.caldavio.citypackage.ui.dialog

import android.animation.Animator
import android.view.View
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.citypackage.base.BaseDialogFragment
import com.caldavio.citypackage.databinding.DialogTiliGetBinding
import com.caldavio.citypackage.utils.throttleClickF

class TiliGetDialog : BaseDialogFragment<DialogTiliGetBinding>() {

    /**
     * Reports the rolled value to onFinish before returning it, so each call runs the callback
     * once with exactly the number the label will show.
     */
    internal fun getTili(onFinish: ((Int) -> Unit)?): Int {
        // Math.random() is in [0,1), so the result spans 20 to 29; for example 0.57 gives 25.7,
        // which toInt truncates to 25.
        val tiliValue = (Math.random() * 10 + 20).toInt()
        onFinish?.invoke(tiliValue)
        return tiliValue
    }

    /**
     * onFinish defaults to a no-op, so callers that only want the visual effect may omit it.
     */
    fun show(transaction: FragmentManager?, onFinish: ((Int) -> Unit) = {}) {
        // Returns early when this fragment's dialog exists and is already visible, so a repeated
        // call does not show it twice.
        dialog?.apply {
            if (isShowing) {
                return@show
            }
        }
                showDialog(transaction,
                        false,
                        false,
                        ScreenUtils.getAppScreenWidth()  ,
                        ScreenUtils.getAppScreenHeight()) {
                    it.apply {
                            // dismissAllowingStateLoss does not throw when the host's state has
                            // already been saved.
                            ivDissmis.throttleClickF {  dismissAllowingStateLoss() }

                            ivAnim1.throttleClickF{
                                // All three images are disabled together, so the first pick blocks
                                // further taps from starting another animation or rolling a second
                                // value.
                                ivAnim1.isEnabled = false
                                ivAnim2.isEnabled = false
                                ivAnim3.isEnabled = false
                                // INVISIBLE keeps the dismiss image's layout space, and it stays
                                // hidden until the animation ends so the dialog cannot be closed
                                // mid-roll.
                                ivDissmis.visibility = View. INVISIBLE
                                ivAnim1.playAnimation()
                                ivAnim1.addAnimatorListener(object :
                                                Animator.AnimatorListener {

                                        override fun onAnimationStart(animation: Animator) {
                                        }

                                        override fun onAnimationEnd(animation: Animator) {
                                        //动画播放结束
                                            binding?.let {
                                                // The value is rolled here, only when the animation
                                                // ends, not at click time.
                                                it.tvTilizhi1.text="+${getTili(onFinish)}体力"
                                                it.tvTilizhi1.visibility = View. VISIBLE
                                                it.ivDissmis.visibility = View. VISIBLE
                                            }
                                        }

                                        override fun onAnimationCancel(animation: Animator) {
                                        }

                                        override fun onAnimationRepeat(animation: Animator) {
                                        }
                                    })
                            }
                            // Same flow as the first image, but the result goes to tvTilizhi2.
                            ivAnim2.throttleClickF{
                                ivAnim1.isEnabled = false
                                ivAnim2.isEnabled = false
                                ivAnim3.isEnabled = false
                                ivDissmis.visibility = View. INVISIBLE
                                ivAnim2.playAnimation()
                                ivAnim2.addAnimatorListener(object :
                                                Animator.AnimatorListener {

                                        override fun onAnimationStart(animation: Animator) {
                                        }

                                        override fun onAnimationEnd(animation: Animator) {
                                            binding?.let {
                                                it.tvTilizhi2.text="+${getTili(onFinish)}体力"
                                                it.tvTilizhi2.visibility = View. VISIBLE
                                                it.ivDissmis.visibility = View. VISIBLE
                                            }

                                        //动画播放结束
                                        }

                                        override fun onAnimationCancel(animation: Animator) {
                                        }

                                        override fun onAnimationRepeat(animation: Animator) {
                                        }
                                    })
                            }
                            // Same flow again, writing to tvTilizhi3.
                            ivAnim3.throttleClickF{
                                ivAnim1.isEnabled = false
                                ivAnim2.isEnabled = false
                                ivAnim3.isEnabled = false
                                ivDissmis.visibility = View. INVISIBLE
                                ivAnim3.playAnimation()
                                ivAnim3.addAnimatorListener(object :
                                                Animator.AnimatorListener {

                                        override fun onAnimationStart(animation: Animator) {
                                        }

                                        override fun onAnimationEnd(animation: Animator) {
                                            binding?.let {
                                                it.tvTilizhi3.text="+${getTili(onFinish)}体力"
                                                it.tvTilizhi3.visibility = View. VISIBLE
                                                it.ivDissmis.visibility = View. VISIBLE
                                            }
                                        //动画播放结束
                                        }

                                        override fun onAnimationCancel(animation: Animator) {
                                        }

                                        override fun onAnimationRepeat(animation: Animator) {
                                        }
                                    })
                            }

                    }
                }
    }
}
