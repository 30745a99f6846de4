/*
 * EventBus event that reports whether a WeChat payment succeeded.
 */
package com.caldavio.citypackage.wxapi

data class WxPayResp(val flag: Boolean)
