/*
 * Groups small app-wide helpers that reach Android through the App.instance singleton or utilcode:
 * clipboard copy, device id and IMEI lookup, an 11-digit phone number check, centred toasts,
 * sp-to-pixel conversion and a banded lookup from an integer score to a duration. The methods
 * share no state, so they can be called in any order.
 */
package com.caldavio.citypackage.utils

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldavio.citypackage.App
import com.caldavio.citypackage.R
import java.util.regex.Pattern

object CommonUtil {
    fun copy(data: String?) {
        val cm =
            App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is left null, so only the text carries meaning.
        val mClipData = ClipData.newPlainText(null, data)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
    }

    /**
     *  获取手机系统唯一标识
     */
    fun getAndroidId(): String {
        return DeviceUtils.getUniqueDeviceId()
    }

    fun getImei(): String {
        val contextPhoneState = ContextCompat.checkSelfPermission(
            App.instance,
            Manifest.permission.READ_PHONE_STATE
        )
        // Without READ_PHONE_STATE the method returns an empty string and never calls PhoneUtils,
        // so callers must treat "" as unknown.
        if (contextPhoneState != PackageManager.PERMISSION_GRANTED) {
            return ""
        }
        return PhoneUtils.getIMEI()
    }

    /**
     * 判断手机号码是否合理
     * @param phone
     */
    fun isMobileExact(phone: String): Boolean {
        // Accepts exactly 11 digits starting with 1, because matches() tests the whole string:
        // 13800000000 passes, while 1380000000 (10 digits) or 23800000000 fail.
        val regex = "^1[0-9]{10}$"
        val p = Pattern.compile(regex)
        val m = p.matcher(phone)
        return m.matches()
    }

    fun showAttentionToast(msg: String?) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setBgResource(
            R.drawable.shape_bg_dialog_loading
        ).setTextColor(Color.WHITE)
            .show(msg)
    }

    fun showToast(msg: String) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(msg)
    }

    fun sp2px(spValue: Float): Int {
        val fontScale: Float = App.instance.resources.displayMetrics.scaledDensity
        // Adding 0.5 before truncating rounds to the nearest pixel: 14sp at scaledDensity 2.75
        // gives 38.5 + 0.5 = 39.
        return (spValue * fontScale + 0.5f).toInt()
    }


    /**
     * 按数值区间映射时长，非正数返回 6.0
     */
    fun getDaijiTime(current: Int): Double {
        // Branches are checked top-down, so the first threshold exceeded decides the result. Above
        // 5 the bands are 8 wide and step by 1.0: 50 falls in 46..53 and gives 6.0, 94 or more
        // gives 12.0, 4 or 5 give 0.5, and 1..3 give 0.2.
        return when {
            current > 93 -> {
                12.0
            }
            current > 85 -> {
                11.0
            }
            current > 77 -> {
                10.0
            }
            current > 69 -> {
                9.0
            }
            current > 61 -> {
                8.0
            }
            current > 53 -> {
                7.0
            }
            current > 45 -> {
                6.0
            }
            current > 37 -> {
                5.0
            }
            current > 29 -> {
                4.0
            }
            current > 21 -> {
                3.0
            }
            current > 13 -> {
                2.0
            }
            current > 5 -> {
                1.0
            }
            current > 3 -> {
                0.5
            }
            current > 0 -> {
                0.2
            }
            else -> {
                6.0
            }
        }
    }

}
