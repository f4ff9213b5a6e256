/*
 * Holds the feedback sheet's UI state and forwards a feedback submission to FeedbackRepository on
 * viewModelScope.
 */
package com.garnorex.roads.setting.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnorex.roads.backend.feedback.FeedbackRepository
import com.garnorex.roads.groups.modal.SheetUiState

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FeedbackModalViewModel @Inject constructor(
    private val feedbackRepository: FeedbackRepository,
) : ViewModel() {
    private val _sheetUiState = MutableStateFlow(SheetUiState())
    /**
     * Read-only view of the sheet state, which starts from a default SheetUiState.
     */
    val sheetUiState: StateFlow<SheetUiState> = _sheetUiState.asStateFlow()

    /**
     * Returns at once, since the repository call runs in a coroutine; its outcome is not passed
     * back to the caller or into sheetUiState.
     */
    fun sendFeedback(email: String, description: String, dataPermission: Boolean) {
        viewModelScope.launch {
            feedbackRepository.sendFeedback(
                email = email,
                description = description,
                dataPermission = dataPermission
            )
        }
    }
}
