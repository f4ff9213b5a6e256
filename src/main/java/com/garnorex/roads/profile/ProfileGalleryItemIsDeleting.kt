/*
 * Factory object that returns a fresh MutableState<Boolean> starting at false on each call.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ProfileGalleryItemIsDeleting : (() -> MutableState<Boolean>) {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
