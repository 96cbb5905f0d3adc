package com.briveto.ft_home.model.home

import com.briveto.lib_base.model.DatasBean
import com.briveto.lib_net.model.CommonBaseModel

/** One page of the home list: pageNumber counts from 1. */
data class HomeListRequest(val pageNumber: String, val rowNumber: String, val token: String?)

class HomeListReturn(val datas: List<DatasBean>? = null) : CommonBaseModel()
