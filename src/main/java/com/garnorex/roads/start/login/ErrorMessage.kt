package com.garnorex.roads.start.login

/**
 * This is a data class that allows for error messages to contain either Android ids or String messages
 */
data class ErrorMessage(
    val ids: Pair<Int, Int>? = null,
    val strings: Pair<String, String>? = null
)
