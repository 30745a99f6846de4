/*
 * Wraps a response code, description and payload; only code 0 counts as success.
 */
package com.caldavio.citypackage.model.bean

/**
 * Data is nullable, so callers must check it even when isSuccess is true.
 */
data class BaseEntity<T>(var code: Int, var desc: String, var data: T?) {

    /**
     * 请求成功
     */
    val isSuccess: Boolean
        get() = this.code == 0
}
