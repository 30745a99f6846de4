/*
 * Fetches quiz data and coin rewards: the question set, and two reward values that depend on a
 * count of right answers. Each method builds its body with RequestFactory and posts it through
 * NetManager's apiService.fetch. It then reparses the data into the expected type with
 * NetManager's Gson and reports failures to proceedError. The returned BaseEntity has null data
 * whenever nothing usable came back.
 */
package com.caldavio.citypackage.model.repository

import com.caldavio.citypackage.model.bean.AnswerTaskBean
import com.caldavio.citypackage.model.bean.BaseEntity
import com.caldavio.citypackage.model.net.ApiException
import com.caldavio.citypackage.model.net.NetManager
import com.caldavio.citypackage.model.net.RequestFactory
import com.caldavio.citypackage.model.net.ResponeThrowable
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject

class TaskRepository @Inject constructor() {

    /**
     * rightCount goes only to RequestFactory, which builds it into the request; the reply's data
     * is read back as an Int.
     */
    suspend fun getAnswerAward(rightCount: Int): BaseEntity<Int> {
        var request = RequestFactory.getAnswerAward(rightCount)
        val netManager = NetManager.getInstance()
        val result: BaseEntity<Int> = try {
            var body = request.toRequestBody(NetManager.JSON)
            val result: BaseEntity<Int> = netManager.apiService.fetch(body, "1")
            // Only null and the empty string count as missing here; unlike the ranking lists,
            // there is no "[]" check.
            if (result.data != null && "" != (result.data as Any?)) {
                var json = netManager.gson.toJson(result.data)
                // javaObjectType asks Gson for the boxed Integer, matching the nullable Int field;
                // a value that serializes as 5.0 is read back as the Int 5.
                result.data = netManager.gson.fromJson(json, Int::class.javaObjectType)
            } else {
                if (!result.isSuccess) {
                    netManager.proceedError(ResponeThrowable(result.code, result.desc), null)
                }
                result.data = null
            }
            result
        } catch (e: Exception) {
            // Exceptions from the network call or from either parse end here, and the caller gets
            // the mapped code and message with null data instead of a throw.
            ApiException.getResponeThrowable(e).let {
                netManager.proceedError(it, null)
                BaseEntity(it.code, it.desc, null)
            }
        }
        return result
    }

    suspend fun getQuestions(): BaseEntity<AnswerTaskBean> {
        var request = RequestFactory.getQuestions()
        val netManager: NetManager = NetManager.getInstance()
        val result: BaseEntity<AnswerTaskBean> = try {
            var body = request.toRequestBody(NetManager.JSON)
            val result: BaseEntity<AnswerTaskBean> =
                netManager.apiService.fetch(body, "1")
            // The question payload is parsed as a single AnswerTaskBean object, not as an array.
            if (result.data != null && "" != (result.data as Any?)) {
                var json = netManager.gson.toJson(result.data)
                result.data = netManager.gson.fromJson(json, AnswerTaskBean::class.java)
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

    /**
     * This uses the same pipeline as getAnswerAward but a different request from RequestFactory;
     * both pass rightCount to it and expect an Int back.
     */
    suspend fun getQuestionsCoin(rightCount: Int): BaseEntity<Int> {
        var request = RequestFactory.getQuestionsCoin(rightCount)
        val netManager: NetManager = NetManager.getInstance()
        val result: BaseEntity<Int> = try {
            var body = request.toRequestBody(NetManager.JSON)
            val result: BaseEntity<Int> =
                netManager.apiService.fetch(body, "1")
            if (result.data != null && "" != (result.data as Any?)) {
                var json = netManager.gson.toJson(result.data)
                result.data = netManager.gson.fromJson(json, Int::class.javaObjectType)
            } else {
                // A success code with empty data is not reported, so the caller sees success with
                // null data.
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
