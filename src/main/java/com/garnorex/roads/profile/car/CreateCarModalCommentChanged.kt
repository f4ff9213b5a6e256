/*
 * Writes each edit of the comment field straight into the shared comment state, with no filtering.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class CreateCarModalCommentChanged(
    private val selectedCommentDelegate: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(input: String) {
        selectedCommentDelegate.value = input
    }
}
