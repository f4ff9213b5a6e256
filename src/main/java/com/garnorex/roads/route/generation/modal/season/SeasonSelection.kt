/*
 * Shows four season toggle buttons in a two-by-two grid and reports a new season list through
 * onSelectionChange whenever one is clicked. The caller owns the selection: the list it passes in
 * becomes a set that decides which buttons appear selected, and each click builds a fresh list
 * from that set. Nothing changes on screen until the caller passes a new list back.
 */
package com.garnorex.roads.route.generation.modal.season

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.backend.route.model.RouteSeason

@Composable
fun SeasonSelection(
    selectedSeasons: List<RouteSeason>,
    onSelectionChange: (List<RouteSeason>) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Remember the current selection set for quick toggling.
    val currentSelection = remember(selectedSeasons) { selectedSeasons.toSet() }

    // Works on a copy so the remembered set is never mutated. Because it is a set, adding a season
    // already present or removing one that is absent changes nothing, though the callback still
    // fires.
    fun toggle(season: RouteSeason, isSelected: Boolean) {
        val selection = currentSelection.toMutableSet()
        if (isSelected) {
            selection.add(season)
        } else {
            selection.remove(season)
        }
        // Kotlin's toMutableSet keeps insertion order, so toggling SUMMER on with {SPRING}
        // selected emits [SPRING, SUMMER], and later additions go to the end.
        onSelectionChange(selection.toList())
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Equal weights give each button half the row's width after the 10 dp gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The Boolean the button passes to onClick decides whether toggle adds or removes the
            // season.
            SeasonIconButton(
                iconId = R.drawable.ic_spring,
                label = stringResource(R.string.General_Season_Spring),
                modifier = Modifier.weight(1f),
                selected = currentSelection.contains(RouteSeason.SPRING),
                enabled = enabled,
                onClick = { selected -> toggle(RouteSeason.SPRING, selected) },
            )
            SeasonIconButton(
                iconId = R.drawable.ic_summer,
                label = stringResource(R.string.General_Season_Summer),
                modifier = Modifier.weight(1f),
                selected = currentSelection.contains(RouteSeason.SUMMER),
                enabled = enabled,
                onClick = { selected -> toggle(RouteSeason.SUMMER, selected) },
            )
        }

        // The second row repeats the first's layout, so all four buttons line up in two columns.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            SeasonIconButton(
                iconId = R.drawable.ic_fall,
                label = stringResource(R.string.General_Season_Fall),
                modifier = Modifier.weight(1f),
                selected = currentSelection.contains(RouteSeason.FALL),
                enabled = enabled,
                onClick = { selected -> toggle(RouteSeason.FALL, selected) },
            )
            SeasonIconButton(
                iconId = R.drawable.ic_winter,
                label = stringResource(R.string.General_Season_Winter),
                modifier = Modifier.weight(1f),
                selected = currentSelection.contains(RouteSeason.WINTER),
                enabled = enabled,
                onClick = { selected -> toggle(RouteSeason.WINTER, selected) },
            )
        }
    }
}
