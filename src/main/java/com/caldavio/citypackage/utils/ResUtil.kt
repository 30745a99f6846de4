/*
 * Resolves resource ids against the App.instance context, so callers need no Context of their own;
 * nothing is cached, and each call loads the resource again.
 */
package com.caldavio.citypackage.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.caldavio.citypackage.App

object ResUtil {
    fun getString(@StringRes resId: Int): String? {
        return App.instance.getString(resId)
    }

    fun getDrawable(@DrawableRes drawable: Int): Drawable? {
        return ContextCompat.getDrawable(App.instance, drawable)
    }

    fun getBitmap(@DrawableRes drawable: Int): Bitmap? {
        // decodeResource yields null when the resource cannot be decoded as a bitmap, such as a
        // vector drawable.
        return BitmapFactory.decodeResource(App.instance.resources, drawable)
    }

    fun getColorValue(@ColorRes color: Int): Int {
        return ContextCompat.getColor(App.instance, color)
    }

}
