/*
 * Loads a test score through the repository on viewModelScope, posting successes to a single
 * SingleLiveEvent and showing errors as a toast, so a failed request posts no value.
 */
package com.briveto.ft_home.ui.fragment.achievement.test

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.SingleLiveEvent
import app.util.AppUtil
import com.briveto.ft_home.model.test.score.TestScoreRequest
import com.briveto.ft_home.model.test.score.TestScoreReturn
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch

class AchievementTestViewModel(private val achievementTestRepository: AchievementTestRepository) : ViewModel() {

    private val testScoreData = SingleLiveEvent<TestScoreReturn>()

    fun getTestScore(testScoreRequest: TestScoreRequest): SingleLiveEvent<TestScoreReturn> {
        viewModelScope.launch {
            val result = achievementTestRepository.getTestScore(testScoreRequest)
            when (result) {
                is NetResult.Success -> {
                    // Assigning value directly is allowed here because viewModelScope launches on
                    // the main dispatcher.
                    testScoreData.value = result.data
                }
                is NetResult.Error -> {
                    BToast.makeToastWithFlag(
                        AppUtil.getInstance().context, result.exception.msg, 1000, false
                    ).show()
                }
            }
        }
        // The event is returned at once, before the result arrives, and every call returns this
        // same event, so observers receive each later success.
        return testScoreData
    }
}
