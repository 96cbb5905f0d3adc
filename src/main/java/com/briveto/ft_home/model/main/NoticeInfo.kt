/*
 * Immutable value holding title, alert and picPath, all required non-null strings.
 */
package com.briveto.ft_home.model.main

data class NoticeInfo(val title: String,
                      val alert: String,
                      val picPath: String)
