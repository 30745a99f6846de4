/*
 * Holds one quiz entry with its question text, four choice strings, an answer and two ids.
 */
package com.caldavio.citypackage.model.bean

data class AnswerDetail(
    val ans: String,
    val ansId: Int,
    val choice0: String,
    val choice1: String,
    val choice2: String,
    val choice3: String,
    val id: Int,
    val quiz: String
)
