/*
 * Sends a user's email and feedback text to the injected UserFeedbackRepository and returns its
 * BaseEntity result without any checks.
 */
package com.caldavio.citypackage.viewmodel

import androidx.lifecycle.ViewModel
import com.caldavio.citypackage.model.bean.BaseEntity
import com.caldavio.citypackage.model.repository.UserFeedbackRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserFeedbackViewModel @Inject constructor(
    private val userFeedbackRepository: UserFeedbackRepository
) : ViewModel() {
    suspend fun feedBack(email: String, content: String): BaseEntity<Any> {
        return userFeedbackRepository.feedBack(email, content)
    }
}
