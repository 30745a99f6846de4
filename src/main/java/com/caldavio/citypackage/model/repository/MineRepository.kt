/*
 * Suspending network calls for the account center and withdrawals. Each one builds a request
 * string with RequestFactory and passes it to the shared NetManager instance, returning the parsed
 * BaseEntity.
 */
package com.caldavio.citypackage.model.repository

import com.caldavio.citypackage.model.bean.BaseEntity
import com.caldavio.citypackage.model.bean.CenterBean
import com.caldavio.citypackage.model.bean.WithdrawItemDetailBean
import com.caldavio.citypackage.model.bean.WithdrawResultBean
import com.caldavio.citypackage.model.net.NetManager
import com.caldavio.citypackage.model.net.RequestFactory

import javax.inject.Inject

class MineRepository @Inject constructor() {

    suspend fun center(): BaseEntity<CenterBean>{
        val request: String = RequestFactory.center()
        return NetManager.instance.fetch(request)
    }

    //提现明细
    suspend fun getWithdrawDetail(): BaseEntity<List<WithdrawItemDetailBean>>{
        val request: String = RequestFactory.getWithdrawDetail()
        // This uses fetchList instead of fetch because the payload is a list of
        // WithdrawItemDetailBean.
        return NetManager.instance.fetchList(request)
    }


    suspend fun withDraw(
        id: String,
        username: String,
        account: String,
    ): BaseEntity<WithdrawResultBean>{
        // The three arguments go to RequestFactory unchanged and in this order.
        val request = RequestFactory.withDraw(id, username, account)
        return NetManager.instance.fetch(request)

    }
}
