package com.caldavio.citypackage.constants

/**
 * 题目数据
 */
data class Question(
    val index: Int,
    val src: Int,
    val jieshi: String,
    val chuchu: String,
    val words: List<String>,
    val daanList: List<String>,
    val curWords: List<String>,
)
