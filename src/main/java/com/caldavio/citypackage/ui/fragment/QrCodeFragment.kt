/*
 * Sets up the header of a screen titled with the invite_friends string. The back icon is swapped
 * for ic_back_left, the title text is drawn white, and a throttled tap on back finishes the host
 * activity.
 */
package com.caldavio.citypackage.ui.fragment

import android.graphics.Color
import com.caldavio.citypackage.R
import com.caldavio.citypackage.databinding.FragmentQrCodeBinding
import com.caldavio.citypackage.utils.throttleClickF
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QrCodeFragment: Hilt_QrCodeFragment<FragmentQrCodeBinding>() {


    override fun initData() {
        super.initData()

        getBinding()?.run {
            initCommonTitle(includeHeader,
                getString(R.string.invite_friends), true
            )
            includeHeader.run {
                ivCommonBack.setImageResource(R.mipmap.ic_back_left)
                // Tapping back closes the whole host activity rather than popping just this
                // fragment.
                ivCommonBack.throttleClickF {
                    activity?.finish()
                }
                tvCommonTitle.setTextColor(Color.WHITE)
            }
        }
    }

}
