/*
 * Shows one group thread with its comments. It loads the post through the Hilt view model by
 * postId and observes the post, account, delete result and sheet state. It renders the thread and
 * its comment section only once both the post and the account exist. The top bar menu depends on
 * whether the post's author id matches the account's public profile id. Picking an item sets local
 * flags that show the edit or report sheet, opens the answer modal, or asks to confirm a delete.
 * The post is reloaded on entry and whenever the sheet state reports finished, and a successful
 * delete pops this screen off the back stack.
 */
package com.garnorex.roads.groups

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.R
import com.garnorex.roads.common.comment.CommentPageLoadingSection
import com.garnorex.roads.common.comment.rememberCommentSectionState
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.overlay.ExternalContentOverlay
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.common.util.DialogUtil
import com.garnorex.roads.groups.components.ThreadItem
import com.garnorex.roads.groups.modal.EditThreadModal
import com.garnorex.roads.groups.modal.ReportModal
import com.garnorex.roads.groups.viewmodel.GroupThreadDetailViewModel

/**
 * groupId is only handed to the edit sheet. If postId is null, nothing loads, an error is logged,
 * and every menu action and the like gallery do nothing.
 */
@Composable
fun GroupThreadDetailScreen(
    groupId: String?,
    postId: String?,
    screenNavController: NavController,
    onShowScreen: (content: TopBarState?) -> Unit
) {
    val context = LocalContext.current
    val groupDetailViewModel = hiltViewModel<GroupThreadDetailViewModel>()
    val post by groupDetailViewModel.post.observeAsState()
    val user by groupDetailViewModel.account.observeAsState()
    val uiState by groupDetailViewModel.sheetUiState.collectAsState()
    val deleteSuccess by groupDetailViewModel.deleteSuccess.observeAsState(false)
    // Seeds the comment section with the post's comment count, which is 0 until the post has
    // loaded.
    val commentSectionState = rememberCommentSectionState(post?.commentsCount ?: 0)
    val numComments by commentSectionState.numComments
    // These flags use plain remember, so they reset when the screen leaves composition.
    var showEditThreadModal by remember { mutableStateOf(false) }
    var showReportThreadModal by remember { mutableStateOf(false) }
    var showNoticeOverlay by remember { mutableStateOf(false) }
    var selectedLink by remember { mutableStateOf("") }
    // One sheet state is shared by the edit and report sheets. skipPartiallyExpanded makes the
    // sheet open straight to full height.
    val bottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val replyLabel = stringResource(R.string.Comment_Action_Reply)
    val reportLabel = stringResource(R.string.Group_Action_Report)
    val editLabel = stringResource(R.string.Group_Action_Edit)
    val deleteLabel = stringResource(R.string.Group_Action_Delete)

    // Both like handlers suspend and return the Boolean from the view model call; ThreadItem
    // decides what to do with it.
    val onLikeClick: suspend (String) -> Boolean = { threadId ->
        groupDetailViewModel.likeThread(threadId)
    }

    val onUnlikeClick: suspend (String) -> Boolean = { threadId ->
        groupDetailViewModel.unlikeThread(threadId)
    }

    // Opens the like gallery for this post; it does nothing when postId is null.
    val onLikeGalleryClick: () -> Unit = {
        postId?.let {
            screenNavController.navigate(ScreenRoute.LikeGallery.withParams(it))
        }
    }

    // The author of the post may edit or delete it, everyone else may reply or report
    val contextMenuItems =
        if(post?.authorId != user?.primaryProfile?.publicProfile?.id)
            listOf(GroupThreadDetailContextMenuAction.REPLY.id to replyLabel,
                GroupThreadDetailContextMenuAction.REPORT.id to reportLabel)
        else
            listOf(GroupThreadDetailContextMenuAction.EDIT.id to editLabel,
                GroupThreadDetailContextMenuAction.DELETE.id to deleteLabel)

    // Rebuilt only when post, postId or user changes, so the title and menu items follow the loaded
    // post and account. The selection lambda reads the show flags and commentSectionState captured
    // in this composition.
    val topBarState = remember(post, postId, user) {
        TopBarState(
            title = post?.title ?: "",
            optionsMenu = contextMenuItems,
            onOptionsMenuItemClicked = { contextMenuItemId ->
                when (contextMenuItemId) {
                    // postId is only checked here, not passed on; the answer modal comes from
                    // commentSectionState.
                    GroupThreadDetailContextMenuAction.REPLY.id -> {
                        postId?.let {
                            commentSectionState.showAnswerModal()
                        }
                    }

                    GroupThreadDetailContextMenuAction.REPORT.id -> {
                        postId?.let {
                            // Confirming sets the report flag, but the report sheet itself appears
                            // only once the post is loaded.
                            DialogUtil.showConfirm(
                                context = context,
                                title = R.string.Group_Action_Report,
                                message = null
                            ) { ok ->
                                if(ok) showReportThreadModal = true
                            }
                        }
                    }

                    GroupThreadDetailContextMenuAction.EDIT.id -> {
                        postId?.let {
                            showEditThreadModal = true
                        }
                    }

                    GroupThreadDetailContextMenuAction.DELETE.id -> {
                        postId?.let {
                            // Deleting goes through a confirmation dialog; the result comes back
                            // through deleteSuccess, not through this call.
                            showDeleteConfirmation(context, it, groupDetailViewModel)
                        }
                    }

                    else -> Unit
                }
            }
        )
    }

    // Keyed on Unit, so this runs once each time the screen enters composition.
    LaunchedEffect(key1 = Unit) {
        if(postId != null) {
            groupDetailViewModel.loadPost(postId)
        } else {
            L.e { "no postId in GroupThreadDetailScreen" }
        }
    }

    // Also runs on first composition with the current sheet state, so a state that is already
    // finished triggers a second load next to the one above. After that, it reloads whenever an
    // edit sheet's state changes to finished, so the edits show up.
    LaunchedEffect(key1 = uiState) {
        if(postId != null) {
            if (uiState.isFinished) {
                groupDetailViewModel.loadPost(postId)
            }
        } else {
            L.e { "no postId in GroupThreadDetailScreen" }
        }
    }

    // deleteSuccess starts as false, so the screen pops only after the view model reports a
    // completed delete.
    LaunchedEffect(deleteSuccess) {
        if (deleteSuccess) {
            screenNavController.popBackStack()
        }
    }

    RoadsScreen(
        state = topBarState,
        onShowScreen = onShowScreen,
    ) {

        // The edit sheet needs both the flag and a loaded post; dismissing it clears only the
        // flag.
        if (showEditThreadModal) {
            post?.let { data ->
                EditThreadModal(
                    groupId = groupId,
                    postId = data.postId,
                    postData = data,
                    viewModel = groupDetailViewModel,
                    onDismiss = {
                        showEditThreadModal = false
                    },
                    sheetState = bottomSheetState
                )
            }
        }

        // Dismissing and completing both just clear the flag; the sheet shows its own success or
        // failure messages.
        if (showReportThreadModal) {
            post?.let { data ->
                ReportModal(
                    entityId = data.postId,
                    successMessage = stringResource(R.string.Group_Reply_Action_Report_Confirmation),
                    errorMessage = stringResource(R.string.Group_Reply_Action_Report_Failure),
                    onDismiss = {
                        showReportThreadModal = false
                    },
                    onComplete = {
                        showReportThreadModal = false
                    },
                    sheetState = bottomSheetState
                )
            }
        }

        // Shows the link last picked in the thread body; the close callback hides the overlay but
        // leaves selectedLink as it is.
        if (showNoticeOverlay) {
            ExternalContentOverlay(
                selectedLink,
            ) {
                showNoticeOverlay = false
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Nothing is drawn in the Box until both the post and the account are present.
            post?.let { data ->
                user?.let { account ->
                    CommentPageLoadingSection(
                        context = context,
                        accountId = account.primaryProfile?.publicProfile?.id ?: "",
                        entityId = data.postId,
                        modifier =
                        Modifier.padding(bottom = 30.dp),
                        state = commentSectionState,
                        commentPadding = PaddingValues(horizontal = 20.dp)
                    ) {
                        // The thread is the header of the comment section. Its comment count comes
                        // from commentSectionState rather than from the post.
                        ThreadItem(
                            data,
                            user?.primaryProfile?.publicProfile?.id ?: "",
                            true,
                            numComments,
                            onLikeGalleryClick = onLikeGalleryClick,
                            onLinkClick = remember {
                                { url: String ->
                                    selectedLink = url
                                    showNoticeOverlay = true
                                }
                            },
                            onLikeClick = onLikeClick,
                            onUnlikeClick = onUnlikeClick
                        )
                    }

                    // Opens the same answer modal as the Reply menu item, but without checking
                    // postId, and it only appears once the post and account are loaded.
                    FloatingActionButton(
                        onClick = {
                            commentSectionState.showAnswerModal()
                        },
                        shape = CircleShape,
                        containerColor = RoadsByPorscheTheme.colorScheme.brandRed,
                        contentColor = Color.White,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(horizontal = 20.dp, vertical = 20.dp)
                            .size(50.dp)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.outline_send_24),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}

/**
 * Asks for confirmation first and calls deletePost only if the user accepts. Cancelling does
 * nothing, and the screen leaves only when the view model's deleteSuccess turns true.
 */
fun showDeleteConfirmation(
    context: Context,
    postId: String,
    detailViewModel: GroupThreadDetailViewModel
) {
    DialogUtil.showConfirm(
        context,
        title = R.string.Group_Thread_Action_Delete_Confirmation_Title,
        message = R.string.Group_Thread_Action_Delete_Confirmation_Text
    ) { ok ->
        if (ok) {
            detailViewModel.deletePost(postId)
        }
    }
}
