/*
 * Exposes tab labels and term data to the UI as SingleLiveEvent values filled from viewModelScope
 * coroutines. Each getter starts a coroutine and returns its event at once, so observers get the
 * value only once the coroutine sets it; repeated calls reuse the same event.
 */
package com.briveto.ft_home.ui.fragment.achievement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppUtil
import app.event.SingleLiveEvent
import com.briveto.ft_home.model.common.term.TermRequest
import com.briveto.ft_home.model.common.term.TermReturn
import com.briveto.ft_home.model.project.ProjectTabItem
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch

class AchievementViewModel(private val achievementRepository: AchievementRepository): ViewModel() {

    private val tabItems = SingleLiveEvent<List<ProjectTabItem>>()
    
    fun getTabData(): SingleLiveEvent<List<ProjectTabItem>> {
        viewModelScope.launch {
            //虚拟数据
            val tabs = mutableListOf<ProjectTabItem>()
            tabs.add(ProjectTabItem(0,"阳光跑　"))
            tabs.add(ProjectTabItem(1,"早操签到"))
            tabs.add(ProjectTabItem(2,"体能测试"))
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            tabItems.value = tabs
        }
        return tabItems
    }

    private val termResult = SingleLiveEvent<TermReturn?>()

    fun getTerm(termRequest: TermRequest): SingleLiveEvent<TermReturn?> {
        viewModelScope.launch {
            val result = achievementRepository.getTerm(
                termRequest
            )
            // Only a Success updates termResult; an Error shows a toast with the exception's
            // message and leaves the previous value in place.
            if (result is NetResult.Success) {
                termResult.value = result.data
            } else if (result is NetResult.Error) {
                //请求错误时
                BToast.makeToastWithFlag(AppUtil.instance.getApp(), result.exception.msg, 1000, false).show()
            }

        }
        return termResult
    }
}
