/*
 * Builds the root content of the route detail screen: a StretchyHeaderLayout whose header shows
 * the route's pictures and whose body holds the detail content. The function only forwards
 * parameters, splitting them between the two slots. The route and the nav controller go to both
 * slots, while the state holders, callbacks, view model and comment state go only to the body.
 * None of the State objects is read here, so their reads happen in the composables that receive
 * them.
 */
package com.garnorex.roads.route.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.garnorex.roads.backend.api.appv2.shares.model.response.ShareReceiversDTO
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.common.comment.CommentSectionState
import com.garnorex.roads.common.layout.StretchyHeaderLayout
import androidx.compose.ui.unit.Dp

/**
 * headerHeight goes straight to StretchyHeaderLayout and headerAspectRatio only to the header, and
 * nothing here relates the two. RouteDetailContentLambda returns a composable lambda, which the
 * body slot calls and invokes at once each time the body composes.
 */
internal fun RouteHeaderLayoutContent(
    headerHeight: Float,
    route: ExtendedRouteResponseDTO,
    hasImages: Boolean,
    pictureIds: List<String>,
    headerAspectRatio: Float,
    screenNavController: NavController,
    likedUserImageIds: State<List<String>?>,
    horizontalPadding: Dp,
    author: State<ProfileSummaryDTO?>,
    onDriveNowClick: (routeId: String) -> Unit,
    onRoutePreviewClick: (routeId: String) -> Unit,
    isEditable: State<Boolean>,
    routeDetailViewModel: RouteDetailViewModel,
    additionalLikes: State<Int>,
    shares: State<ShareReceiversDTO?>,
    commentSectionState: CommentSectionState,
    commentCount: IntState
): @Composable () -> Unit = {
    StretchyHeaderLayout(
        headerHeight = headerHeight,
        header = {
            RouteItemDetailHeader(
                route = route,
                hasImages = hasImages,
                pictureIds = pictureIds,
                headerAspectRatio = headerAspectRatio,
                navController = screenNavController
            )
        },
        body = { RouteDetailContentLambda(
            likedUserImageIds = likedUserImageIds,
            horizontalPadding = horizontalPadding,
            route = route,
            author = author,
            onDriveNowClick = onDriveNowClick,
            onRoutePreviewClick = onRoutePreviewClick,
            isEditable = isEditable,
            routeDetailViewModel = routeDetailViewModel,
            additionalLikes = additionalLikes,
            shares = shares,
            screenNavController = screenNavController,
            commentSectionState = commentSectionState,
            commentCount = commentCount
        )() }
    )
}
