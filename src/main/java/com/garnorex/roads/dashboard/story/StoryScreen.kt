/*
 * Shows one story: the story is loaded by id through a Hilt view model, and its account and story
 * LiveData are observed as Compose state. A top bar with a like toggle and a comment, share and
 * report menu is built from that state. The body appears only once both values are present. A
 * local like flag, `likedBySelf`, is flipped at once on tap and passed down so the liker gallery
 * matches it before the server data changes. The body draws a stretchy header image, likers,
 * headlines, typed story elements, author credit, landmarks and a comment summary inside a
 * comment-paging section, and landmarks can open the route editor as an encoded polyline.
 */
package com.garnorex.roads.dashboard.story

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import com.garnorex.roads.R
import com.garnorex.roads.backend.account.model.AccountDTO
import com.garnorex.roads.backend.landmark.model.response.LandmarkDTO
import com.garnorex.roads.backend.story.model.response.StoryElementDTO
import com.garnorex.roads.backend.story.model.response.StoryElementType
import com.garnorex.roads.backend.story.model.response.StoryResponseDTO
import com.garnorex.roads.common.comment.CommentPageLoadingSection
import com.garnorex.roads.common.comment.CommentSectionState
import com.garnorex.roads.common.comment.rememberCommentSectionState
import com.garnorex.roads.common.layout.StretchyHeaderLayout
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.theme.basicRedLight
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.RoadsDivider
import com.garnorex.roads.common.ui.button.OutlineButton
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.common.ui.user.LikeGallery
import com.garnorex.roads.common.urlEncoded
import com.garnorex.roads.common.util.DialogUtil
import com.garnorex.roads.common.util.ShareUtil
import com.garnorex.roads.dashboard.story.component.StoryAuthorComponent
import com.garnorex.roads.dashboard.story.component.StoryImageComponent
import com.garnorex.roads.dashboard.story.component.StoryLandmarksComponent
import com.garnorex.roads.dashboard.story.component.StoryOpeningHoursComponent
import com.garnorex.roads.dashboard.story.component.StoryQuoteComponent
import com.garnorex.roads.dashboard.story.component.StoryRatingComponent
import com.garnorex.roads.dashboard.story.component.StoryTeaserComponent
import com.garnorex.roads.dashboard.story.component.StoryTextComponent
import com.garnorex.roads.groups.elements.GroupsImage
import com.garnorex.roads.groups.modal.ReportModal
import com.garnorex.roads.route.PolylineConfig

