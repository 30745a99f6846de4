/*
 * Routes navigation requests, identified by a redirect URL string, to screens. navigation first
 * asks intercept whether the target needs prerequisites. For the WiFi list URL, intercept checks
 * location permission, then WiFi, then location services, and starts the first missing one instead
 * of navigating. If nothing is intercepted and the caller is an AppCompatActivity, the URL is
 * compared with each PageType's redirectUrl. The main page opens MainActivity. The other known
 * pages open CommonActivity with a fragment class and an empty argument bundle. When the type
 * equals PageType.Href.type, the URL and title are passed to WebPolicyFragment. A null or
 * non-AppCompat activity, or an unmatched URL and type, starts nothing.
 */
package com.caldavio.citypackage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.caldavio.citypackage.base.CommonActivity
import com.caldavio.citypackage.constants.BaseNameConstants
import com.caldavio.citypackage.constants.PageType
import com.caldavio.citypackage.ui.activity.MainActivity
import com.caldavio.citypackage.ui.fragment.AnswerTaskFragment
import com.caldavio.citypackage.ui.fragment.AnswerTaskSuccessFragment
import com.caldavio.citypackage.ui.fragment.ChargeFragment
import com.caldavio.citypackage.ui.fragment.ChatFragment
import com.caldavio.citypackage.ui.fragment.PaiHangBangFragment
import com.caldavio.citypackage.ui.fragment.QrCodeFragment
import com.caldavio.citypackage.ui.fragment.WebPolicyFragment
import com.caldavio.citypackage.ui.fragment.WifiListFragment
import com.caldavio.citypackage.ui.fragment.settings.CustomerServiceFragment
import com.caldavio.citypackage.ui.fragment.settings.MobileBindFragment
import com.caldavio.citypackage.ui.fragment.settings.UserFeedbackFragment
import com.caldavio.citypackage.utils.isLocationEnabled
import com.caldavio.citypackage.utils.isLocationPerGranted
import com.caldavio.citypackage.utils.requestForPermissions
import com.caldavio.citypackage.utils.showOpenGpsSettings
import com.caldavio.common.utils.logeTest
import com.caldavio.wifi.manager.WifiManagerWrap

object AppNavigator {
    /**
     * Only the WiFi list page is listed, so only it goes through the permission, WiFi and location
     * checks; adding a URL here applies the same three checks to it.
     */
    private val intercepList: List<String> = listOf(
        PageType.WifiList.redirectUrl
    )

    /**
     * Returns true when it has started a corrective action, and the caller then abandons the
     * navigation; the user must navigate again afterwards. Returns false when the activity is not
     * a FragmentActivity, the URL is not listed, every prerequisite is already met, or an
     * exception was caught.
     */
    private fun intercept(activity: Activity?, redirectUrl: String): Boolean {
        try {
            if (activity is FragmentActivity) {
                if (intercepList.contains(redirectUrl)) {
                    // Only one corrective action runs per call. Example: permission granted and
                    // WiFi off enables WiFi and returns true; a later call with WiFi on but
                    // location services off opens the GPS settings prompt instead.
                    if (!isLocationPerGranted()) {
                        activity.requestForPermissions()
                        return true
                    }
                    if (!WifiManagerWrap.isWifiEnabled()) {
                        WifiManagerWrap.setWifiEnabled(true)
                        return true
                    }
                    if (!isLocationEnabled()) {
                        activity.showOpenGpsSettings()
                        return true
                    }
                    return false
                }
            }
        } catch (e: Exception) {
            // The error is logged and the method falls through to false, so navigation goes ahead
            // as if nothing were intercepted.
            logeTest("error msg=${e.message}")
        }
        return false
    }

