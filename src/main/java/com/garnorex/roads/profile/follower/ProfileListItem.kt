/*
 * Draws the row at one index of a paged profile list. Each loaded profile becomes an animated
 * ProfileItem. Its follow state comes from whether the current profile follows it, and a click
 * reports that profile's id.
 */
package com.garnorex.roads.profile.follower

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO

@OptIn(ExperimentalFoundationApi::class)
internal class ProfileListItem(
    private val profiles: LazyPagingItems<ProfileSummaryDTO>,
    private val onFollow: suspend (String) -> Boolean,
    private val onUnfollow: suspend (String) -> Boolean,
    private val onProfileClick: (String) -> Unit,
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // Reading by index returns null for an entry that has not loaded yet, so that row draws
        // nothing.
        profiles[index]?.let { profile ->
            ProfileItem(
                modifier = with(lazyItemScope) { Modifier.animateItemPlacement() },
                profileId = profile.id,
                displayName = profile.displayName,
                handle = profile.handle,
                following = profile.follower.byCurrentProfile,
                onFollow = onFollow,
                onUnfollow = onUnfollow,
                onClick = { onProfileClick(profile.id) },
            )
        }
    }
}
