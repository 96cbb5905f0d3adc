/*
 * Fetches month, term and morning-score data through the repository and passes each result to the
 * caller as a one-shot live event. Each getter starts a coroutine in viewModelScope and returns
 * its event at once. When the request finishes, the getter sets the event's value on success or
 * shows a toast with the error message on failure. Each kind of result has its own event field, so
 * repeated calls to one getter post into the same event.
 */
package com.briveto.ft_home.ui.fragment.achievement.morning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.SingleLiveEvent
import app.util.AppUtil
import com.briveto.ft_home.model.common.month.MonthRequest
import com.briveto.ft_home.model.common.month.MonthReturn
import com.briveto.ft_home.model.common.term.TermRequest
import com.briveto.ft_home.model.common.term.TermReturn
import com.briveto.ft_home.model.sign.score.MorningScoreRequest
import com.briveto.ft_home.model.sign.score.MorningScoreReturn
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch

class AchievementMorningViewModel(private val achievementMorningRepository: AchievementMorningRepository):ViewModel() {

    /**
     * These events live as long as the ViewModel, so an observer of one also receives results from
     * later calls to the matching getter.
     */
    private val termResult = SingleLiveEvent<TermReturn>()
    private val monthResult = SingleLiveEvent<MonthReturn>()
    private val morningScoreResult = SingleLiveEvent<MorningScoreReturn>()

    fun getMonth(monthRequest: MonthRequest):SingleLiveEvent<MonthReturn>{
        viewModelScope.launch {
            when(val result = achievementMorningRepository.getMonth(monthRequest)){
                is NetResult.Success<MonthReturn>->{
                    // The value is set directly because viewModelScope runs on the main
                    // dispatcher.
                    monthResult.value = result.data
                }
                is NetResult.Error->{
                    // On error the event gets no value, so observers hear nothing and the toast is
                    // the only sign of failure.
                    BToast.makeToastWithFlag(AppUtil.instance.context,result.exception.msg,1000,false).show()
                }
            }
        }
        // This returns before the request completes, so callers must observe the event rather than
        // read its value.
        return monthResult
    }

    fun getMorningScore(morningScoreRequest: MorningScoreRequest):SingleLiveEvent<MorningScoreReturn>{
        viewModelScope.launch {
            when(val result = achievementMorningRepository.getMorningScore(morningScoreRequest)){
                is NetResult.Success<MorningScoreReturn>->{
                    morningScoreResult.value = result.data
                }
                is NetResult.Error->{
                    BToast.makeToastWithFlag(AppUtil.instance.context,result.exception.msg,1000,false).show()
                }
            }
        }
        return morningScoreResult
    }

    fun getTerm(termRequest: TermRequest):SingleLiveEvent<TermReturn>{
        viewModelScope.launch {
            when(val result = achievementMorningRepository.getTerm(termRequest)){
                is NetResult.Success<TermReturn>->{
                    termResult.value = result.data
                }
                is NetResult.Error->{
                    BToast.makeToastWithFlag(AppUtil.instance.context,result.exception.msg,1000,false).show()
                }
            }
        }
        return termResult
    }

}
