package com.caldavio.citypackage.model.bean

/**
 * answerDetailList may be empty; the shown code does not tie answerCount to its size.
 */
data class AnswerTaskBean(
    val answerCount: Int,
    val answerDetailList: List<AnswerDetail>,
    val goldCount: Int
)
