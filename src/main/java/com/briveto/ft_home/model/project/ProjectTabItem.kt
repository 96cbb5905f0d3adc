/*
 * Immutable pairing of an integer id with a non-null name, compared by value.
 */
package com.briveto.ft_home.model.project

data class ProjectTabItem(
    val id: Int,
    val name: String
)
