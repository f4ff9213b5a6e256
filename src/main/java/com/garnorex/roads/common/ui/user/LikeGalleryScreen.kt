/*
 * Shows a paged list of the profiles that liked a post, each with follow and unfollow actions and
 * a tap that opens that profile. The view model is loaded once with the post id and exposes
 * LiveData holding a paging flow. That flow is observed and turned into lazy paging items, and a
 * spinner stands in until it arrives. The follow and unfollow callbacks wrap the view model calls
 * and refresh the paged list only on success, so the following flags are reloaded.
 */
package com.garnorex.roads.common.ui.user

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems

import com.garnorex.roads.R
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.common.ui.user.viewmodel.LikeGalleryScreenViewModel
import com.garnorex.roads.profile.follower.ProfileItem

@Composable
fun LikeGalleryScreen(
    postId: String?,
    screenNavController: NavController = rememberNavController(),
    onShowScreen: (TopBarState?) -> Unit
) {

    val viewModel: LikeGalleryScreenViewModel = hiltViewModel()
    // observeAsState starts at null, so likes stays null, and the spinner shows, until the view
    // model has emitted a flow after load.
    val likes = viewModel.likesFlow.observeAsState(null).value?.collectAsLazyPagingItems()

    // Reload the list only when the follow state actually changed
    val onFollow: suspend (String) -> Boolean = { profileId ->
        val followed = viewModel.follow(profileId)
        if (followed) likes?.refresh()
        followed
    }
    val onUnfollow: suspend (String) -> Boolean = { profileId ->
        val unfollowed = viewModel.unfollow(profileId)
        if (unfollowed) likes?.refresh()
        unfollowed
    }

    val topBarState = TopBarState(
        title = stringResource(id = R.string.Group_Thread_LikedBy_Title)
    )

    // Keyed on Unit, this runs once when the screen enters composition rather than on every
    // recomposition. A null postId means load is never called and the spinner stays.
    LaunchedEffect(Unit) {
        postId?.let { viewModel.load(it) }
    }

    RoadsScreen(topBarState, onShowScreen) {
        if (likes == null) Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            RoadsCircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
        else LazyColumn(contentPadding = PaddingValues(20.dp)) {
            items(
                count = likes.itemCount,
                key = { index -> likes.peek(index)?.let { like -> like.meta.creation.author?.id } ?: index }
            ) { index ->
                with(likes) {
                    // Indexing through get, unlike peek, tells the pager which item is shown so it
                    // can fetch more pages. It returns null for placeholders, which render
                    // nothing.
                    this[index]?.let { like ->
                        ProfileItem(
                            modifier = Modifier.animateItemPlacement(),
                            profileId = like.meta.creation.author?.id ?: "",
                            displayName = like.meta.creation.author?.displayName,
                            handle = like.meta.creation.author?.handle,
                            following = like.meta.creation.author?.follower?.byCurrentProfile ?: false,
                            onFollow = onFollow,
                            onUnfollow = onUnfollow,
                            onClick = {
                                screenNavController.navigate(ScreenRoute.Profile.withParams(
                                    like.meta.creation.author?.id ?: ""
                                ))
                            }
                        )
                    }
                }
            }
        }
    }

}