/**
 * Entry composable for the story screen, which pushes its top bar state to the host through
 * `onShowScreen` via `RoadsScreen`. A null `storyId` means nothing is loaded and the like and
 * report actions do nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoryScreen(
    screenNavController: NavController = rememberNavController(),
    storyId: String?,
    onShowScreen: (TopBarState?) -> Unit,
) {
    val storyViewModel: StoryViewModel = hiltViewModel()
    val account by
        storyViewModel.account.observeAsState()
    val story by
        storyViewModel.story.observeAsState()
    val context = LocalContext.current
    val commentString = stringResource(R.string.ActivityButton_AddComment)
    val shareString = stringResource(R.string.ActivityButton_Share)
    val reportString = stringResource(R.string.ActivityButton_Report)
    // Starts from whatever story is present at first composition, which may be null; the effect
    // keyed on `story` below brings it in line once the story arrives.
    var likedBySelf by remember { mutableStateOf(story?.likedByUser) }
    var showReportModal by remember { mutableStateOf(false) }
    val modalBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The initial comment count falls back to 0 while the story is still null.
    val commentSectionState: CommentSectionState =
        rememberCommentSectionState(story?.commentsCount ?: 0)
    // Keyed on `Unit`, so the load runs once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        storyId?.let {
            storyViewModel.loadStory(it)
        }
    }
    // Each time a new story value is observed, the local flag resets to the server's
    // `likedByUser`, and null becomes false. This overwrites any local toggle whose server result
    // has not yet arrived in a new story.
    LaunchedEffect(story) {
        likedBySelf = story?.likedByUser == true
    }

    // Rebuilt only when `story` changes. The click and icon lambdas still see the latest
    // `likedBySelf`, because they read the delegated state each time they run rather than a copied
    // value.
    val topBarState = remember(story) {
        TopBarState(
            title = story?.headline?.text ?: "",
            actions = {
                IconButton(
                    onClick = {
                        likedBySelf = !(likedBySelf ?: false)
                        storyId?.let {
                            // The flag has already been flipped above, so it is read here as the
                            // new state: `true` means the user just liked the story.
                            if (likedBySelf == true) {
                                storyViewModel.likeComment(storyId)
                            } else {
                                storyViewModel.unlikeComment(storyId)
                            }
                        }
                    },
                ) {
                    // The outline icon is shown for both false and null, and the red filled icon
                    // only for `true`.
                    if (likedBySelf != true) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_like),
                            contentDescription = "",
                            tint = MaterialTheme.colorScheme.onBackground,
                        )
                    } else {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_liked),
                            contentDescription = "",
                            tint = basicRedLight,
                        )
                    }
                }
            },
            optionsMenu = listOf(
                StoryContextMenuAction.COMMENT.id to commentString,
                StoryContextMenuAction.SHARE.id to shareString,
                StoryContextMenuAction.REPORT.id to reportString,
            ),
            onOptionsMenuItemClicked = { itemId ->
                when {
                    // Opens the comment entry modal held by the shared `commentSectionState`, the
                    // same one the content uses for its own add-comment button.
                    itemId == StoryContextMenuAction.COMMENT.id -> {
                        commentSectionState.showAnswerModal()
                    }
                    // Shares by link using the headline and encoded name, with each falling back
                    // to an empty string when null.
                    itemId == StoryContextMenuAction.SHARE.id -> {
                        story?.let { story ->
                            ShareUtil.shareStoryViaLink(context, story.headline.text ?: "", story.nameEncoded ?: "")
                        }
                    }
                    // Reporting goes through a confirmation dialog first, and the report sheet
                    // opens only when the user confirms.
                    itemId == StoryContextMenuAction.REPORT.id -> {
                        storyId?.let {
                            DialogUtil.showConfirm(
                                context,
                                R.string.Group_Action_Report,
                                null,
                            ) { confirmed ->
                                if (confirmed) {
                                    showReportModal = true
                                }
                            }
                        }
                    }
                }
            },
        )
    }

    RoadsScreen(state = topBarState, onShowScreen = onShowScreen) {
        // The report sheet is driven by `showReportModal`, and both completing and dismissing it
        // clear the flag so it can be opened again later.
        if (showReportModal) {
            storyId?.let {
                ReportModal(
                    storyId,
                    stringResource(id = R.string.Story_Action_Report_Confirmation),
                    stringResource(id = R.string.Story_Action_Report_Failure),
                    onComplete = {
                        showReportModal = false
                    },
                    onDismiss = {
                        showReportModal = false
                    },
                    sheetState = modalBottomSheetState,
                )
            }
        }

        // Only `NOT_LOADED` and `LOADED` draw anything; any other loading state leaves the body
        // empty.
        when (storyViewModel.loadingState.value) {
            StoryScreenLoadingState.NOT_LOADED -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    RoadsCircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }

            // `LOADED` alone is not enough: the content appears only when both the story and the
            // account are non-null, otherwise the body stays blank.
            StoryScreenLoadingState.LOADED -> {
                story?.let { story ->
                    account?.let { account ->
                        StoryScreenContent(
                            screenNavController,
                            account,
                            story,
                            commentSectionState,
                            likedBySelf == true,
                        )
                    }
                }

            }

            else -> Unit
        }
    }
}

/**
 * Lays out the loaded story below a stretchy header. `likedBySelf` is the screen's local like
 * flag, used to correct the server's liker list.
 */
