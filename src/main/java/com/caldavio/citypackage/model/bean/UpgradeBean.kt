package com.caldavio.citypackage.model.bean

//升级
data class UpgradeBean(
    val downloadUrl: String,
    val forceUpdate: Boolean,
    val latestVersion: String,
    val updateDesc: String,
    val updateStatus: Boolean //true 有更新  false：没有
)
