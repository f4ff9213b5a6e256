/*
 * Builds the notification center: a top bar with mark-all-read, settings and close actions, then
 * two pager tabs inside one pull-to-refresh area. The first tab lists paged activity notifications
 * and the second lists paged group invitations. NotificationCenterScreen gets the shared view
 * model, starts the first load and the toast collection, and chooses a loading, error or content
 * view from the refresh state of the notification paging data. NotificationCenterContent owns the
 * pager, the tab bar, the refresh state and a push-permission flag, which it hands to both list
 * views so they can put a settings notice first. The get…FromDetails helpers map each notification
 * details subtype to a profile picture id, drawable, padding value, group name or thread name,
 * falling back to null (or 0 for padding) for any other value.
 */
package com.garnorex.roads.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.garnorex.roads.R
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.SystemNotificationInstanceDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.AcceptedGroupInviteNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentCarNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentGroupPostCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentGroupPostNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentPictureNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentRouteNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CreatedGroupPostNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.FollowProfileNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.InviteToGroupNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeCarCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeCarNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeCommentCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeGroupPostCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeGroupPostNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikePictureCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikePictureNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeRouteCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeRouteNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeStoryCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInCarCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInCommentCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInGroupPostCommentCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInGroupPostCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInGroupPostNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInPictureCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInRouteCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.SharedRouteToGroupNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.SharedRouteToUserNotificationDetailsDTO
import com.garnorex.roads.backend.invitation.model.GroupInvitationDTO
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.screen.rememberTopBarState
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.PorschePullToRefreshIndicator
import com.garnorex.roads.common.ui.RoadsNotice
import com.garnorex.roads.common.ui.tab.ScrollableTabBar
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.groups.GroupsErrorScreen
import com.garnorex.roads.groups.GroupsLoadingScreen
import com.garnorex.roads.notification.viewmodel.NotificationCenterViewModel
import kotlinx.coroutines.launch

/**
 * Entry composable. onShowScreen goes to RoadsScreen together with the top bar state. The settings
 * and close actions act on screenNavController, which falls back to a newly remembered controller
 * when the caller passes none.
 */
@Composable
fun NotificationCenterScreen(onShowScreen: (TopBarState?) -> Unit, screenNavController: NavController = rememberNavController()) {
    // The same view model instance is passed down to the content and both list views, so refresh
    // state, unread flags and paging flows are shared by every part of the screen.
    val viewModel = hiltViewModel<NotificationCenterViewModel>()
    val localContext = LocalContext.current

    val isRefreshing by viewModel.isRefreshing.observeAsState(false)
    // isRefreshing and unreadNotifications start as false until their LiveData emits.
    // notificationFlow has no default, so notificationItems stays null until the view model
    // publishes a flow, and each new flow is collected again into paging items.
    val notificationFlow by viewModel.notificationFlow.observeAsState()
    val notificationItems = notificationFlow?.collectAsLazyPagingItems()
    // The unread flag both enables the Done button and switches its tint from onBackground to
    // primary.
    val unreadNotifications by viewModel.unreadNotifications.observeAsState(false)

    // The actions lambda places its buttons in order: mark everything as read, notification
    // settings, then close.
    val topBarState = rememberTopBarState(
        stringResource(id = R.string.Community_NotificationCenter_Title),
        {
            // While unreadNotifications is false the button is disabled, so markEverythingAsRead
            // can only be triggered while the view model reports unread items.
            IconButton(
                onClick = { viewModel.markEverythingAsRead() },
                enabled = unreadNotifications
            ) {
                Icon(
                    imageVector = Icons.Default.Done,
                    contentDescription = null,
                    tint = if (unreadNotifications) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onBackground
                )
            }
            // onClick takes the function value returned by NavigateToNotificationSettings for this
            // screen's controller rather than an inline lambda.
            IconButton(
                onClick = NavigateToNotificationSettings(screenNavController),
                content = ComposableSingletons.NotificationCenterScreen.lambda_1
            )
            // Close pops the back stack of screenNavController, the same controller the settings
            // action receives.
            IconButton(onClick = { screenNavController.popBackStack() }) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    )

    // Trigger the refresh
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect runs once per entry into composition. load(false) must come
        // before collect, because collect suspends for as long as the effect lives and any
        // statement after it would not run until the toast flow ends.
        viewModel.load(false)
        // Toast events are shown with the composition's context, and collection is cancelled when
        // the screen leaves composition.
        viewModel.toastMessageEvent.collect(NotificationEventCollector(localContext))
    }

    RoadsScreen(topBarState, onShowScreen) {
        // Only the notification list's refresh state picks the view; the invitation list's load
        // state is never checked here. When notificationItems is null the subject is null and
        // falls to else, so content is drawn with null items and the activity tab stays blank. An
        // error shows the error screen, whose retry calls load(false).
        when (notificationItems?.loadState?.refresh) {
            is LoadState.Loading -> {
                // During a pull refresh isRefreshing is true, so the content stays on screen under
                // its indicator instead of being swapped for the full-screen loader. A load with
                // isRefreshing false (the first load or an error retry) shows GroupsLoadingScreen.
                if (!isRefreshing) {
                    GroupsLoadingScreen()
                } else {
                    NotificationCenterContent(viewModel, notificationItems)
                }
            }
            is LoadState.Error -> GroupsErrorScreen { viewModel.load(false) }
            else -> NotificationCenterContent(viewModel, notificationItems)
        }
    }
}

