/*
 * Fetches the upgrade configuration by passing a request from RequestFactory to the shared
 * NetManager instance and returns its BaseEntity result unchanged.
 */
package com.caldavio.citypackage.viewmodel

import androidx.lifecycle.ViewModel
import com.caldavio.citypackage.model.bean.BaseEntity
import com.caldavio.citypackage.model.bean.UpgradeBean
import com.caldavio.citypackage.model.net.NetManager
import com.caldavio.citypackage.model.net.RequestFactory

class MainViewModel : ViewModel() {
    suspend fun getUpgradeConfig(): BaseEntity<UpgradeBean> {
        // The type argument sets the payload type that the fetch returns.
        return NetManager.instance.fetch<UpgradeBean>(RequestFactory.getUpgradeConfig())
    }
}
