/*
 * Styles two text buttons, charge and sign-in, with the same rounded blue12 background. Each
 * throttled tap is routed to AppNavigator with the host activity and the redirectUrl of the
 * matching PageType entry.
 */
package com.caldavio.citypackage.ui.fragment

import com.caldavio.citypackage.AppNavigator
import com.caldavio.citypackage.R
import com.caldavio.citypackage.constants.PageType
import com.caldavio.citypackage.databinding.FragmentVideoBinding
import com.caldavio.citypackage.utils.resColorToColor
import com.caldavio.citypackage.utils.roundBg
import com.caldavio.citypackage.utils.throttleClickF
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoFragment: Hilt_VideoFragment<FragmentVideoBinding>() {


    override fun initData() {
        super.initData()

        getBinding()?.run {
            // Both views use the same radius and color, so a change to one should usually be
            // mirrored on the other.
            tvCharge.roundBg(80f, resColorToColor(R.color.blue12))
            tvSignin.roundBg(80f, resColorToColor(R.color.blue12))
            tvCharge.throttleClickF {
                // activity is null once the fragment is detached, and it is passed on to
                // AppNavigator unchanged.
                AppNavigator.navigation(activity, PageType.Charge.redirectUrl)
            }
            tvSignin.throttleClickF {
                AppNavigator.navigation(activity, PageType.SignIn.redirectUrl)
            }
        }
    }

}
