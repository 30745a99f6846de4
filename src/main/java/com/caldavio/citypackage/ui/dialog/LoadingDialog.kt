/*
 * Shows a small loading dialog that the user may cancel, with an undimmed backdrop and an image
 * spinning around its own centre. The spin animation is built once per fragment. It starts when
 * the binding reaches the show block and is cancelled in onDestroyView. hide dismisses only while
 * the dialog is showing, so calling it early is a no-op.
 */
package com.caldavio.citypackage.ui.dialog

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.fragment.app.FragmentManager
import com.caldavio.citypackage.App
import com.caldavio.citypackage.base.BaseDialogFragment
import com.caldavio.citypackage.databinding.DialogLoadingBinding
import me.jessyan.autosize.utils.AutoSizeUtils

class LoadingDialog : BaseDialogFragment<DialogLoadingBinding>() {

    private val rotateAnimation by lazy {
        // A pivot of 0.5 on both axes, relative to the view itself, makes imgLoading turn about
        // its own centre.
        RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            interpolator = LinearInterpolator()
            duration = 1000//旋转一周所需时间
            // INFINITE repeats forever; the rotation only stops when it is cancelled in
            // onDestroyView.
            repeatCount = Animation.INFINITE//设置重复次数,-1表示不停重复
        }
    }

    fun show(transaction: FragmentManager?) {
        if (dialog?.isShowing == true) return
        showDialog(
            fg = transaction,
            isOutsideCancel = true,
            cancelAble = true,
            dialogWidth = AutoSizeUtils.dp2px(App.instance, 160f),
            dialogHeight = AutoSizeUtils.dp2px(App.instance, 140f),
            block = {
                initView(it)
            })
    }

    private fun initView(binding: DialogLoadingBinding?) {
        if (binding != null) {
            //去除弹窗背景的变暗效果
            dialog?.window?.let {
                it.attributes.alpha = 1.0f
                it.attributes.dimAmount = 0f
                // Writing the attributes back to the window is what makes it apply the changed
                // alpha and dim values.
                it.attributes = it.attributes
            }
            binding.imgLoading.startAnimation(rotateAnimation)
        }
    }

    fun hide() {
        if (dialog?.isShowing == true) dismissAllowingStateLoss()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        rotateAnimation.cancel()
    }

}
