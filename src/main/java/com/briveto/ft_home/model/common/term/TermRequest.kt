/*
 * Body of getTerm; both fields are optional and default to null.
 */
package com.briveto.ft_home.model.common.term

data class TermRequest(val schoolId: String? = null, val token: String? = null)
