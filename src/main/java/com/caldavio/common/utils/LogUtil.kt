package com.caldavio.common.utils

import android.util.Log

const val DEFAULT_LOG_TAG = "caldavio"

fun logD(msg: String, tag: String = DEFAULT_LOG_TAG) {
    Log.d(tag, msg)
}

/** Network traffic log. */
fun logDh(msg: String) {
    Log.d("http", msg)
}

fun logTest(msg: String) {
    Log.d("test", msg)
}

fun logeTest(msg: String) {
    Log.e("test", msg)
}
