/*
 * Sends a user's feedback, an email and a message text, to the server through NetManager and
 * returns the reply as a BaseEntity of untyped data. Server and network failures go to
 * proceedError instead of being thrown.
 */
package com.caldavio.citypackage.model.repository

import com.caldavio.citypackage.model.bean.BaseEntity
import com.caldavio.citypackage.model.net.ApiException
import com.caldavio.citypackage.model.net.NetManager
import com.caldavio.citypackage.model.net.RequestFactory
import com.caldavio.citypackage.model.net.ResponeThrowable
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject

class UserFeedbackRepository @Inject constructor() {

    suspend fun feedBack(email: String, content: String): BaseEntity<Any> {
        var request = RequestFactory.userFeedBack(email, content)
        val netManager: NetManager = NetManager.getInstance()
        val result: BaseEntity<Any> = try {
            var body = request.toRequestBody(NetManager.JSON)
            val result: BaseEntity<Any> =
                netManager.apiService.fetch(body, "1")
            // With data typed Any, no cast is needed to compare it against the empty string, which
            // counts as no payload just as null does.
            if (result.data != null && "" != result.data) {
                var json = netManager.gson.toJson(result.data)
                // Parsing to Any yields Gson's generic values, such as maps, lists or numbers,
                // rather than a bean.
                result.data = netManager.gson.fromJson(json, Any::class.java)
            } else {
                if (!result.isSuccess) {
                    netManager.proceedError(ResponeThrowable(result.code, result.desc), null)
                }
                result.data = null
            }
            result
        } catch (e: Exception) {
            ApiException.getResponeThrowable(e).let {
                netManager.proceedError(it, null)
                BaseEntity(it.code, it.desc, null)
            }
        }
        return result
    }

}
