/*
 * Has the same four optional identifiers as MainRequest; a call with no arguments yields all
 * nulls.
 */
package com.briveto.ft_home.model.main

data class SloganRequest(val stuNumber: String? = null,
                         val schoolId: String? = null,
                         val campusId: String? = null,
                         val token: String? = null)
