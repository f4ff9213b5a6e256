/*
 * Stores the clicked URL in shared state before showing the notice overlay, so the link is already
 * set when the overlay appears.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.MutableState

internal class SelectLinkAction(private val selectedLink: MutableState<String>, private val showNoticeOverlay: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(url: String) {
        selectedLink.value = url

        showNoticeOverlay.value = true
    }
}
