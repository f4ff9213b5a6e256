/*
 * Holds onboarding driving-preference state for the UI. loadDrivingPrefs fetches a sorted list
 * from the repository in viewModelScope and publishes its elements. selectDrivingPref records the
 * chosen id on its own. Both values start as null, so observers see null until a load succeeds or
 * a choice is made.
 */
package com.garnorex.roads.start.onboarding.stage.drivingpref

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnorex.roads.backend.api.appv2.preferences.driving.model.response.DrivingPreferenceDTO
import com.garnorex.roads.backend.app.drivingpref.DrivingPreferencesRepository
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import javax.inject.Inject
import kotlinx.coroutines.launch

class DrivingPrefViewModel @Inject constructor(var drivingPrefRepository: DrivingPreferencesRepository) : ViewModel() {

    private val _drivingPrefs = MutableLiveData<List<DrivingPreferenceDTO>?>(null)
    val drivingPrefs: LiveData<List<DrivingPreferenceDTO>?> = _drivingPrefs

    private val _selectedDrivingPref = MutableLiveData<String?>(null)
    val selectedDrivingPref: LiveData<String?> = _selectedDrivingPref

    /**
     * The id is stored as given and is not checked against the loaded list.
     */
    fun selectDrivingPref(id: String) {
        _selectedDrivingPref.value = id
    }

    fun loadDrivingPrefs() {
        viewModelScope.launch {
            drivingPrefRepository.getDrivingPreferences(
                true,
                100,
                0,
                SortOption.DrivingPreferences.PROMOTION_POSITION,
                SortDirection.desc
            )?.also {
                _drivingPrefs.value = it.elements
            }
        }
    }
}