@Composable
fun StoryScreenContent(
    screenNavController: NavController,
    account: AccountDTO,
    story: StoryResponseDTO,
    commentSectionState: CommentSectionState,
    likedBySelf: Boolean,
) {
    val context = LocalContext.current
    val numComments = commentSectionState.numComments
    // An account without a primary public profile gives an empty id, which is then used both for
    // comments and for the liker adjustment.
    var accountId = account.primaryProfile?.publicProfile?.id ?: ""
    // Header aspect ratio of width to height, 25:18.
    val aspectRatio = remember { 25f / 18 }
    val density = LocalDensity.current
    val screenWidth = with(density) {
        LocalConfiguration.current.screenWidthDp.dp.toPx()
    }

    // The height in pixels is the screen width divided by the ratio. For example, 360 dp at
    // density 2 is 720 px, and 720 / (25/18) ≈ 518.4 px. It is remembered once, so a later width
    // change does not update it.
    val headerHeight = remember { screenWidth / aspectRatio }
    val horizontalPadding = PaddingValues(horizontal = 20.dp)
    // The story body is passed as `content` so it can be laid out together with the paged comments
    // that follow it.
    CommentPageLoadingSection(
        context = context,
        accountId = accountId,
        entityId = story.id,
        modifier = Modifier.padding(bottom = 20.dp),
        state = commentSectionState,
        commentPadding = horizontalPadding,
        content = {
            StretchyHeaderLayout(
                headerHeight = headerHeight,
                header = {
                    GroupsImage(
                        imagePath = story.pictureId,
                        imageAspectRatio = aspectRatio,
                        modifier =
                        Modifier.clip(RoundedCornerShape(20.dp, 20.dp)),
                    )
                },
                verticalArrangement = Arrangement.spacedBy(40.dp),
            ) {
                // Adjust the liker list to the current local like state
                var likedUserIds: MutableList<String> = story.likedUserIds.otherUserIds.toMutableList()
                // If liked locally but not yet on the server, the user's own id is put first. For
                // example, `[a, b]` becomes `[self, a, b]`.
                if (likedBySelf) {
                    if (!story.likedByUser) {
                        val withSelf: MutableList<String> = arrayListOf(accountId)
                        withSelf.addAll(likedUserIds)
                        likedUserIds = withSelf
                    }
                } else {
                    // If unliked locally but still liked on the server, the user's own id is taken
                    // out of the list.
                    if (story.likedByUser) {
                        likedUserIds.remove(accountId)
                    }
                }
                // The gallery block is replaced by a 20 dp spacer when no one has liked the story.
                if (likedUserIds.isNotEmpty()) {
                    Spacer(modifier = Modifier.height((0.dp)))
                    // Up to five avatars are shown. With exactly 6 ids the "_one" text is used,
                    // and with more than 6 the count passed is `size - 5`, so 8 ids show five
                    // avatars and 3. Five or fewer use the "_zero" text.
                    val likedByText: String = when {
                        likedUserIds.size == 6 -> stringResource(R.string.UserList_Variant_LikeStory_MultipleProminentUser_Text_one)
                        likedUserIds.size > 6 -> stringResource(R.string.UserList_Variant_LikeStory_MultipleProminentUser_Text_other, likedUserIds.size - 5)
                        else -> stringResource(R.string.UserList_Variant_LikeStory_MultipleProminentUser_Text_zero)
                    }
                    // Tapping the gallery opens the full liker list for this story id.
                    LikeGallery(
                        likedUserIds.take(5),
                        likedByText,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        onClick = {
                            screenNavController.navigate(ScreenRoute.LikeGallery.withParams(story.id))
                        }
                    )
                    RoadsDivider(modifier = Modifier.padding(horizontal = 20.dp))
                } else {
                    Spacer(modifier = Modifier.height((20.dp)))
                }
                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = story.headline.text ?: "",
                        color = MaterialTheme.colorScheme.onBackground,
                        style = RoadsByPorscheTheme.typography.title1,
                    )
                    story.subHeadline?.let {
                        Text(
                            text = it.text ?: "",
                            color = MaterialTheme.colorScheme.onBackground,
                            style = RoadsByPorscheTheme.typography.title3Regular,
                        )
                    }
                }
                // Elements are drawn in list order. Text, teaser, rating and opening-hours
                // elements get 20 dp side padding, while image and quote elements are drawn
                // without it.
                story.content?.forEach { storyContentDTO: StoryElementDTO ->
                    when (storyContentDTO.type) {
                        // `NONE` and any unmatched type draw nothing.
                        StoryElementType.NONE -> Unit
                        StoryElementType.TEXT_ELEMENT -> {
                            StoryTextComponent(
                                storyContentDTO,
                                modifier = Modifier.padding(horizontal = 20.dp),
                            )
                        }
                        StoryElementType.IMAGE_ELEMENT -> {
                            StoryImageComponent(storyContentDTO)
                        }
                        StoryElementType.TEASER_ELEMENT -> {
                            StoryTeaserComponent(
                                storyContentDTO,
                                modifier = Modifier.padding(horizontal = 20.dp),
                            )
                        }
                        StoryElementType.QUOTE_ELEMENT -> {
                            StoryQuoteComponent(storyContentDTO)
                        }
                        StoryElementType.RATING_ELEMENT -> {
                            StoryRatingComponent(
                                storyContentDTO,
                                modifier = Modifier.padding(horizontal = 20.dp),
                            )
                        }
                        StoryElementType.OPENING_HOURS_ELEMENT -> {
                            StoryOpeningHoursComponent(
                                storyContentDTO,
                                modifier = Modifier.padding(horizontal = 20.dp),
                            )
                        }
                        else -> {}

                    }
                }
                // Author credit is optional and is skipped when null.
                story.authorCredit?.let {
                    StoryAuthorComponent(it, modifier = Modifier.padding(horizontal = 20.dp))
                }
                // The landmarks component is shown only for a non-empty list, and its callback
                // passes the chosen landmarks to `openRouteEditor`.
                story.landmarks?.let { landmarks ->
                    if (landmarks.isNotEmpty()) {
                        StoryLandmarksComponent(landmarks) { waypoints ->
                            openRouteEditor(screenNavController, waypoints)
                        }
                    }
                }
                // The row's visibility, the plural form and the number shown all come from
                // numComments, so they follow comments that change locally.
                if (numComments.intValue > 0) {
                    // Summary row with the comment count on the left and an add-comment button on
                    // the right.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        // `numComments.intValue` is passed twice: once to choose the plural form
                        // and once as the value put into the string.
                        Text(
                            text =
                            pluralStringResource(
                                id = R.plurals.General_Comments,
                                count = numComments.intValue,
                                numComments.intValue,
                            ),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = RoadsByPorscheTheme.typography.title3,
                        )
                        // Uses the same modal as the top bar's comment menu item.
                        OutlineButton(
                            label = stringResource(R.string.ActivityButton_AddComment),
                            onClick = { commentSectionState.showAnswerModal() },
                        )
                    }

                } else {
                    Spacer(modifier = Modifier.height((0.dp)))
                }
            }
        },
    )
}

