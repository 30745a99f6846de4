/*
 * Creates a filled GradientDrawable from a builder that defaults to a white rectangle with square
 * corners, and roundShapeDrawable configures a fresh builder through a lambda.
 */
package com.caldavio.citypackage.ui.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class RoundShapeBuilder {
    var radius: Int = 0

    var shape: Int = GradientDrawable.RECTANGLE

    var solidColor: Int = Color.WHITE

    fun build(): Drawable = GradientDrawable().apply {
        // Qualified because a plain shape here means the drawable's own property.
        shape = this@RoundShapeBuilder.shape
        setColor(solidColor)
        cornerRadius = radius.toFloat()
    }
}

inline fun roundShapeDrawable(builder: RoundShapeBuilder.() -> Unit): Drawable =
    RoundShapeBuilder().apply { builder(this) }.build()
