/*
 * One settings row: title resource, flag, and an optional switch defaulting to on.
 */
package com.caldavio.citypackage.model.bean

import androidx.annotation.StringRes

data class SettingItemBean(
    //标题
    @StringRes
    var stringRes: Int,
    //标识
    val flag: Int,
    //是否显示开关
    val isShowOffOn: Boolean = false,
    //开关 默认开
    var isOn: Boolean = true
)
