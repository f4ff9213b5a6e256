package com.garnorex.roads.route.generation.modal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.garnorex.roads.backend.route.model.RouteSeason

/** Creates the selected season list state. */
internal class SeasonsStateFactory(
    private val seasonSelection: List<RouteSeason>?,
) : () -> MutableState<List<RouteSeason>> {
    /** Returns initial season selection state. */
    override fun invoke(): MutableState<List<RouteSeason>> {
        // A null selection starts as an empty list, so the state never holds null.
        return mutableStateOf(seasonSelection ?: listOf())
    }
}
