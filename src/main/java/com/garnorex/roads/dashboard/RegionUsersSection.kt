package com.garnorex.roads.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import com.garnorex.roads.backend.profile.model.response.RegionProfileResponseDTO
import com.garnorex.roads.dashboard.user.RegionUserList

import kotlinx.coroutines.flow.Flow

/**
 * Erzeugt den Abschnitt mit der Liste der Benutzer der Region.
 *
 * Wird ein Benutzer geklickt, wird dessen Profil-ID an [onUserClicked] übergeben.
 *
 * @property flow         Liste an [RegionProfileResponseDTO]s, die angezeigt werden sollen.
 * @property horizontalPadding Horizontales Padding, das angewendet werden soll.
 * @property onUserClicked     Wird mit der ID des geklickten Users aufgerufen.
 */
internal class RegionUsersSection(
    private val flow: Flow<PagingData<RegionProfileResponseDTO>>,
    private val horizontalPadding: Dp,
    private val onUserClicked: (String) -> Unit
) {

    @Composable
    operator fun invoke() {

        // The collected items are remembered across recompositions; leaving and re-entering
        // composition starts a new collection of the flow.
        val regionUsers = flow.collectAsLazyPagingItems()

        // Only horizontal padding is set, so vertical content padding stays zero.
        RegionUserList(
            items = regionUsers,
            onItemClick = onUserClicked,
            contentPadding = PaddingValues(horizontal = horizontalPadding)
        )
    }
}
