/*
 * Sends a report through the repository on the view model's scope, then emits success or error on
 * a shared flow and runs the caller's callback.
 */
package com.garnorex.roads.common.modal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnorex.roads.backend.report.ReportingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ReportModalViewModel @Inject constructor(private val reportingRepository: ReportingRepository) : ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _toastMessageEvent = MutableSharedFlow<ReportEvent>()
    val toastMessageEvent: SharedFlow<ReportEvent> = _toastMessageEvent.asSharedFlow()

    fun report(entityId: String, reason: String, onComplete: () -> Unit) {
        viewModelScope.launch {
            reportingRepository.report(entityId, reason).let {
                // Any non-null result counts as success, whatever its content.
                if (it != null) {
                    _toastMessageEvent.emit(ReportEvent.REPORT_SUCCESS)
                } else {
                    _toastMessageEvent.emit(ReportEvent.REPORT_ERROR)
                }
                // Runs only after the emit returns, and not at all if the scope is cancelled
                // first.
                onComplete()
            }
        }
    }
}
