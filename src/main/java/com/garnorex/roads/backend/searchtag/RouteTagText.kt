/*
 * Holds tag text with its language and original-text fields; every field defaults to empty or
 * false.
 */
package com.garnorex.roads.backend.searchtag

data class RouteTagText(
    val language: String = "",
    val original: Boolean = false,
    val text: String = "",
    val originalLanguage: String = "",
    val originalText: String = ""
)
