/*
 * Every field defaults to null, so callers may name and pass any subset.
 */
package com.briveto.ft_home.model.main

data class MainRequest(val stuNumber: String? = null,
                       val schoolId: String? = null,
                       val campusId: String? = null,
                       val token: String? = null)
