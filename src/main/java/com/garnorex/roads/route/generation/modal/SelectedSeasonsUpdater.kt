package com.garnorex.roads.route.generation.modal

import androidx.compose.runtime.MutableState
import com.garnorex.roads.backend.route.model.RouteSeason

/** Updates the selected route seasons state. */
internal class SelectedSeasonsUpdater(
    private val selectedSeasons: MutableState<List<RouteSeason>>,
) : (List<RouteSeason>) -> Unit {
    /** Applies the provided seasons to state. */
    override fun invoke(newSeasons: List<RouteSeason>) {
        // The caller's list is stored as given and replaces the previous selection entirely.
        selectedSeasons.value = newSeasons
    }
}
