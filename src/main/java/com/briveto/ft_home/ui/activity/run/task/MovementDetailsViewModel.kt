package com.briveto.ft_home.ui.activity.run.task

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.SingleLiveEvent
import app.util.AppUtil
import com.briveto.ft_home.model.common.month.MonthRequest
import com.briveto.ft_home.model.common.month.MonthReturn
import com.briveto.ft_home.model.common.term.TermRequest
import com.briveto.ft_home.model.common.term.TermReturn
import com.briveto.ft_home.model.run.score.RunScoreRequest
import com.briveto.ft_home.model.run.score.RunScoreReturn
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch

/** Term, months and run scores of the movement details screen, one event per request type. */
class MovementDetailsViewModel(private val repository: MovementDetailsRepository) : ViewModel() {
    private val termData = SingleLiveEvent<TermReturn>()
    private val monthData = SingleLiveEvent<MonthReturn>()
    private val runScoreData = SingleLiveEvent<RunScoreReturn>()

    private fun <T : Any> load(event: SingleLiveEvent<T>, call: suspend () -> NetResult<T>): SingleLiveEvent<T> {
        viewModelScope.launch {
            when (val result = call()) {
                is NetResult.Success -> event.value = result.data
                is NetResult.Error -> BToast.makeToast(AppUtil.instance.topActivity(), result.exception.msg, 1000, false).show()
            }
        }
        return event
    }

    fun getTerm(request: TermRequest) = load(termData) { repository.getTerm(request) }

    fun getMonth(request: MonthRequest) = load(monthData) { repository.getMonth(request) }

    fun getRunScore(request: RunScoreRequest) = load(runScoreData) { repository.getRunScore(request) }
}
