package com.briveto.ft_home.model.run.local

import com.briveto.lib_net.model.CommonBaseModel

/** Whether a locally kept run is already on the server: status "1" yes, "0" not yet. */
class QueryRecordReturn : CommonBaseModel() {
    var status: String? = null
}
