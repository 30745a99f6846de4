/*
 * Immutable record of one amount, an integer status and a time string.
 */
package com.caldavio.citypackage.model.bean

data class WithdrawItemDetailBean(
    val amount: String,
    val status: Int,
    val withdrawTime: String
)
