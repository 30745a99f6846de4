/*
 * Converts any Throwable into a ResponeThrowable with a code and a Chinese message. An existing
 * ResponeThrowable passes through unchanged, an HTTP error keeps its status code, and each other
 * known failure kind gets a fixed code from 1000 up.
 */
package com.caldavio.citypackage.model.net

import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Maps transport and parse failures to a ResponeThrowable with a code and a Chinese desc.
 */
object ApiException {
    /**
     * HTTP status codes run from 100 to 599, so these codes cannot collide with the ones an
     * HttpException passes through.
     */
    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val TIMEOUT_ERROR = 1003

    @JvmStatic
    fun getResponeThrowable(e: Throwable): ResponeThrowable = when (e) {
        is ResponeThrowable -> e
        is HttpException -> ResponeThrowable(e.code(), "网络错误(${e.code()})")
        is JsonParseException -> ResponeThrowable(PARSE_ERROR, "数据解析错误")
        is SocketTimeoutException -> ResponeThrowable(TIMEOUT_ERROR, "连接超时，请稍后再试")
        is ConnectException, is UnknownHostException -> ResponeThrowable(NETWORK_ERROR, "网络连接失败，请检查网络")
        else -> ResponeThrowable(UNKNOWN, "未知错误")
    }
}
