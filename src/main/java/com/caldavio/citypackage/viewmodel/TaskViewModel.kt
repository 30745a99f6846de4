/*
 * Passes the quiz-task calls to the injected TaskRepository: loading the questions, then asking
 * for the coin amount and the answer award for a number of correct answers. The integer results
 * are returned unchanged.
 */
package com.caldavio.citypackage.viewmodel

import androidx.lifecycle.ViewModel
import com.caldavio.citypackage.model.bean.AnswerTaskBean
import com.caldavio.citypackage.model.bean.BaseEntity
import com.caldavio.citypackage.model.repository.TaskRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TaskViewModel @Inject constructor(
    private val taskRepository:TaskRepository
) : ViewModel() {
    suspend fun getQuestions(): BaseEntity<AnswerTaskBean> {
        return taskRepository.getQuestions()
    }

    /**
     * rightCount is forwarded unchanged, so this method does no range check.
     */
    suspend fun getQuestionsCoin(rightCount: Int): BaseEntity<Int> {
        return taskRepository.getQuestionsCoin(rightCount)
    }

    /**
     * Uses the same rightCount input as getQuestionsCoin but goes through a separate repository
     * call.
     */
    suspend fun getAnswerAward(rightCount: Int): BaseEntity<Int> {
        return taskRepository.getAnswerAward(rightCount)
    }


}
