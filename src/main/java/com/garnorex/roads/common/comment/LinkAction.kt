/*
 * Strips every newline from a URL before passing it to the wrapped callback; carriage returns
 * stay.
 */
package com.garnorex.roads.common.comment

internal class LinkAction(private val linkAction: (String) -> Unit) : (String) -> Unit {
    override fun invoke(url: String) {
        val cleanUrl = url.replace("\n", "")
        linkAction(cleanUrl)
    }
}
