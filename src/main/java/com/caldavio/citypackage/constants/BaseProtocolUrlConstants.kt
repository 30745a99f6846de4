package com.caldavio.citypackage.constants

/**
 * Retrofit requires the base URL to end in "/" for relative paths such as "api".
 */
object BaseProtocolUrlConstants {
    /** Address of the backend on this machine. */
    const val BASE_URL = "http://127.0.0.1:18080/"

    /** User agreement page. */
    const val USE_POLICY = BASE_URL + "policy/use.html"

    /** Privacy policy page. */
    const val PRIVATE_POLICY = BASE_URL + "policy/privacy.html"
}
