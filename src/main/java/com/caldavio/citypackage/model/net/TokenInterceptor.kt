/*
 * Adds a session id header to OkHttp requests whose isNeedAuth header is "1". If InitManager holds
 * no session id yet, it first logs in synchronously with the device's Android id. Gson parses the
 * login reply, and any non-empty session id is stored through InitManager.updateAccount, which the
 * header read below depends on. Requests without the flag pass through unchanged apart from a
 * debug log.
 */
package com.caldavio.citypackage.model.net

import android.text.TextUtils

import com.google.gson.Gson
import com.caldavio.citypackage.InitManager
import com.caldavio.citypackage.model.bean.Account
import com.caldavio.citypackage.model.bean.BaseEntity
import com.caldavio.citypackage.utils.CommonUtil
import com.caldavio.common.utils.logD
import com.caldavio.common.utils.logDh

import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor: Interceptor {
    val gson by lazy { Gson() }
    override fun intercept(chain: Interceptor.Chain): Response {
        //拦截
        val isNeedToken = chain.request().header("isNeedAuth")
        if ("1" == isNeedToken) {
            if (TextUtils.isEmpty(InitManager.session_id)) {
                // Double-checked lock: threads that find no session wait here, and the second
                // check lets only the first of them log in while the rest reuse the id it stored.
                synchronized(TokenInterceptor::class.java) {
                    if (TextUtils.isEmpty(InitManager.session_id)) {
                        val request: String = RequestFactory.login(CommonUtil.getAndroidId())
                        //use okhttp sync
                        try {
                            val responseJson = NetManager.instance.fetchSync(request, false).execute()
                                .body()?.string()
                            if (null != responseJson) {
                                val loginEntity = gson.fromJson(responseJson, BaseEntity::class.java)
                                loginEntity?.let {
                                    loginEntity.data?.let {
                                        // Parsing with the raw BaseEntity class leaves data as a
                                        // generic Gson structure, so it is written back to JSON
                                        // and read again as Account.
                                        val accountJson = gson.toJson(loginEntity.data)
                                        val account = gson.fromJson(accountJson,  Account::class.java)
                                        if (!TextUtils.isEmpty(account.sessionId)) {
                                            InitManager.updateAccount(account)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Failures are only logged, and the request still proceeds below with
                            // whatever session id InitManager then holds.
                            logDh("tokenhead exception=${e.message}")
                        }
                    }
                }
            }
            return chain.proceed(chain.request().newBuilder().header("sessionid", InitManager.session_id).build())

        }

        val thread = Thread.currentThread()
        logD("不需要验证 header=${isNeedToken}  thread name=${thread.name}")
        return chain.proceed(chain.request())
    }
}
