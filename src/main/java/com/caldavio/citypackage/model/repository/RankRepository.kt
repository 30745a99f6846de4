/*
 * Fetches two ranking lists, the talk ranking and yesterday's ranking, and returns each as a
 * BaseEntity instead of throwing. Both methods run the same pipeline. They build a JSON body from
 * RequestFactory and post it through NetManager's shared apiService. They then retype the data as
 * RankItemBean items and report any server or transport failure to NetManager.proceedError before
 * returning.
 */
package com.caldavio.citypackage.model.repository

import com.caldavio.citypackage.model.bean.BaseEntity
import com.caldavio.citypackage.model.bean.RankItemBean
import com.caldavio.citypackage.model.net.ApiException
import com.caldavio.citypackage.model.net.NetManager
import com.caldavio.citypackage.model.net.RequestFactory
import com.caldavio.citypackage.model.net.ResponeThrowable
import com.caldavio.citypackage.utils.GsonUtil
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject

class RankRepository @Inject constructor() {

    suspend fun getTalkRankDatas(): BaseEntity<List<RankItemBean>> {
        var request = RequestFactory.getTalkRankDatas()
        val netManager = NetManager.getInstance()
        val result: BaseEntity<List<RankItemBean>> = try {
            var body = request.toRequestBody(NetManager.JSON)
            // fetchList returns the envelope with its data typed only generically; both methods
            // pass the same "1" argument.
            val result: BaseEntity<List<RankItemBean>> = netManager.apiService.fetchList(body, "1")
            // An empty array or an empty string from the server counts as no data; the casts to
            // Any? let the list-typed field be compared with those strings.
            if (result.data != null && "[]" != (result.data as Any?) && "" != (result.data as Any?)) {
                // Serializing and then parsing again with RankItemBean as the element class turns
                // the items into typed beans, whatever shape the first parse gave them.
                val json = netManager.gson.toJson(result.data)
                result.data = GsonUtil.fromJsonArray(json, RankItemBean::class.java)
            } else {
                // A successful reply without data is returned with null data; only a failure code
                // is reported to proceedError.
                if (!result.isSuccess) {
                    netManager.proceedError(ResponeThrowable(result.code, result.desc), null)
                }
                result.data = null
            }
            result
        } catch (e: Exception) {
            // Any thrown exception, including a failed parse above, is mapped to a
            // ResponeThrowable and reported, then turned into an entity with its code and message,
            // so callers get a result instead of an Exception.
            ApiException.getResponeThrowable(e).let {
                netManager.proceedError(it, null)
                BaseEntity(it.code, it.desc, null)
            }
        }
        return result
    }

    suspend fun getYesterdayRankDatas(): BaseEntity<List<RankItemBean>> {
        var request = RequestFactory.getYesterdayRankDatas()
        val netManager = NetManager.getInstance()
        val result: BaseEntity<List<RankItemBean>> = try {
            var body = request.toRequestBody(NetManager.JSON)
            val result: BaseEntity<List<RankItemBean>> = netManager.apiService.fetchList(body, "1")
            // The checks match the talk ranking; the two methods differ only in the request
            // RequestFactory builds.
            if (result.data != null && "[]" != (result.data as Any?) && "" != (result.data as Any?)) {
                val json = netManager.gson.toJson(result.data)
                result.data = GsonUtil.fromJsonArray(json, RankItemBean::class.java)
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
