/*
 * Wraps two network calls as suspend functions: each builds a request with RequestFactory, passes
 * it to the shared NetManager instance and returns the BaseEntity envelope typed to the expected
 * payload.
 */
package com.caldavio.citypackage.model.repository

import com.caldavio.citypackage.model.bean.Account
import com.caldavio.citypackage.model.bean.BaseEntity
import com.caldavio.citypackage.model.net.NetManager
import com.caldavio.citypackage.model.net.RequestFactory

import javax.inject.Inject

class WxRelatedRepository @Inject constructor() {
    suspend fun wxLogin(
        code: String,
        status: String,
        androidId: String
    ): BaseEntity<Account> {
        // The code, status and androidId go unchanged into the register request, and nothing
        // checks the result here, so callers must inspect the returned entity.
        val request = RequestFactory.doRegister(code, status, androidId)
        return NetManager.instance.fetch<Account>(request)
    }

    suspend fun shareToFriends(): BaseEntity<String> {
        val request = RequestFactory.shareToFriends()
        return NetManager.instance.fetch<String>(request)
    }
}
