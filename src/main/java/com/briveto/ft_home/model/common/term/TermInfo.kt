package com.briveto.ft_home.model.common.term

/** A term; isCurrent "1" marks the current one. */
data class TermInfo(val termId: String, val termName: String, val isCurrent: String)
