/*
 * Callback that closes the report modal by setting its shared visibility flag to false.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

class DismissReportModal(private val showReportModalDelegate: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        showReportModalDelegate.value = false
    }
}
