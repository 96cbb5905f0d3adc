package com.briveto.ft_home.model.common.month

/** A month of a term; ifCurrent "1" marks the current one. */
data class MonthInfo(val monthId: String, val monthName: String, val ifCurrent: String)