/**
 * Turns landmarks into a route: their coordinates become an encoded polyline, which is passed as
 * the `points` parameter of the route waypoint editor route.
 */
fun openRouteEditor(screenNavController: NavController, landmarks: List<LandmarkDTO>) {
    val points = mutableListOf<Point>()
    // `Point.fromLngLat` takes longitude first, so each location's longitude comes before its
    // latitude; landmark order becomes waypoint order.
    landmarks.forEach {
        points.add(Point.fromLngLat(it.location.longitude, it.location.latitude))
    }



    // Uses the polyline algorithm from the Mapbox GeoJSON utilities with the shared
    // `PolylineConfig.PRECISION`. Decoding elsewhere must use the same precision, or the
    // coordinates come out scaled wrongly.
    val encodedString = PolylineUtils.encode(points, PolylineConfig.PRECISION)

    // Polyline output can contain characters that are not valid as-is in a navigation route, so it
    // is URL-encoded before being placed in the route parameters.
    val encodedUrl =
        encodedString.urlEncoded()

    // The route builder takes a list of name/value pairs, and here `points` is the only one.
    val params: ArrayList<Pair<String, String>> = ArrayList()
    params.add("points" to encodedUrl)
    screenNavController.navigate(ScreenRoute.RouteWayPointEditor.withParams(params))
}
