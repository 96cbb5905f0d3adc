/*
 * Runs the mine page request in viewModelScope and delivers the reply through a single
 * SingleLiveEvent. On failure a toast is shown and no value is set.
 */
package com.briveto.ft_home.ui.fragment.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.SingleLiveEvent
import app.util.AppUtil
import com.briveto.ft_home.model.mine.MineRequest
import com.briveto.ft_home.model.mine.MineReturn
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch

/** The mine tab's view model: the mine page (menu) request; the account screens use it as their VM too. */
class MineViewModel(private val repository: MineRepository) : ViewModel() {
    /**
     * Every getMinePage call shares this one event. Repeated calls return the same object, and
     * each reply is set on it.
     */
    private val mineLiveData = SingleLiveEvent<MineReturn>()

    /**
     * Returns at once, before the reply arrives, so callers must observe the returned event to get
     * the data.
     */
    fun getMinePage(request: MineRequest): SingleLiveEvent<MineReturn> {
        viewModelScope.launch {
            when (val result = repository.getMinePage(request)) {
                is NetResult.Success -> mineLiveData.value = result.data
                is NetResult.Error -> BToast.makeToastWithFlag(
                    AppUtil.getInstance().getContext(), result.exception.msg, 1000, false
                ).show()
            }
        }
        return mineLiveData
    }
}
