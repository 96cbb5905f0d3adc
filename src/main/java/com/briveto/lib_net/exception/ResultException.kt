package com.briveto.lib_net.exception; class ResultException(val code: String, val msg: String) : Exception(msg)
