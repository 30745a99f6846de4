/*
 * Holds a user's session and profile fields, all of them mutable.
 */
package com.caldavio.citypackage.model.bean

data class Account(
    var isNewUser: Boolean?,
    var sessionId: String,
    var userName: String?,
    var userLogo: String,
    var userId: Int
)
