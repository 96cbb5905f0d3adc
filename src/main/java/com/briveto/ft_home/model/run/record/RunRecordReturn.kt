package com.briveto.ft_home.model.run.record

import com.briveto.lib_net.model.CommonBaseModel

/**
 *
 * @Description:     返回的跑步记录
 */
data class RunRecordReturn(val runList : List<RunRecord>) : CommonBaseModel()