/**
 * Renders the tab bar and the pager inside the pull-to-refresh box. It observes isRefreshing
 * itself, so the indicator follows the view model even while the parent keeps showing this
 * content.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun NotificationCenterContent(viewModel: NotificationCenterViewModel, notificationItems: LazyPagingItems<SystemNotificationInstanceDTO>?) {
    val coroutineScope = rememberCoroutineScope()
    val isRefreshing by viewModel.isRefreshing.observeAsState(false)

    // The pull gesture calls load(true), unlike the load(false) used for the first load and for
    // retry. The indicator hides only when the view model sets isRefreshing back to false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { viewModel.load(true) },
    )

    // The order of this list fixes the page indices: page 0 holds activities and page 1 holds
    // invites. The highlighted list and the pager's when below must follow the same order.
    val tabTitles = listOf(
        stringResource(id = R.string.Group_NotificationCenter_Header_Activities),
        stringResource(id = R.string.Group_NotificationCenter_Header_Invites)
    )
    // The page count is read from tabTitles.size, which is 2, so adding a title adds a page. That
    // page falls into the pager's else branch unless a case is added for it.
    val pagerState = rememberPagerState { tabTitles.size }

    val unreadNotifs by viewModel.unreadNotifications.observeAsState(false)
    // unreadNotifs highlights the first tab and unansweredInvites the second, matched by position
    // in the highlighted list.
    val unansweredInvites by viewModel.unansweredInvitations.observeAsState(false)

    val context: Context = LocalContext.current
    // The manager is fetched from the context on every recomposition and serves as the remember
    // key below, so the cached flag is reset only if a different manager instance is returned.
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // In order to directly reflect changes in the notification settings on the screen,
    // the status of the push notifications is checked when resuming.
    var notificationsEnabled by remember(notificationManager) {
        // The initial value is read once per manager. After that, only the resume effect below
        // updates it.
        mutableStateOf(notificationManager.areNotificationsEnabled())
    }

    val groupInvitationFlow by viewModel.invitationsFlow.observeAsState()
    // The invitation items stay null until the view model emits invitationsFlow, and while they
    // are null the invites page draws nothing.
    val groupInvitationItems = groupInvitationFlow?.collectAsLazyPagingItems()

    // The block runs on every ON_RESUME, including the first resume after composition. The API
    // requires it to end with onPauseOrDispose, which here has nothing to undo.
    LifecycleResumeEffect(Unit) {
        notificationsEnabled = notificationManager.areNotificationsEnabled()
        onPauseOrDispose {}
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The highlighted flags line up with the titles by index, so [true, false] marks only the
        // activities tab.
        ScrollableTabBar(
            titles = tabTitles,
            highlighted = listOf(unreadNotifs, unansweredInvites),
            pagerState = pagerState,
            edgePadding = 20.dp,
            onTabClick = { tabIndex ->
                coroutineScope.launch {
                    // animateScrollToPage suspends, so each tab click launches it in the
                    // composition's scope. That scope is cancelled when the content leaves
                    // composition.
                    pagerState.animateScrollToPage(tabIndex)
                }
            })

        // The pullRefresh modifier sits on the Box around the pager, so a drag on either page
        // feeds the same state. The indicator is declared after the pager, so it draws on top of
        // both pages.
        Box(modifier = Modifier.pullRefresh(pullRefreshState), contentAlignment = Alignment.TopStart) {
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) {
                // it is the page index. Any index other than 0 renders the invitation page.
                when(it) {
                    0 -> {
                        if (notificationItems != null) {
                            // With zero items the empty view replaces the list entirely, so the
                            // push-deactivated notice is shown only when at least one notification
                            // is loaded.
                            if (notificationItems.itemCount == 0) {
                                NotificationEmptyView(
                                    stringResource(id = R.string.Group_NotificationCenter_Activity_Emptyview_Title),
                                    stringResource(id = R.string.Group_NotificationCenter_Activity_Emptyview_Subtitle)
                                )
                            } else {
                                // Passing the context and the permission flag lets the list
                                // prepend the notice and open the system settings from it.
                                NotificationItemListView(viewModel, notificationItems, context, notificationsEnabled)
                            }
                        }
                    }
                    else -> {
                        if (groupInvitationItems != null) {
                            // An invitation list with no loaded items shows the empty view
                            // whatever its load state, because this branch checks only itemCount.
                            if (groupInvitationItems.itemCount == 0) {
                                NotificationEmptyView(
                                    stringResource(id = R.string.Group_NotificationCenter_Invite_EmptyView_Title),
                                    stringResource(id = R.string.Group_NotificationCenter_Invite_EmptyView_Subtitle)
                                )
                            } else {
                                // Receives the same permission flag as the activities list, so
                                // both tabs show the notice at the same times.
                                InvitationItemListView(viewModel, groupInvitationItems, context, notificationsEnabled)
                            }
                        }
                    }
                }
            }
            // Fed the same refreshing flag and state as the pullRefresh modifier, and centered at
            // the top of the Box above the pager.
            PorschePullToRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * Lays out the notice (when push is off), one row per loaded notification, and a bottom spacer.
 * For example, three notifications with push disabled give 1 + 3 + 1 = 5 lazy items, each 20 dp
 * apart.
 */
