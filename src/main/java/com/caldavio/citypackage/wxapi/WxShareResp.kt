/*
 * EventBus event that reports whether a WeChat share succeeded.
 */
package com.caldavio.citypackage.wxapi

data class WxShareResp(val flag: Boolean)
