package com.caldavio.citypackage.utils

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

@ColorInt
fun resColorToColor(@ColorRes colorRes: Int): Int = ResUtil.getColorValue(colorRes)