    /**
     * type, bundle and webTitle are read only by the final web-page branch; every fixed page
     * ignores them and sends a fresh empty Bundle.
     */
    fun navigation(
        activity: Activity?,
        redirectUrl: String,
        type: String = "",
        bundle: Bundle = Bundle(),
        webTitle: String = ""
    ) {
        if (intercept(activity, redirectUrl)) {
            return
        }
        // A FragmentActivity that is not an AppCompatActivity can still be intercepted above, but
        // no screen is started for it here.
        if (activity != null && activity is AppCompatActivity) {
            // Exact string equality; the branches are tried top to bottom and the first match
            // wins.
            if (redirectUrl == PageType.Main.redirectUrl) {
                activity.startActivity(Intent(activity, MainActivity::class.java))
            } else if (redirectUrl == PageType.BindMoblilephone.redirectUrl) {
                // The fragment's Class is sent as a Serializable extra under KEY_CLASS and its
                // arguments as a Bundle under KEY_BUNDLE_FRAG; every branch below uses the same
                // pair of keys.
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra(
                    BaseNameConstants.KEY_CLASS,
                    MobileBindFragment::class.java
                )
                intent.putExtra(
                    BaseNameConstants.KEY_BUNDLE_FRAG,
                    Bundle()
                )
                activity.startActivity(intent)
            } else if (redirectUrl == PageType.CustomerService.redirectUrl) {

                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra(
                    BaseNameConstants.KEY_CLASS,
                    CustomerServiceFragment::class.java
                )
                intent.putExtra(
                    BaseNameConstants.KEY_BUNDLE_FRAG,
                    Bundle()
                )
                activity.startActivity(intent)
            } else if (redirectUrl == PageType.UserFeedBack.redirectUrl) {
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra(
                    BaseNameConstants.KEY_CLASS,
                    UserFeedbackFragment::class.java
                )
                intent.putExtra(
                    BaseNameConstants.KEY_BUNDLE_FRAG,
                    Bundle()
                )
                activity.startActivity(intent)
            } else if (redirectUrl == PageType.InviteFriends.redirectUrl) {
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra(
                    BaseNameConstants.KEY_CLASS,
                    QrCodeFragment::class.java
                )
                intent.putExtra(
                    BaseNameConstants.KEY_BUNDLE_FRAG,
                    Bundle()
                )
                activity.startActivity(intent)
            } else if (redirectUrl == PageType.PaiHangBang.redirectUrl) {
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra(
                    BaseNameConstants.KEY_CLASS,
                    PaiHangBangFragment::class.java
                )
                intent.putExtra(
                    BaseNameConstants.KEY_BUNDLE_FRAG,
                    Bundle()
                )
                activity.startActivity(intent)
            } else if (redirectUrl == PageType.AnswerTask.redirectUrl) {
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra(
                    BaseNameConstants.KEY_CLASS,
                    AnswerTaskFragment::class.java
                )
                intent.putExtra(
                    BaseNameConstants.KEY_BUNDLE_FRAG,
                    Bundle()
                )
                activity.startActivity(intent)
            } else if (redirectUrl == PageType.AnswerSuccess.redirectUrl) {
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra(
                    BaseNameConstants.KEY_CLASS,
                    AnswerTaskSuccessFragment::class.java
                )
                intent.putExtra(
                    BaseNameConstants.KEY_BUNDLE_FRAG,
                    Bundle()
                )
                activity.startActivity(intent)
            } else if (redirectUrl == PageType.Charge.redirectUrl) {
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra(
                    BaseNameConstants.KEY_CLASS,
                    ChargeFragment::class.java
                )
                intent.putExtra(
                    BaseNameConstants.KEY_BUNDLE_FRAG,
                    Bundle()
                )
                activity.startActivity(intent)
            } else if (redirectUrl == PageType.SignIn.redirectUrl) {
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra(
                    BaseNameConstants.KEY_CLASS,
                    ChatFragment::class.java
                )
                intent.putExtra(
                    BaseNameConstants.KEY_BUNDLE_FRAG,
                    Bundle()
                )
                activity.startActivity(intent)
            } else if (redirectUrl == PageType.WifiList.redirectUrl) {
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra(
                    BaseNameConstants.KEY_CLASS,
                    WifiListFragment::class.java
                )
                intent.putExtra(
                    BaseNameConstants.KEY_BUNDLE_FRAG,
                    Bundle()
                )
                activity.startActivity(intent)
            } else if (PageType.Href.type.equals(type)) {
                bundle.run {
                    // Writes into the caller's bundle, overwriting any values already stored under
                    // these two keys; other entries in it are passed along unchanged.
                    putString("key_string_web_title", webTitle)
                    putString("key_string_web_url", redirectUrl)
                }
                val intent = Intent(activity, CommonActivity::class.java)
                intent.putExtra(
                    BaseNameConstants.KEY_CLASS,
                    WebPolicyFragment::class.java
                )
                intent.putExtra(
                    BaseNameConstants.KEY_BUNDLE_FRAG,
                    bundle
                )
                activity.startActivity(intent)
            }
        }
    }
}
