/*
 * Clears the shared search text by setting it to an empty string.
 */
package com.garnorex.roads.common.modal

import androidx.compose.runtime.MutableState

private class SearchInputClearAction(
    private val searchInput: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        searchInput.value = ""
    }
}
