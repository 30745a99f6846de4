/*
 * Immutable record pairing current and required condition values with amount, error text and
 * status integers.
 */
package com.caldavio.citypackage.model.bean

data class WithdrawElementData(
    val amount: String,
    val canRepeater: Int,
    val currentConditionValue: Int,
    val errorString: String,
    val id: Int,
    val mustConditionValue: Int,
    val name: String,
    val showStatus: Int,
    val status: Int
)
