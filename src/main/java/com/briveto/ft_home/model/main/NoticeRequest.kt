/*
 * Has the same four nullable fields as MainRequest, each defaulting to null so any of them can be
 * omitted.
 */
package com.briveto.ft_home.model.main

data class NoticeRequest(val stuNumber: String? = null,
                         val schoolId: String? = null,
                         val campusId: String? = null,
                         val token: String? = null)
