/*
 * Wraps the default MMKV store with typed put and get helpers keyed by string. Each decode returns
 * the supplied default when the key is absent, and if no default is given that is an empty string,
 * 0, 0L or false.
 */
package com.caldavio.citypackage.utils

import com.tencent.mmkv.MMKV

object KvUtil {
    /**
     * Created on first use of KvUtil, so MMKV must already be initialized by then.
     */
    val instance = MMKV.defaultMMKV()

    fun encodeString(key: String, value: String) {
        instance.encode(key, value)
    }

    fun decodeString(key: String, defaultValue: String = ""): String {
        return instance.decodeString(key, defaultValue)
    }

    fun encodeInt(key: String, value: Int) {
        instance.encode(key, value)
    }

    fun decodeInt(key: String, defaultValue: Int = 0): Int {
        return instance.decodeInt(key, defaultValue)
    }

    fun encodeLong(key: String, value: Long) {
        instance.encode(key, value)
    }

    fun decodeLong(key: String, defaultValue: Long = 0L): Long {
        return instance.decodeLong(key, defaultValue)
    }

    fun encodeBoolean(key: String, value: Boolean) {
        instance.encode(key, value)
    }

    fun decodeBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return instance.decodeBool(key, defaultValue)
    }

}
