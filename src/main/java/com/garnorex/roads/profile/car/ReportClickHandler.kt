/*
 * Opens the report modal only for signed-in users; for others the modal state is left unchanged.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class ReportClickHandler(
    private val showReportModal: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isSignedIn: Boolean) {
        if (isSignedIn) {
            showReportModal.value = true
        }
    }
}
