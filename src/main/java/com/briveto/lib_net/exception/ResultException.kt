package com.briveto.lib_net.exception

/** A failed call: the server's code (or a local one) and the message shown to the user. */
class ResultException(val code: String?, val msg: String?) : Exception(msg)
