/*
 * Handles a failed location search by closing the location search modal; the error, which may be
 * null, is ignored.
 */
package com.garnorex.roads.dashboard

import androidx.compose.runtime.MutableState

class LocationSearchFailed(
    private val showLocationSearchModal: MutableState<Boolean>
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        showLocationSearchModal.value = false
    }
}
