/*
 * Holds app-wide settings in mutable fields; only newsUrl has a default, so every other value must
 * be passed when building it.
 */
package com.caldavio.citypackage.model.bean

data class GlobleBean (
    var downloadUrl: String,
    var bindWxStatus: Int,
    var bindMobilephoneStatus: Int,
    var outsideFloatingWindow: Int,
    var advFlag: Int,
    var closeButtons: String,
    var newsUrl: String = "",
    var coronaUrl: String,
    var insideDialogIntevalSecond: Long,
    var hotOpenAppIntevalSecond: Long,
    var outsideDialogIntevalSecond: Long,
    var clockInGiveGold: Int,
    var drinkWaterGiveGold: Int

)
