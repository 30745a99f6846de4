package com.caldavio.common.utils

/**
 * Extension form of logeTest; kept in its own file because in one file both forms would compile
 * to the same static method.
 */
fun String.logeTest() {
    logeTest(this)
}
