/*
 * Mutable result; status may be null, cooldown seconds default to zero.
 */
package com.caldavio.citypackage.model.bean

data class WithdrawResultBean(
    var withdrawStatus:Int?,
    var withdrawAmount: String,
    var withdrawCooldownSecond: Long = 0L,
)
