/*
 * Shows a group's shared routes as a paged list, with the author's profile header above each route
 * that has one, plus a separate empty-state card and its preview. The screen gets its view model
 * through Hilt and observes a LiveData that holds a paging flow. Once that flow arrives, the
 * screen turns it into lazy paging items; until then the list stays empty. Loading starts once on
 * first composition: the screen asks for the given group's routes, or logs an error if the id is
 * null. Tapping a route opens its details screen.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.R
import com.garnorex.roads.backend.groups.model.UserRole
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.screen.rememberTopBarState
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.groups.elements.UserIcon
import com.garnorex.roads.groups.viewmodel.SharedRoutesViewModel
import com.garnorex.roads.route.RouteItem

@Composable
fun SharedRoutesScreen(
    groupId: String?,
    controller: NavController = rememberNavController(),
    onShowScreen: (TopBarState?) -> Unit,
) {
    val viewModel = hiltViewModel<SharedRoutesViewModel>()
    // The observed value is null until the view model posts a flow, so sharedRoutesItems is also
    // null until then.
    val sharedRoutesFlow by viewModel.sharedRoutesFlow.observeAsState()
    val sharedRoutesItems = sharedRoutesFlow?.collectAsLazyPagingItems()

    val state = rememberTopBarState(
        stringResource(R.string.Groups_GroupInfo_SharedRoutes_Title),
    )

    // Because the key is Unit, this runs only on the first composition, so a different groupId
    // passed in a later recomposition does not start a new load.
    LaunchedEffect(Unit) {
        if (groupId == null) {
            L.e { "no groupId in SharedRoutesScreen" }
        } else {
            viewModel.loadSharedRoutes(groupId)
        }
    }

    RoadsScreen(state = state, onShowScreen = onShowScreen) {
        LazyColumn(
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(30.dp),
        ) {
            // The guard covers the time before loadSharedRoutes has produced a flow; the
            // LazyColumn then renders with no items.
            if (sharedRoutesItems != null) {
                items(
                    count = sharedRoutesItems.itemCount,
                    key = sharedRoutesItems.itemKey { item -> item.id }
                ) { idx ->
                    val item = sharedRoutesItems[idx]
                    // The item is null while its page is still loading as a placeholder, and the
                    // slot draws nothing.
                    item?.let {
                        // The header and its 15dp gap are added together, so routes with no author
                        // start directly with the card.
                        item.meta.creation.author?.let {
                            ProfileItem(it)
                            Spacer(modifier = Modifier.height(15.dp))
                        }

                        // The aspect ratio sets height as width divided by 1.39, so a 350dp-wide
                        // card is about 252dp tall. Navigation uses item.entity.id, not the list
                        // key item.id.
                        RouteItem(
                            shareDTO = item,
                            modifier = Modifier.fillMaxWidth().aspectRatio(1.39f),
                            onClick = {
                                controller.navigate(ScreenRoute.RouteDetails.withParams(item.entity.id))
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Unpacks the summary DTO into the nullable-field overload below.
 */
@Composable
fun ProfileItem(profile: ProfileSummaryDTO) {
    ProfileItem(profile.profilePictureId, profile.displayName, profile.handle)
}

@Composable
fun ProfileItem(profilePictureId: String?, displayName: String?, handle: String?) {
    Column {
        Text(
            text = stringResource(R.string.MyRoutes_Header_SharedBy),
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.footnote,
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The role is fixed to NONE because this header shows only the author's picture and
            // carries no group role.
            UserIcon(userRole = UserRole.NONE, profilePictureId = profilePictureId)
            Column {
                Text(
                    text = displayName ?: "",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadlineBold,
                )
                Text(
                    text = handle?.let { "@$it" } ?: "",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadline,
                )
            }
        }
    }
}

/**
 * Draws a bordered, rounded card with a title and explanatory text on the surface colour, with no
 * data or callbacks.
 */
@Composable
fun SharedRoutesScreenEmpty() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(10.dp),
    ) {
        // Modifier order matters here: the outer 10dp horizontal padding sits outside the border,
        // clip and border share the 13dp shape, and the final 20dp padding sits inside it.
        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .clip(RoundedCornerShape(13.dp))
                .border(1.dp, Color.Black.copy(alpha = 0.2f), RoundedCornerShape(13.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.MyRoutes_SharedWithMe_Empty_Title),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.title3,
            )
            Spacer(modifier = Modifier.height(15.dp))

            // The body text uses the same colour as the title at 40% alpha, so it reads as
            // secondary.
            Text(
                text = stringResource(R.string.MyRoutes_SharedWithMe_Empty_Text),
                color = MaterialTheme.colorScheme.onBackground.copy(
                    alpha = .4f,
                ),
                style = RoadsByPorscheTheme.typography.subHeadline,
            )
        }
    }
}

/**
 * The preview is wrapped in the app theme because both texts take their typography and colours
 * from it.
 */
@Preview
@Composable
fun SharedRoutesContextEmptyPreview() {
    RoadsByPorscheTheme {
        SharedRoutesScreenEmpty()
    }
}
