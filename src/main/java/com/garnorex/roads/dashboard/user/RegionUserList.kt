/*
 * Shows suggested region profiles as a horizontal paged row, with five loading placeholders
 * standing in while the first page refreshes or the list is empty. Once items exist, each loaded
 * profile becomes a RegionUserItem whose tag comes from its first suggestion reason, and a click
 * hands the profile id back to the caller.
 */
package com.garnorex.roads.dashboard.user

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.garnorex.roads.R
import com.garnorex.roads.backend.profile.model.response.RegionProfileResponseDTO
import com.garnorex.roads.backend.profile.model.response.SuggestionReasonType

@Composable
fun RegionUserList(
    items: LazyPagingItems<RegionProfileResponseDTO>,
    onItemClick: (String) -> Unit,
    contentPadding: PaddingValues,
) {
    LazyRow(
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(30.dp)
    ) {
        // Show placeholder items while refreshing or when there is nothing to show
        if (items.loadState.refresh is LoadState.Loading || items.itemCount <= 0) {
            // The placeholder keys are just the indices 0 to 4, which stay unique within this
            // fixed set.
            items(
                count = 5,
                key = { it }
            ) {
                RegionUserLoadingItem()
            }

            // Returning here keeps placeholders and real profiles from ever appearing in the row
            // together.
            return@LazyRow
        }

        items(
            count = items.itemCount,
            key = items.itemKey { it.profile.id },
        ) { index ->
            val regionProfileResponseDTO = items[index]
            // Reading items[index] can yield null for a slot that hasn't loaded yet, and such a
            // slot draws nothing.
            regionProfileResponseDTO?.let {
                // Only the first reason is used, and a profile with no reasons gets a null tag.
                val suggestionText = regionProfileResponseDTO.reasons.firstOrNull()?.let {
                    when (it.entityType) {
                        SuggestionReasonType.CAR_BRAND,
                        SuggestionReasonType.DESTINATION_CATEGORY -> {
                            // The entity's original text is the fallback when its text is null.
                            it.entityName.text ?: it.entityName.originalText
                        }
                        // Group and story reasons show fixed localized labels rather than an
                        // entity name.
                        SuggestionReasonType.GROUP -> stringResource(R.string.People_Suggestion_Reason_Entity_Group)
                        SuggestionReasonType.STORY -> stringResource(R.string.People_Suggestion_Reason_Entity_Stories)
                    }
                }

                RegionUserItem(
                    imageId = regionProfileResponseDTO.profile.profilePictureId,
                    name = regionProfileResponseDTO.profile.displayName,
                    handle = regionProfileResponseDTO.profile.handle,
                    tag = suggestionText,
                    onClick = {
                        onItemClick(regionProfileResponseDTO.profile.id)
                    },
                )
            }
        }
    }
}
