/*
 * Runs the suspending removal request, then resets the deleting flag to false afterwards.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

internal suspend fun profileGalleryItemRemove(
    onRequestRemove: suspend () -> Unit,
    isDeleting: MutableState<Boolean>,
) {
    onRequestRemove()
    isDeleting.value = false
}
