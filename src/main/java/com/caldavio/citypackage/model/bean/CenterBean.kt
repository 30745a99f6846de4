/*
 * Holds read-only user-center data: activity and invitation counts, bind statuses, amount, head
 * image, name and withdraw elements.
 */
package com.caldavio.citypackage.model.bean

data class CenterBean(
    val activeDay: Int,
    val bindMobilephoneStatus: Int,
    val bindWxStatus: Int,
    val imageHead: String,
    val invitationCount: Int,
    val userAmount: Int,
    val username: String,
    val withdrawElementDataList: List<WithdrawElementData>
)
