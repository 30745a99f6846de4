package com.caldavio.citypackage.model.bean

/**
 * answerDetailList may be empty; answerCount is not tied to its size.
 */
data class AnswerTaskBean(
    val answerCount: Int,
    val answerDetailList: List<AnswerDetail>,
    val goldCount: Int
)
