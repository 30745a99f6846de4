package com.caldavio.citypackage.manager

/**
 * Mutable holder shared as one instance and re-posted to LiveData after every change, so observers
 * see in-place updates.
 */
data class BatteryBean(
    // 电池温度
    var temp: String,
    // 电量比例，如 80% 为 0.8
    var powerNum: Float,
    // 电池百分比
    var power: String,
    // 充电状态
    var isCharging: Boolean,
    // 是否健康
    var isHealthGood: Boolean,
    // 电压
    var voltage: String,
    // 电池类型
    var technology: String,
    // 待机时间
    var daijiTime: String,
    // 剩余电量
    var batteryValue: Int,
    // 剩余电量格式化后的时间（时:分:秒）
    var sumChargingTimeFormat: String,
)
