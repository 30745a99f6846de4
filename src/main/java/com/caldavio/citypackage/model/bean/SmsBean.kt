/*
 * Mutable holder; every field except the integer code may be null.
 */
package com.caldavio.citypackage.model.bean

data class SmsBean(
    var msgId: String?,
    var code: Int,
    var msg: String?,
    var captchaCode: String?,
    var imgCode: String?
)
