/*
 * Renders one page of a two-page follower pager: page 0 lists the followers of the given profile,
 * and any other page lists the profiles it follows. The pager calls invoke once per page. Each
 * call picks the matching paged list and hands it to ProfileList, together with the follow and
 * unfollow callbacks and the editable flag. A profile click navigates to that profile's route. A
 * search request sets the Boolean state shared with the caller to true.
 */
package com.garnorex.roads.profile.follower

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.R
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.common.navigation.route.ScreenRoute

@OptIn(ExperimentalFoundationApi::class)
internal class FollowerPageContent(
    private val profile: ProfileSummaryDTO,
    private val follower: LazyPagingItems<ProfileSummaryDTO>,
    private val following: LazyPagingItems<ProfileSummaryDTO>,
    private val editable: Boolean,
    private val onFollow: suspend (String) -> Boolean,
    private val onUnfollow: suspend (String) -> Boolean,
    private val screenNavController: NavController,
    private val showProfileSearchModal: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        val modifier = Modifier.fillMaxSize()
        // When the profile has no display name, a localized placeholder string is shown instead.
        val nameToShow = profile.displayName ?: stringResource(R.string.Profile_Unknown_DisplayName)
        val profiles: LazyPagingItems<ProfileSummaryDTO>
        val type: ProfileListType
        // Only index 0 selects followers. Page 1, and any higher index, falls through to the
        // following list.
        if (page == 0) {
            profiles = follower
            type = ProfileListType.FOLLOWER
        } else {
            profiles = following
            type = ProfileListType.FOLLOWING
        }
        // remember keeps a single lambda instance across recompositions, so ProfileList receives
        // the same callback each time. The lambda only writes true into the shared state and never
        // resets it.
        val onAddClick = remember { { showProfileSearchModal.value = true } }
        ProfileList(
            type = type,
            displayName = nameToShow,
            items = profiles,
            modifier = modifier,
            editable = editable,
            onProfileClick = { screenNavController.navigate(ScreenRoute.Profile.withParams(it)) },
            onSearchProfilesClick = onAddClick,
            onFollow = onFollow,
            onUnfollow = onUnfollow,
        )
    }
}
