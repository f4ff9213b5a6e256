/*
 * Holds the current top bar state as LiveData that starts as null; setState replaces it, and
 * observers of state receive each new value.
 */
package com.garnorex.roads.common.ui.topbar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TopBarViewModel @Inject constructor() : ViewModel() {
    private val _state: MutableLiveData<TopBarState?> = MutableLiveData(null)
    val state: LiveData<TopBarState?> = _state

    fun setState(state: TopBarState?) {
        // The value setter must run on the main thread.
        _state.value = state
    }
}
