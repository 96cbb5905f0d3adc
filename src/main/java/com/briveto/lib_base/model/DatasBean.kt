package com.briveto.lib_base.model

/** One row of the home list: an article with its page link. */
data class DatasBean(
    val id: Int = 0,
    val title: String? = null,
    val desc: String? = null,
    val niceDate: String? = null,
    val link: String? = null,
    val status: String? = null
)
