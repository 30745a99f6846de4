package com.caldavio.citypackage.model.net

/**
 * A request failure reduced to the code and user-readable desc that callers put into a BaseEntity.
 */
class ResponeThrowable(val code: Int, val desc: String) : Exception(desc)
