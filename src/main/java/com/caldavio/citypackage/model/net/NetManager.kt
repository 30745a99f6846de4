package com.caldavio.citypackage.model.net

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.caldavio.citypackage.constants.BaseProtocolUrlConstants
import com.caldavio.citypackage.model.bean.BaseEntity
import com.caldavio.citypackage.utils.GsonUtil
import com.caldavio.citypackage.utils.toast
import com.caldavio.common.utils.logD
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Network singleton: one Retrofit service on BaseProtocolUrlConstants.BASE_URL, with TokenInterceptor
 * adding the session to requests marked isNeedAuth "1".
 */
class NetManager private constructor() {
    companion object {
        val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

        @JvmField
        val instance = NetManager()

        fun getInstance(): NetManager = instance
    }

    val gson = Gson()

    val apiService: ApiService = Retrofit.Builder()
        .baseUrl(BaseProtocolUrlConstants.BASE_URL)
        .client(OkHttpClient.Builder().addInterceptor(TokenInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(ApiService::class.java)

    /**
     * Shows the error's desc to the user and logs it; second is unused.
     */
    fun proceedError(error: ResponeThrowable, second: Any?) {
        logD("net error code=${error.code} desc=${error.desc}")
        // Posted to the main looper because reread may run on any thread and a toast needs a
        // looper.
        Handler(Looper.getMainLooper()).post { toast(error.desc) }
    }

    /**
     * Sends the request with auth and rereads data as T; never throws, a failure comes back as
     * BaseEntity(code, desc, null) after proceedError.
     */
    suspend inline fun <reified T> fetch(request: String): BaseEntity<T> =
        reread({ apiService.fetch<Any>(request.toRequestBody(JSON), "1") }) { gson.fromJson(gson.toJson(it), T::class.java) }

    /**
     * Same as fetch, for a JSON array of T.
     */
    suspend inline fun <reified T> fetchList(request: String): BaseEntity<List<T>> =
        reread({ apiService.fetchList<Any>(request.toRequestBody(JSON), "1") }) {
            // data first arrives as plain maps and lists, so it is written back to JSON and parsed
            // again as T. For example, {"id":1} arrives with 1.0 and comes back as T's own field
            // type. T's own type arguments are lost to T::class.java.
            GsonUtil.fromJsonArray(gson.toJson(it), T::class.java)
        }

    /**
     * What fetch and fetchList share: sends, converts non-empty data, and reports a failed answer
     * without data or any exception through proceedError.
     */
    @PublishedApi
    internal suspend fun <R> reread(send: suspend () -> BaseEntity<*>, convert: (Any) -> R): BaseEntity<R> = try {
        val result = send()
        val data = result.data
        // Data that is null or an empty string is never converted; a successful answer then
        // returns null data without any message.
        if (data != null && "" != data) {
            BaseEntity(result.code, result.desc, convert(data))
        } else {
            // Only failures without data are reported; a failed answer that carries data is
            // returned unreported.
            if (!result.isSuccess) {
                proceedError(ResponeThrowable(result.code, result.desc), null)
            }
            BaseEntity(result.code, result.desc, null)
        }
    } catch (e: Exception) {
        // Any exception, an HttpException for a non-2xx status among them, ends here, so callers
        // check code rather than catch.
        ApiException.getResponeThrowable(e).let {
            proceedError(it, null)
            BaseEntity(it.code, it.desc, null)
        }
    }

    /**
     * Blocking call; needAuth false sends no isNeedAuth "1", so TokenInterceptor leaves it alone.
     */
    fun fetchSync(request: String, needAuth: Boolean): Call<ResponseBody> =
        apiService.fetchSync(request.toRequestBody(JSON), if (needAuth) "1" else "0")
}
