package com.briveto.ft_home.model.run.record

/**
 *
 * @Description:     请求数据类
 */
data class RunRecordRequest(val stuNumber : String? = null,
                            val runType : String? = null,
                            val monthId : String? = null,
                            val pageNumber : String? = null,
                            val rowNumber : String? = null,
                            val token : String? = null)
