package com.briveto.lib_net.model

import java.io.Serializable

/** The flat reply every server call returns: code "0" is success, otherwise message says why. */
open class CommonBaseModel : Serializable {
    var code: String? = null
    var message: String? = null
}
