package com.caldavio.citypackage.model.net

import com.caldavio.citypackage.model.bean.BaseEntity
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The single backend endpoint; the action travels in the JSON body (see RequestFactory).
 * isNeedAuth "1" makes TokenInterceptor add the session header.
 */
interface ApiService {
    /**
     * isNeedAuth travels as a real request header; only the value "1" asks TokenInterceptor for
     * the session.
     */
    @POST("api")
    suspend fun <T> fetch(@Body body: RequestBody, @Header("isNeedAuth") isNeedAuth: String): BaseEntity<T>

    @POST("api")
    suspend fun <T> fetchList(@Body body: RequestBody, @Header("isNeedAuth") isNeedAuth: String): BaseEntity<List<T>>

    /**
     * Returns the raw body without conversion; an OkHttp ResponseBody must be closed after
     * reading.
     */
    @POST("api")
    fun fetchSync(@Body body: RequestBody, @Header("isNeedAuth") isNeedAuth: String): Call<ResponseBody>
}
