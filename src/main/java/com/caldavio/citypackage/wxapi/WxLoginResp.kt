/*
 * EventBus event that carries the nullable WeChat login code and state.
 */
package com.caldavio.citypackage.wxapi

data class WxLoginResp(val code: String?, val state: String?)
