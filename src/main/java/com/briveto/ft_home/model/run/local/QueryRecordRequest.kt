/*
 * Five non-null strings with no defaults, so every field must be supplied on construction.
 */
package com.briveto.ft_home.model.run.local

data class QueryRecordRequest(
    val evaluateDate : String,
    val runType : String,
    val startTime : String,
    val stuNumber : String,
    val token : String
)
