/*
 * Connects the SeasonSelection picker to a shared list state. The picker receives the current list
 * and hands each new list to a SelectedSeasonsUpdater, which replaces the state's value.
 */
package com.garnorex.roads.route.generation.modal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garnorex.roads.backend.route.model.RouteSeason
import com.garnorex.roads.route.generation.modal.season.SeasonSelection

/** Displays selectable seasons for the route. */
internal class SeasonSelectionContent(
    private val selectedSeasons: MutableState<List<RouteSeason>>,
) {
    /** Renders the season selection. */
    @Composable
    operator fun invoke() {
        // remember keyed on selectedSeasons reuses one updater across recompositions and creates a
        // new one only when another state object is passed in.
        SeasonSelection(
            modifier = Modifier.fillMaxWidth(),
            selectedSeasons = selectedSeasons.value,
            onSelectionChange = remember(selectedSeasons) { SelectedSeasonsUpdater(selectedSeasons) },
        )
    }
}
