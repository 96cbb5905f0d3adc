package com.briveto.ft_home.model.main

import com.briveto.lib_net.model.CommonBaseModel

/** The home page's slogan. */
class SloganReturn : CommonBaseModel() {
    var content: String? = null
}
