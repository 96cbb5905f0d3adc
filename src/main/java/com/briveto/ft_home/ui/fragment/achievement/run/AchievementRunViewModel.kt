/*
 * Fetches term, month and run-score data for the run achievement screen through the repository and
 * hands each result to the UI through its own SingleLiveEvent. Each getter starts a coroutine in
 * viewModelScope and returns its event at once, before the request has finished, so callers must
 * observe the returned event. On success the value is posted to that event, and on a
 * NetResult.Error a toast is shown on the top activity instead. Each getter always returns the
 * same event instance, so repeated calls share one stream.
 */
package com.briveto.ft_home.ui.fragment.achievement.run

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppUtil
import app.event.SingleLiveEvent
import com.briveto.ft_home.model.common.month.MonthRequest
import com.briveto.ft_home.model.common.month.MonthReturn
import com.briveto.ft_home.model.common.term.TermRequest
import com.briveto.ft_home.model.common.term.TermReturn
import com.briveto.ft_home.model.run.score.RunScoreRequest
import com.briveto.ft_home.model.run.score.RunScoreReturn
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch

class AchievementRunViewModel(private val achievementRunRepository: AchievementRunRepository) :
    ViewModel() {
    /**
     * Each event belongs to one getter, and every call to that getter returns this same object.
     */
    private val termData = SingleLiveEvent<TermReturn>()
    private val monthData = SingleLiveEvent<MonthReturn>()
    private val runScoreData = SingleLiveEvent<RunScoreReturn>()

    fun getTerm(termRequest: TermRequest): SingleLiveEvent<TermReturn> {
        // viewModelScope runs on the main dispatcher, so assigning value directly below is
        // allowed, and the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            when (val result = achievementRunRepository.getTerm(termRequest)) {
                is NetResult.Success -> {
                    termData.value = result.data
                }

                is NetResult.Error -> {
                    // The event is not updated on error, so observers get nothing and only the
                    // toast reports the failure.
                    BToast.makeToast(AppUtil.instance.topActivity(), result.exception.msg, 1000, false).show()
                }
            }
        }
        // Returned before the coroutine completes, so a value arrives later through observation.
        return termData
    }

    fun getMonth(monthRequest: MonthRequest): SingleLiveEvent<MonthReturn> {
        viewModelScope.launch {
            when (val result = achievementRunRepository.getMonth(monthRequest)) {
                is NetResult.Success -> {
                    monthData.value = result.data
                }

                is NetResult.Error -> {
                    BToast.makeToast(AppUtil.instance.topActivity(), result.exception.msg, 1000, false).show()
                }
            }
        }
        return monthData
    }

    fun getRunScore(runScoreRequest: RunScoreRequest): SingleLiveEvent<RunScoreReturn> {
        viewModelScope.launch {
            when (val result = achievementRunRepository.getRunScore(runScoreRequest)) {
                is NetResult.Success -> {
                    runScoreData.value = result.data
                }

                is NetResult.Error -> {
                    BToast.makeToast(AppUtil.instance.topActivity(), result.exception.msg, 1000, false).show()
                }
            }
        }
        return runScoreData
    }
}
