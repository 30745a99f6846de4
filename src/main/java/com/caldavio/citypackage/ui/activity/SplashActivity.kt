/*
 * Gates entry to the app on acceptance of the usage and privacy policies. initData reads the
 * stored consent flag. Each onResume then either opens MainActivity and finishes, or shows the
 * policy dialog. Agreeing in the dialog saves the flag under the same key that initData reads,
 * then navigates on. Rejecting finishes the activity, and the two policy links open web pages
 * through AppNavigator. onPause dismisses a showing dialog, so the next onResume can show it
 * again.
 */
package com.caldavio.citypackage.ui.activity

import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.AppUtils
import com.caldavio.citypackage.AppNavigator
import com.caldavio.citypackage.R
import com.caldavio.citypackage.constants.BaseProtocolUrlConstants
import com.caldavio.citypackage.constants.PageType
import com.caldavio.citypackage.databinding.ActivitySplashBinding
import com.caldavio.citypackage.ui.dialog.UsePolicyDialog
import com.caldavio.citypackage.utils.KvUtil

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {

    var isAgreePolicy: Boolean = false

    val usePolicyDialog by lazy {
        UsePolicyDialog()
    }

    override fun initData() {
        // This key must match the one written in the agree handler, or the dialog would appear on
        // every launch.
        isAgreePolicy = KvUtil.decodeBoolean("is_agree_use_privat_policy", false)
    }

    override fun onBackPressed() {
        // Back press is ignored on the splash screen
    }


    private fun goToMainActivity() {
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        finish()
    }

    private fun showUsePolicyDialog() {
        usePolicyDialog.show(supportFragmentManager) {
            it.tvTitlePolicy.text = String.format(getString(R.string.use_protocol_desc), AppUtils.getAppName())
            it.tvAgreePolicy.setOnClickListener {
                // The in-memory flag is set as well as the stored one, so a later onResume in this
                // same instance forwards on instead of reopening the dialog.
                isAgreePolicy = true
                KvUtil.encodeBoolean("is_agree_use_privat_policy", true)
                usePolicyDialog.dismiss()
                goToMainActivity()
            }
            it.tvRejectPolicy.setOnClickListener {
                finish()
            }
            it.tvUsePolicy.setOnClickListener {
                AppNavigator.navigation(
                    this@SplashActivity,
                    BaseProtocolUrlConstants.USE_POLICY,
                    PageType.Href.type,
                    Bundle(),
                    getString(R.string.use_policy)
                )
            }
            it.tvPrivatePolicy.setOnClickListener {
                AppNavigator.navigation(
                    this@SplashActivity,
                    BaseProtocolUrlConstants.PRIVATE_POLICY,
                    PageType.Href.type,
                    Bundle(),
                    getString(R.string.private_policy)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so returning from a policy web page shows
        // the dialog again.
        if (isAgreePolicy) {
            goToMainActivity()
        } else {
            showUsePolicyDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        // dialog stays null until the fragment has built it, so it is checked before isShowing is
        // read.
        if (usePolicyDialog.dialog != null) {
            if (usePolicyDialog.dialog!!.isShowing) {
                usePolicyDialog.dismiss()
            }
        }
    }
}
