package com.caldavio.citypackage.constants

import androidx.annotation.DrawableRes

/**
 * One idiom of the quiz: the four characters, its picture, the explanation and the source.
 */
data class QueTemp(
    val cyWord: String,
    @DrawableRes val src: Int,
    val jieshi: String,
    val chuchu: String
)
