/*
 * Builds the JSON string for each backend call. Every public method passes an action name and its
 * parameters to build. build puts the action first, then the parameters, then the common
 * androidId, channel, version and oaid fields, and serialises the map with Gson. The
 * insertion-ordered map keeps that key order in the output.
 */
package com.caldavio.citypackage.model.net

import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.caldavio.citypackage.App
import com.caldavio.citypackage.InitManager
import com.caldavio.citypackage.utils.CommonUtil

/**
 * Builds the JSON body of each request: the action (this method's name), its parameters and the
 * common device fields.
 */
object RequestFactory {
    private val gson = Gson()

    private fun build(action: String, vararg params: Pair<String, Any>): String {
        val map = linkedMapOf<String, Any>("action" to action)
        map.putAll(params)
        // putIfAbsent lets login and doRegister send the androidId they are given, while every
        // other call gets the device's own value.
        map.putIfAbsent("androidId", CommonUtil.getAndroidId())
        // These common fields are plain assignments, so a parameter with the same key would be
        // overwritten by them.
        map["channel"] = App.channelName
        map["version"] = AppUtils.getAppVersionName()
        map["oaid"] = InitManager.oaid
        return gson.toJson(map)
    }

    fun login(androidId: String): String = build("login", "androidId" to androidId)

    fun getGlobleConfig(): String = build("getGlobleConfig")

    fun getUpgradeConfig(): String = build("getUpgradeConfig")

    fun center(): String = build("center")

    fun getWithdrawDetail(): String = build("getWithdrawDetail")

    fun withDraw(id: String, username: String, account: String): String =
        build("withDraw", "id" to id, "username" to username, "account" to account)

    fun requestVerifyCode(mobilePhone: String, captchaCode: String): String =
        build("requestVerifyCode", "mobilePhone" to mobilePhone, "captchaCode" to captchaCode)

    fun bindMobile(mobilePhone: String, smsCode: String, captchaCode: String, msgId: String): String =
        build("bindMobile", "mobilePhone" to mobilePhone, "smsCode" to smsCode,
            "captchaCode" to captchaCode, "msgId" to msgId)

    fun getTalkRankDatas(): String = build("getTalkRankDatas")

    fun getYesterdayRankDatas(): String = build("getYesterdayRankDatas")

    fun getQuestions(): String = build("getQuestions")

    /**
     * Gson writes Int parameters as JSON numbers, so getAnswerAward(3) produces "rightCount":3
     * rather than a string.
     */
    fun getAnswerAward(rightCount: Int): String = build("getAnswerAward", "rightCount" to rightCount)

    fun getQuestionsCoin(rightCount: Int): String = build("getQuestionsCoin", "rightCount" to rightCount)

    fun userFeedBack(email: String, content: String): String =
        build("userFeedBack", "email" to email, "content" to content)

    fun doRegister(code: String, status: String, androidId: String): String =
        build("doRegister", "code" to code, "status" to status, "androidId" to androidId)

    fun shareToFriends(): String = build("shareToFriends")
}
