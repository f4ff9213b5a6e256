/*
 * Fetches the user's profile export status through ProfileRepository and publishes it as LiveData
 * for a settings screen. loadExportData derives an ExportDataState from the fetched model.
 * requestExportData asks the repository to start an export and then reloads. Both run on
 * viewModelScope, so their work is cancelled when the ViewModel is cleared.
 */
package com.garnorex.roads.setting.export

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnorex.roads.backend.account.ProfileRepository

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.launch

class ExportDataViewModel @Inject constructor(
    val profileRepository: ProfileRepository,
) : ViewModel() {
    private val _exportUrl: MutableLiveData<String?> = MutableLiveData(null)
    val exportUrl: LiveData<String?> = _exportUrl

    private val _exportExpirationDate: MutableLiveData<Date?> = MutableLiveData(null)
    val exportExpirationDate: LiveData<Date?> = _exportExpirationDate

    private val _exportState: MutableLiveData<ExportDataState?> = MutableLiveData(null)
    val exportState: LiveData<ExportDataState?> = _exportState

    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    fun loadExportData() {
        viewModelScope.launch {
            val exportData = profileRepository.downloadProfileData()
            _isLoading.value = true
            // A null result leaves the state, URL and expiration date as they were; only the
            // loading flag is reset.
            exportData?.let { exportDataModel ->
                val isRequested = exportDataModel.exportRequestDate != null
                val isReady = !exportDataModel.exportUrl.isNullOrEmpty()
                // A usable URL takes precedence over a request date. A model with both a request
                // date and a URL becomes READY, while an empty URL string with a request date
                // becomes REQUESTED.
                if (isReady) {
                    _exportState.value = ExportDataState.READY
                    _exportUrl.value = exportDataModel.exportUrl
                    _exportExpirationDate.value = exportDataModel.exportExpirationDate
                } else if (isRequested) {
                    _exportState.value = ExportDataState.REQUESTED
                } else {
                    _exportState.value = ExportDataState.DEFAULT
                }
            }
            _isLoading.value = false
        }
    }

    fun requestExportData() {
        viewModelScope.launch {
            _isLoading.value = true
            profileRepository.exportProfileData()
            // loadExportData launches its own coroutine, so this call returns before the reload
            // finishes.
            loadExportData()
            _isLoading.value = false
        }
    }
}
