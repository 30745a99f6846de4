/*
 * Exposes two ranking lists, yesterday's and the talk ranking, by passing each suspend call to the
 * injected RankRepository. Each BaseEntity list is returned without filtering or sorting.
 */
package com.caldavio.citypackage.viewmodel

import androidx.lifecycle.ViewModel
import com.caldavio.citypackage.model.bean.BaseEntity
import com.caldavio.citypackage.model.bean.RankItemBean
import com.caldavio.citypackage.model.repository.RankRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RankViewModel @Inject constructor(
    private val rankRepository: RankRepository
) : ViewModel() {
    /**
     * Must be called from a coroutine, because the repository call suspends.
     */
    suspend fun getYesterdayRankDatas(): BaseEntity<List<RankItemBean>> {
        return rankRepository.getYesterdayRankDatas()
    }

    suspend fun getTalkRankDatas(): BaseEntity<List<RankItemBean>> {
        return rankRepository.getTalkRankDatas()
    }
}