@Composable
fun NotificationItemListView(viewModel: NotificationCenterViewModel, items: LazyPagingItems<SystemNotificationInstanceDTO>, localContext: Context, notificationsEnabled: Boolean) {
    // The scroll position is remembered per composition of this list, so it survives
    // recompositions such as a change to the permission flag.
    val lazyListState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .padding(top = 10.dp),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The notice is always the first item and exists only while push notifications are
        // disabled. It disappears after a resume that finds them enabled.
        if (!notificationsEnabled) {
            item {
                PushDeactivatedNotice {
                    openNotificationSettings(localContext)
                }
            }
        }
        // Each row delegates to NotificationItemContent built from the paging items, context and
        // view model. The result is invoked with this LazyItemScope and the row index.
        items(count = items.itemCount) { index ->
            NotificationItemContent(items, localContext, viewModel)(this, index)
        }

        // The trailing spacer, plus the 20 dp gap the arrangement adds before it, leaves 40 dp of
        // space below the last row.
        item {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Has the same structure as the notification list, for invitations. For example, two invitations
 * with push enabled give 2 + 1 = 3 lazy items.
 */
@Composable
fun InvitationItemListView(viewModel: NotificationCenterViewModel, items: LazyPagingItems<GroupInvitationDTO>, localContext: Context, notificationsEnabled: Boolean) {
    val lazyListState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .padding(top = 10.dp),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Uses the same rule as the activities list: the notice is placed first only while push
        // notifications are off.
        if (!notificationsEnabled) {
            item {
                PushDeactivatedNotice {
                    openNotificationSettings(localContext)
                }
            }
        }
        // A row object is built from the paging items and the view model for each index, then
        // invoked with that index while this LazyItemScope stays the outer receiver.
        items(count = items.itemCount) { index ->
            // Accepting or declining reloads the invitation list in the view model.
            with(InvitationItemRow(items, viewModel)) { invoke(index) }
        }

        item {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

// Opens the system settings page of this app, where push notifications can be enabled
private fun openNotificationSettings(context: Context) {
    // Uri.fromParts builds a "package:" URI whose scheme-specific part is this app's package name
    // and which has no fragment. That URI is what points the settings action at this app's details
    // page.
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.packageName, null)
    )
    // The activity is started from the Context the list received, which comes from LocalContext in
    // NotificationCenterContent.
    context.startActivity(intent)
}

/**
 * Centers the title and subtitle on both axes of whatever space the modifier allows. Each text is
 * limited to 80% of the width and centered within it.
 */
@Composable
fun NotificationEmptyView(title: String, subtitle: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(1.0f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title carries a 20 dp bottom padding, which is the only gap between it and the
        // subtitle.
        Text(
            text = title,
            modifier = Modifier
                .padding(bottom = 20.dp)
                .fillMaxWidth(0.8f),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = RoadsByPorscheTheme.typography.largeTitle
        )
        Text(
            text = subtitle,
            modifier = Modifier
                .fillMaxWidth(0.8f),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = RoadsByPorscheTheme.typography.title2Regular
        )
    }
}

/**
 * Preview of the empty view inside the app theme, using fixed sample strings.
 */
@Preview(showBackground = true)
@Composable
fun NotificationCenterEmptyViewPreview() {
    RoadsByPorscheTheme {
        NotificationEmptyView(
            "When something new happens you will be notified instantly.",
            "New Content will appear here."
        )
    }
}

/**
 * Shows the same content as the preview above, but rendered with the system UI frame around it.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun NotificationCenterEmptyViewPreviewDark() {
    RoadsByPorscheTheme {
        NotificationEmptyView(
            "When something new happens you will be notified instantly.",
            "New Content will appear here."
        )
    }
}

/**
 * A clickable notice with an attention icon and the permission title and text. onClick is
 * forwarded unchanged, and both list views pass a lambda that opens the app's system settings
 * page.
 */
@Composable
fun PushDeactivatedNotice(modifier: Modifier = Modifier, onClick: () -> Unit)
    = RoadsNotice(
        modifier = modifier,
        iconId = R.drawable.ic_attention_circle_bg,
        title = stringResource(id = R.string.NotificationCenter_Permission_Title),
        text = stringResource(id = R.string.NotificationCenter_Permission_Text),
        clickable = true,
        onClick = onClick
    )

// Functions

fun getImageFromDetails(details: NotificationDetailsDTO?): String? {
    // Image id
    val profile = when(details) {
        is AcceptedGroupInviteNotificationDetailsDTO -> details.payload?.profile
        is CommentCarNotificationDetailsDTO -> details.payload?.profile
        is CommentCommentNotificationDetailsDTO -> details.payload?.profile
        is CommentGroupPostCommentNotificationDetailsDTO -> details.payload?.profile
        is CommentGroupPostNotificationDetailsDTO -> details.payload?.profile
        is CommentPictureNotificationDetailsDTO -> details.payload?.profile
        is CommentRouteNotificationDetailsDTO -> details.payload?.profile
        is CreatedGroupPostNotificationDetailsDTO -> details.payload?.profile
        is FollowProfileNotificationDetailsDTO -> details.payload?.profile
        is InviteToGroupNotificationDetailsDTO -> details.payload?.profile
        is LikeCarCommentNotificationDetailsDTO -> details.payload?.profile
        is LikeCarNotificationDetailsDTO -> details.payload?.profile
        is LikeCommentCommentNotificationDetailsDTO -> details.payload?.profile
        is LikeGroupPostCommentNotificationDetailsDTO -> details.payload?.profile
        is LikeGroupPostNotificationDetailsDTO -> details.payload?.profile
        is LikePictureCommentNotificationDetailsDTO -> details.payload?.profile
        is LikePictureNotificationDetailsDTO -> details.payload?.profile
        is LikeRouteCommentNotificationDetailsDTO -> details.payload?.profile
        is LikeRouteNotificationDetailsDTO -> details.payload?.profile
        is LikeStoryCommentNotificationDetailsDTO -> details.payload?.profile
        is MentionedInCarCommentNotificationDetailsDTO -> details.payload?.profile
        is MentionedInCommentCommentNotificationDetailsDTO -> details.payload?.profile
        is MentionedInGroupPostCommentCommentNotificationDetailsDTO -> details.payload?.profile
        is MentionedInGroupPostCommentNotificationDetailsDTO -> details.payload?.profile
        is MentionedInGroupPostNotificationDetailsDTO -> details.payload?.profile
        is MentionedInPictureCommentNotificationDetailsDTO -> details.payload?.profile
        is MentionedInRouteCommentNotificationDetailsDTO -> details.payload?.profile
        is SharedRouteToGroupNotificationDetailsDTO -> details.payload?.profile
        is SharedRouteToUserNotificationDetailsDTO -> details.payload?.profile

        else -> null
    }

    // profile comes from the payload of whichever listed subtype details is, and is null for null
    // details or any other subtype. Any missing link in the chain gives null. For example, a
    // FollowProfile details whose profile content has a profilePicture returns that picture's id,
    // while the same details with a null payload returns null.
    val imageID = profile?.content?.profilePicture?.id

    return imageID
}

/**
 * Maps each subtype to a drawable: likes to ic_like, comments and mentions to ic_comment, group
 * invites and accepted invites to ic_user_group, follows to ic_add_user_30, and shared routes and
 * created group posts to ic_reply. Null details or any unlisted subtype give null.
 */
fun getIconFromDetails(details: NotificationDetailsDTO?): Int? {
    // Icon

    val recipientImage = when(details) {
        is AcceptedGroupInviteNotificationDetailsDTO -> R.drawable.ic_user_group
        is CommentCarNotificationDetailsDTO -> R.drawable.ic_comment
        is CommentCommentNotificationDetailsDTO -> R.drawable.ic_comment
        is CommentGroupPostCommentNotificationDetailsDTO -> R.drawable.ic_comment
        is CommentGroupPostNotificationDetailsDTO -> R.drawable.ic_comment
        is CommentPictureNotificationDetailsDTO -> R.drawable.ic_comment
        is CommentRouteNotificationDetailsDTO -> R.drawable.ic_comment
        is CreatedGroupPostNotificationDetailsDTO -> R.drawable.ic_reply
        is FollowProfileNotificationDetailsDTO -> R.drawable.ic_add_user_30
        is InviteToGroupNotificationDetailsDTO -> R.drawable.ic_user_group
        is LikeCarCommentNotificationDetailsDTO -> R.drawable.ic_like
        is LikeCarNotificationDetailsDTO -> R.drawable.ic_like
        is LikeCommentCommentNotificationDetailsDTO -> R.drawable.ic_like
        is LikeGroupPostCommentNotificationDetailsDTO -> R.drawable.ic_like
        is LikeGroupPostNotificationDetailsDTO -> R.drawable.ic_like
        is LikePictureCommentNotificationDetailsDTO -> R.drawable.ic_like
        is LikePictureNotificationDetailsDTO -> R.drawable.ic_like
        is LikeRouteCommentNotificationDetailsDTO -> R.drawable.ic_like
        is LikeRouteNotificationDetailsDTO -> R.drawable.ic_like
        is LikeStoryCommentNotificationDetailsDTO -> R.drawable.ic_like
        is MentionedInCarCommentNotificationDetailsDTO -> R.drawable.ic_comment
        is MentionedInCommentCommentNotificationDetailsDTO -> R.drawable.ic_comment
        is MentionedInGroupPostCommentCommentNotificationDetailsDTO -> R.drawable.ic_comment
        is MentionedInGroupPostCommentNotificationDetailsDTO -> R.drawable.ic_comment
        is MentionedInGroupPostNotificationDetailsDTO -> R.drawable.ic_comment
        is MentionedInPictureCommentNotificationDetailsDTO -> R.drawable.ic_comment
        is MentionedInRouteCommentNotificationDetailsDTO -> R.drawable.ic_comment
        is SharedRouteToGroupNotificationDetailsDTO -> R.drawable.ic_reply
        is SharedRouteToUserNotificationDetailsDTO -> R.drawable.ic_reply

        else -> null
    }

    // Returns a drawable resource id, or null when no icon applies, so callers need to handle the
    // missing-icon case.
    return recipientImage
}

/**
 * Returns 1 exactly for the comment and mention subtypes, the same set that getIconFromDetails
 * maps to ic_comment, and 0 for everything else, including null. A new subtype has to be added to
 * both functions to keep them in step.
 */
fun getIconPaddingFromDetails(details: NotificationDetailsDTO?): Int {
    // Padding for the icon

    val recipientImagePadding = when(details) {
        // 0
        is AcceptedGroupInviteNotificationDetailsDTO -> 0
        is FollowProfileNotificationDetailsDTO -> 0
        is InviteToGroupNotificationDetailsDTO -> 0
        is LikeCarCommentNotificationDetailsDTO -> 0
        is LikeCarNotificationDetailsDTO -> 0
        is LikeCommentCommentNotificationDetailsDTO -> 0
        is LikeGroupPostCommentNotificationDetailsDTO -> 0
        is LikeGroupPostNotificationDetailsDTO -> 0
        is LikePictureCommentNotificationDetailsDTO -> 0
        is LikePictureNotificationDetailsDTO -> 0
        is LikeRouteCommentNotificationDetailsDTO -> 0
        is LikeRouteNotificationDetailsDTO -> 0
        is LikeStoryCommentNotificationDetailsDTO -> 0
        is SharedRouteToGroupNotificationDetailsDTO -> 0
        is SharedRouteToUserNotificationDetailsDTO -> 0
        is CreatedGroupPostNotificationDetailsDTO -> 0

        // 1
        is CommentCarNotificationDetailsDTO -> 1
        is CommentCommentNotificationDetailsDTO -> 1
        is CommentGroupPostCommentNotificationDetailsDTO -> 1
        is CommentGroupPostNotificationDetailsDTO -> 1
        is CommentPictureNotificationDetailsDTO -> 1
        is CommentRouteNotificationDetailsDTO -> 1
        is MentionedInCarCommentNotificationDetailsDTO -> 1
        is MentionedInCommentCommentNotificationDetailsDTO -> 1
        is MentionedInGroupPostCommentCommentNotificationDetailsDTO -> 1
        is MentionedInGroupPostCommentNotificationDetailsDTO -> 1
        is MentionedInGroupPostNotificationDetailsDTO -> 1
        is MentionedInPictureCommentNotificationDetailsDTO -> 1
        is MentionedInRouteCommentNotificationDetailsDTO -> 1

        else -> 0
    }

    // The explicit 0 branches give the same result as else, so an unlisted subtype also gets 0.
    return recipientImagePadding
}

/**
 * Only subtypes whose payload carries a group produce a name. For example, InviteToGroup and
 * LikeGroupPost yield the group's name, while FollowProfile or null yield null.
 */
fun getGroupNameFromDetails(details: NotificationDetailsDTO?): String?  {
    val name = when(details) {
        is CommentGroupPostCommentNotificationDetailsDTO -> details.payload?.group?.content?.name
        is CommentGroupPostNotificationDetailsDTO -> details.payload?.group?.content?.name
        is CreatedGroupPostNotificationDetailsDTO -> details.payload?.group?.content?.name
        is InviteToGroupNotificationDetailsDTO -> details.payload?.group?.content?.name
        is LikeGroupPostNotificationDetailsDTO -> details.payload?.group?.content?.name
        is LikeGroupPostCommentNotificationDetailsDTO -> details.payload?.group?.content?.name
        is MentionedInGroupPostCommentCommentNotificationDetailsDTO -> details.payload?.group?.content?.name
        is MentionedInGroupPostCommentNotificationDetailsDTO -> details.payload?.group?.content?.name
        is MentionedInGroupPostNotificationDetailsDTO -> details.payload?.group?.content?.name
        is SharedRouteToGroupNotificationDetailsDTO -> details.payload?.group?.content?.name
        else -> null
    }

    // name is an object whose text property holds the string. A null payload, group, content or
    // name returns null.
    return name?.text
}

/**
 * Covers the group-post subtypes only. InviteToGroup and SharedRouteToGroup appear in
 * getGroupNameFromDetails but not here, so for those two the group name may be present while the
 * thread name is always null.
 */
fun getThreadNameFromDetails(details: NotificationDetailsDTO?): String?  {
    val name = when (details) {
        is CommentGroupPostCommentNotificationDetailsDTO -> details.payload?.thread?.content?.title
        is CommentGroupPostNotificationDetailsDTO -> details.payload?.thread?.content?.title
        is CreatedGroupPostNotificationDetailsDTO -> details.payload?.thread?.content?.title
        is LikeGroupPostNotificationDetailsDTO -> details.payload?.thread?.content?.title
        is LikeGroupPostCommentNotificationDetailsDTO -> details.payload?.thread?.content?.title
        is MentionedInGroupPostCommentCommentNotificationDetailsDTO -> details.payload?.thread?.content?.title
        is MentionedInGroupPostCommentNotificationDetailsDTO -> details.payload?.thread?.content?.title
        is MentionedInGroupPostNotificationDetailsDTO -> details.payload?.thread?.content?.title
        else -> null
    }

    // Returns the title's text, or null when the payload, thread, content or title is missing.
    return name?.text
}
