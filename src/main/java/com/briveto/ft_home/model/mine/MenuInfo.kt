/*
 * Immutable holder of five required strings, with isOriginal kept as text rather than a Boolean.
 */
package com.briveto.ft_home.model.mine

data class MenuInfo(
    val menuName: String,
    val menuId: String,
    val isOriginal: String,
    val menuUrl: String,
    val jumpUrl: String
)
