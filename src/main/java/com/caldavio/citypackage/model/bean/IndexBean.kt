/*
 * Wraps one read-only Int index, compared by value as a data class.
 */
package com.caldavio.citypackage.model.bean

data class IndexBean(val index:Int)
