/*
 * Renders the body of a route detail screen as a fixed sequence of composables: a drive-now row,
 * liked-user gallery, private notice, share summary, title, tags, description, author, route facts
 * and a comment header. The class holds the route, several State holders, callbacks, the view
 * model and a NavController, all supplied at construction. Invoking the instance as a composable
 * reads those State values, so Compose recomposes the content when they change. The children are
 * emitted without a container of their own, so the caller's layout places them.
 */
package com.garnorex.roads.route.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.garnorex.roads.backend.api.appv2.shares.model.response.ShareReceiversDTO
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.common.comment.CommentSectionState
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsDivider
import com.garnorex.roads.common.ui.button.OutlineButton
import com.garnorex.roads.common.ui.button.RoadsButton
import com.garnorex.roads.common.ui.text.TranslatableText
import com.garnorex.roads.common.ui.user.Author
import com.garnorex.roads.route.RouteInfoSlider
import com.garnorex.roads.route.RouteTagList
import com.garnorex.roads.route.detail.preview.RoutePreview
import com.garnorex.roads.R

/**
 * One instance captures everything the content needs, so the caller can hold it and invoke it like
 * a composable lambda; route itself is a plain value, so a different route needs a new instance.
 */
class RouteDetailContentLambda(
    private val likedUserImageIds: State<List<String>?>,
    private val horizontalPadding: Dp,
    private val route: ExtendedRouteResponseDTO,
    private val author: State<ProfileSummaryDTO?>,
    private val onDriveNowClick: (routeId: String) -> Unit,
    private val onRoutePreviewClick: (routeId: String) -> Unit,
    private val isEditable: State<Boolean>,
    private val routeDetailViewModel: RouteDetailViewModel,
    private val additionalLikes: State<Int>,
    private val shares: State<ShareReceiversDTO?>,
    private val screenNavController: NavController,
    private val commentSectionState: CommentSectionState,
    private val commentCount: IntState,
) {

    @Composable
    operator fun invoke() {
        // The negative y offset lifts the row 30dp so it overlaps whatever sits above it; offset
        // does not change measured size, so the layout still reserves the row's original slot.
        Row(
            modifier = Modifier.offset(y = -30.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The leading spacer provides the start inset, while weight on the button takes the
            // rest of the width.
            Spacer(modifier = Modifier.width(horizontalPadding))
            // weight(1f) gives the button all width left after the spacer and the trailing
            // animated element, so it widens or narrows as the share button appears or disappears.
            RoadsButton(
                title = stringResource(R.string.DriveNow_Title_Regular),
                onClick = RouteItemDetailDriveNowClick(onDriveNowClick, route),
                modifier = Modifier
                    .heightIn(min = 60.dp)
                    .weight(1f)
            )
            // This block and the next use complementary conditions, so exactly one shows at a
            // time: a published route shows the spacer, an unpublished route shows the share
            // button only when editable, otherwise the spacer; clip = false lets content draw
            // outside its bounds while animating.
            AnimatedVisibility(
                visible = route.isPublished || !isEditable.value,
                enter = expandHorizontally(expandFrom = Alignment.Start, clip = false),
                exit = shrinkHorizontally(shrinkTowards = Alignment.Start, clip = false)
            ) {

                RouteItemDetailSpacer(horizontalPadding)
            }
            // animateContentSize smooths the size change as the share button enters or leaves.
            AnimatedVisibility(
                visible = !route.isPublished && isEditable.value,
                modifier = Modifier.animateContentSize(),
                enter = expandHorizontally(expandFrom = Alignment.Start, clip = false),
                exit = shrinkHorizontally(shrinkTowards = Alignment.Start, clip = false)
            ) {
                RouteItemDetailShareButton(horizontalPadding, routeDetailViewModel)

            }
        }

        // The gallery appears only once the liked ids are non-null; an empty list still renders
        // it. Its top gap is 10dp for unpublished routes and 20dp for published ones.
        likedUserImageIds.value?.let { likedImageIds ->
            additionalLikes.value.let { likes ->
                RouteLikeGallery(
                    profileIds = likedImageIds,
                    additionalLikes = likes,
                    modifier = Modifier
                        .padding(
                            start = horizontalPadding,
                            end = horizontalPadding,
                            top = if (!route.isPublished) 10.dp else 20.dp
                        )
                )
            }
        }

        RoadsDivider(
            modifier = Modifier
                .padding(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    top = 20.dp
                )
        )
        // The private notice shows only while the route is unpublished and expands with a fade in
        // or out.
        AnimatedVisibility(
            visible = !route.isPublished,
            modifier = Modifier.animateContentSize(),
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            // A new RouteDetailPrivateNoticeVisibility is built on each recomposition and invoked
            // with the surrounding AnimatedVisibilityScope as its argument.
            RouteDetailPrivateNoticeVisibility(horizontalPadding, isEditable)(this)

        }
        // The share block needs non-null shares and a count above zero; a null count falls back to
        // 0 and hides the block.
        if (shares.value != null && (shares.value?.count ?: 0) > 0) {

            shares.value?.let { shareReceivers ->

                // Primary picture of each most relevant receiver group, null if the group has none
                val groupPictureIds = remember(shareReceivers.perType.group.mostRelevant) {
                    // map keeps the order and length of mostRelevant, giving null where no element
                    // matches or it has no picture; filterNotNull below drops those. Example:
                    // mostRelevant [a, b, c] with b unmatched gives [pa, null, pc], then [pa, pc].
                    // The result is recomputed only when the mostRelevant list changes by
                    // equality.
                    shareReceivers.perType.group.mostRelevant.map {
                        shareReceivers.perType.group.elements.find { element -> element.summary.id == it }?.summary?.content?.gallery?.primaryPictureId
                    }
                }
                Column (
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Clicking opens sharing through openShare(true) and is enabled only for
                    // editors. clickable comes before the padding, so the touch area includes the
                    // padded region. Profile ids are passed through directly, while group ids were
                    // mapped to their pictures above.
                    ShareDetails(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .clickable(
                                enabled = isEditable.value
                            ) { routeDetailViewModel.openShare(true) }
                            .padding(horizontal = horizontalPadding)
                            .padding(bottom = 20.dp),
                        userImageIds = shareReceivers.perType.profile.mostRelevant,
                        userCount = shareReceivers.perType.profile.count,
                        groupImageIds = groupPictureIds.filterNotNull(),
                        groupCount = shareReceivers.perType.group.count
                    )
                    // Zero top padding keeps this divider flush against the 20dp bottom padding of
                    // the share details.
                    RoadsDivider(
                        modifier = Modifier
                            .padding(
                                start = horizontalPadding,
                                end = horizontalPadding,
                                top = 0.dp
                            )
                    )
                }
            }

        }

        Text(
            modifier = Modifier
                .padding(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    top = 30.dp
                ),
            text = route.name,
            style = RoadsByPorscheTheme.typography.title1,
            color = MaterialTheme.colorScheme.onBackground
        )

        // Tags render only when the list is non-null, with maxTags set to the list's own size.
        route.tags?.let { tags ->
            RouteTagList(
                tags = tags,
                contentColor = MaterialTheme.colorScheme.onBackground,
                containerColor = MaterialTheme.colorScheme.onBackground,
                multiline = true,
                modifier = Modifier
                    .padding(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        top = 20.dp
                    ),
                maxTags = tags.size,
            )
        }
        // The description goes through TranslatableText, which gets separate body and toggle
        // renderers, both built with the same horizontal padding.
        TranslatableText(
            translatedText = route.description,
            body = RouteDetailSubHeadline(horizontalPadding),
            toggle = RouteDetailSubHeadlineMuted(horizontalPadding)
        )
        // The author label and entry appear only after the author State holds a profile.
        author.value?.let { authorProfile ->
            Text(
                modifier = Modifier
                    .padding(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        top = 20.dp
                    ),
                text = stringResource(id = R.string.Group_Detail_Author),
                style = RoadsByPorscheTheme.typography.footnoteBold,
                color = MaterialTheme.colorScheme.onBackground
            )
            // The click shows no ripple or other indication. It opens the author's profile by id,
            // editable for editors.
            Author(
                profileId = authorProfile.id,
                name = authorProfile.displayName,
                modifier = Modifier
                    .clickable(
                        interactionSource = remember(::MutableInteractionSource),
                        indication = null,
                        enabled = true,
                        onClick = OpenAuthorProfileAction(screenNavController, authorProfile, isEditable)
                    )
                    .padding(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        top = 15.dp
                    )
            )
        }
        // The details and facts sections need a non-null summary; elevation is read separately and
        // may still be null, giving a null maxElevation.
        route.summary?.let { routePropertiesDTO ->
            Text(
                modifier = Modifier
                    .padding(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        top = 40.dp
                    ),
                text = stringResource(
                    id = R.string.RouteView_Details_Title

                ),
                style = RoadsByPorscheTheme.typography.title3,
                color = MaterialTheme.colorScheme.onBackground
            )
            // The click lambda captures route.id, so previews always open the route this instance
            // was built with.
            RoutePreview(
                length = routePropertiesDTO.totalLengthInMeter,
                duration = routePropertiesDTO.drivingTimeInSeconds,
                polyline = route.geometryPolyline,
                modifier = Modifier
                    .padding(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        top = 15.dp
                    ),
                onClick = { onRoutePreviewClick(route.id) },
            )
            Text(
                modifier = Modifier
                    .padding(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        top = 40.dp
                    ),
                text = stringResource(R.string.RouteView_Facts_Title),
                style = RoadsByPorscheTheme.typography.title3,
                color = MaterialTheme.colorScheme.onBackground
            )
            // The box has no horizontal padding, so its tinted background spans the full width;
            // its height is width divided by the ratio, e.g. 360dp wide gives about 183dp tall.
            Box(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .fillMaxWidth(1f)
                    .aspectRatio(1.9672132f)
                    .background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.08f)),
                contentAlignment = Alignment.TopStart,
            ) {
                // The slider is centered in the tinted box and mixes summary values with elevation
                // from the route itself.
                RouteInfoSlider(
                    speed = routePropertiesDTO.averageSpeedKmh,
                    curvatureRatio = routePropertiesDTO.curvatureRatio,
                    maxElevation = route.elevation?.maxHeight,
                    totalDuration = routePropertiesDTO.drivingTimeInSeconds,
                    environment = routePropertiesDTO.environmentRatios,
                    modifier = Modifier.align(Alignment.Center)
                )
            }

        }
        // This row uses a fixed 20dp inset, not horizontalPadding, and SpaceBetween pushes the
        // count to the start and the button to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 40.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {

            // The count is passed twice, once to pick the plural form and once as the format
            // argument, so 1 selects the singular text and 5 the plural.
            Text(
                text = pluralStringResource(
                    R.plurals.General_Comments,
                    commentCount.intValue,
                    commentCount.intValue
                ),
                style = RoadsByPorscheTheme.typography.title3,
                color = MaterialTheme.colorScheme.onBackground
            )
            // The add icon comes from a shared singleton object, so no new icon value is created
            // per recomposition.
            OutlineButton(
                label = stringResource(R.string.ActivityButton_AddComment),
                textStyle = RoadsByPorscheTheme.typography.caption1,
                iconLeft = RouteDetailScreenSingletons.addIcon,
                horizontalPadding = 10.dp,
                verticalPadding = 5.dp,
                iconSpacing = 5.dp,
                onClick = remember(commentSectionState) {
                    // remember keyed on commentSectionState keeps one click handler across
                    // recompositions and builds a new one only when a different state instance is
                    // passed.
                    RouteItemDetailShowAnswerModal(
                        commentSectionState = commentSectionState
                    )
                }
            )
        }
    }
}
