/*
 * Stores every new input in the shared search state, replacing the previous text.
 */
package com.garnorex.roads.common.modal

import androidx.compose.runtime.MutableState

private class SearchInputChangeHandler(
    private val searchInput: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(input: String) {
        searchInput.value = input
    }
}
