/*
 * Renders the comments of one entity in two ways: a paged, lazily loaded list placed under caller
 * content, and a fixed-size list that is fetched in one call and fetched again whenever a counter
 * changes. Both get a CommentSectionViewModel from Hilt, turn each CommentDTO into display data
 * with convertCommentDto, and send like, unlike and delete actions back through that view model.
 * Reporting first asks for confirmation in a dialog, then stores the comment id and opens a
 * ReportModal sheet. The paged variant also opens a WriteCommentModal when the shared
 * CommentSectionState asks for it, and writes the loaded item count back into that state.
 */
package com.garnorex.roads.common.comment

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.garnorex.roads.R
import com.garnorex.roads.backend.comment.model.response.CommentDTO
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.common.util.DialogUtil
import com.garnorex.roads.groups.modal.ReportModal
import com.garnorex.roads.groups.model.convertCommentDto
import kotlinx.coroutines.launch

/**
 * Shows content() as the first row of one LazyColumn and the paged comments after it, so the
 * header and the comments scroll together.
 */
@Composable
fun CommentPageLoadingSection(
    context: Context,
    accountId: String,
    entityId: String,
    modifier: Modifier = Modifier,
    state: CommentSectionState = rememberCommentSectionState(),
    showComments: Boolean = true,
    showReplyButton: Boolean = true,
    commentPadding: PaddingValues = PaddingValues(0.dp),
    sortOption: SortOption.Comments = SortOption.Comments.CREATION_DATE,
    sortDirection: SortDirection = SortDirection.desc,
    content: @Composable () -> Unit
) {
    val model: CommentSectionViewModel = hiltViewModel()
    // The flow is rebuilt only when showComments, the entity or the sort changes, so the paging
    // source stays the same across recompositions. When comments are hidden it is null and
    // nothing is collected.
    val flow = remember(showComments, entityId, sortOption, sortDirection) {
        model.getCommentsAsFlow(entityId, sortOption, sortDirection).takeIf { showComments }
    }
    // When flow is null, items is null as well, so the list adds no comment rows and the refresh
    // calls below do nothing.
    val items = flow?.collectAsLazyPagingItems()
    val showAnswerModal = state.showAnswerModal
    val answerModalState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Uses plain remember rather than rememberSaveable, so after a configuration change the report
    // sheet starts closed.
    var showReportModal by remember { mutableStateOf(false) }
    // The comment the report sheet is for.
    var reportedId by remember { mutableStateOf(entityId) }
    val reportModalState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on itemCount, so this runs each time the count changes, and it writes the count only
    // once the refresh has settled. For example, after a delete and refresh that take the list
    // from 5 to 4 comments, the state receives 4.
    LaunchedEffect(items?.itemCount) {
        if (items != null && items.loadState.refresh is LoadState.NotLoading) {
            state.setCommentCount(items.itemCount)
        }
    }

    LazyColumn(
        modifier = modifier.animateContentSize(),
        contentPadding = PaddingValues(bottom = if (showComments) 20.dp else 0.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // This item is added even when showComments is false, so the caller content always shows.
        item {
            content()
        }
        // Keys come from comment ids, so rows keep their place and animate across refreshes.
        // LazyColumn keys must be unique, so two comments with the same id would throw.
        items?.let { items ->
            items(
                count = items.itemCount,
                key = items.itemKey { it.id }
            ) { index ->
                val item = items[index]
                // Reading items[index] also makes the pager load further pages as the user
                // scrolls. An entry that is still null renders nothing.
                item?.let {
                    val data = convertCommentDto(accountId, item)
                    // Like counts come from the DTO and not from the current display value. With a
                    // stored count of 3, like shows 4 and unlike shows 3 again, and a missing
                    // count counts as 0.
                    CommentItem(
                        data = data,
                        isReplyButtonVisible = showReplyButton,
                        modifier = Modifier
                            .padding(commentPadding)
                            .animateItemPlacement(),
                        onLike = {
                            model.likeComment(it)
                            data.likes = (item.meta.likes?.count ?: 0) + 1
                            data.likedBySelf = true
                        },
                        onUnlike = {
                            model.unlikeComment(it)
                            data.likes = item.meta.likes?.count ?: 0
                            data.likedBySelf = false
                        },
                        onReport = { commentId ->
                            DialogUtil.showConfirm(
                                context = context,
                                title = R.string.Comment_Action_Report_Confirm_Title,
                                message = R.string.Comment_Action_Report_Confirm_Text,
                            ) { confirmed ->
                                if (confirmed) {
                                    // The id is set before the flag, so the sheet opens for the
                                    // comment that was just confirmed.
                                    reportedId = commentId
                                    showReportModal = true
                                }
                            }
                        },
                        onDelete = {
                            model.deleteComment(it) { confirmed ->
                                if (confirmed) {
                                    // Reloads from the first page so the deleted comment drops
                                    // out. A false result leaves the list as it is.
                                    items.refresh()
                                }
                            }
                        },
                        onRefreshComments = {
                            items.refresh()
                        }
                    )
                }
            }
        }
    }

    if (showAnswerModal.value) {
        // The scope is tied to this branch, so leaving it cancels any hide animation that is still
        // running.
        val scope = rememberCoroutineScope()
        // on submit, hide modal and reset state (after animation is complete)
        val onSubmit: (Boolean) -> Unit = { refresh ->
            if (refresh) {
                items?.refresh()
            }
            scope
                .launch { answerModalState.hide() }
                .invokeOnCompletion { state.hideAnswerModal()}
        }
        // on dismiss, reset state (so the modal is hidden)
        val onDismiss = remember(state) { { state.hideAnswerModal() } }
        // This is driven by CommentSectionState rather than a local flag, so a caller that holds
        // the state decides when the answer sheet opens.
        WriteCommentModal(
            entityId,
            null,
            null,
            false,
            onSubmit,
            onDismiss,
            answerModalState
        )
    }
    if (showReportModal) {
        val successText = stringResource(R.string.Comments_Report_Succeeded)
        val errorText = stringResource(R.string.Comments_Report_Failed)
        // remember keeps one lambda instance across recompositions, and it is passed to both
        // ReportModal callbacks.
        val onDismiss = remember { { showReportModal = false } }
        ReportModal(reportedId, successText, errorText, onDismiss, onDismiss, reportModalState)
    }
}

/**
 * Fetches the first numComments comments in one request without paging, and draws them all in a
 * plain Column.
 */
@Composable
fun CommentStaticLoadingSection(
    entityId: String,
    accountId: String?,
    modifier: Modifier = Modifier,
    numComments: Int,
    showReplyButton: Boolean,
    commentPadding: PaddingValues = PaddingValues(0.dp),
) {
    val model: CommentSectionViewModel = hiltViewModel()
    // Starts out empty. A null page leaves the previous list in place, so a failed reload keeps
    // the old comments on screen.
    val data = remember { mutableStateOf(emptyList<CommentDTO>()) }
    // This counter is used only as an effect key. Each increment from delete or onRefreshComments
    // runs the fetch again.
    val refresh = remember { mutableIntStateOf(0) }
    val context = LocalContext.current
    var showReportModal by remember { mutableStateOf(false) }
    var reportedId by remember { mutableStateOf(entityId) }
    val reportModalState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Runs again when the entity, the requested size or the refresh counter changes. With
    // numComments 3 it calls getComments(entityId, 0, 3).
    LaunchedEffect(entityId, numComments, refresh.intValue) {
        val commentPage = model.getComments(entityId, 0, numComments)
        if (commentPage != null) {
            data.value = commentPage.elements
        }
    }

    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Rows have no keys, so composition matches them by position whenever the list is
        // replaced.
        data.value.forEach { item ->
            val data = convertCommentDto(accountId, item)
            CommentItem(
                data = data,
                isReplyButtonVisible = showReplyButton,
                modifier = Modifier.padding(commentPadding),
                onLike = {
                    model.likeComment(it)
                    data.likes = (item.meta.likes?.count ?: 0) + 1
                    data.likedBySelf = true
                },
                onUnlike = {
                    model.unlikeComment(it)
                    data.likes = item.meta.likes?.count ?: 0
                    data.likedBySelf = false
                },
                onReport = { commentId ->
                    DialogUtil.showConfirm(
                        context = context,
                        title = R.string.Comment_Action_Report_Confirm_Title,
                        message = R.string.Comment_Action_Report_Confirm_Text,
                    ) { confirmed ->
                        if (confirmed) {
                            reportedId = commentId
                            showReportModal = true
                        }
                    }
                },
                onDelete = {
                    model.deleteComment(it) { confirmed ->
                        if (confirmed) {
                            // Bumping the counter runs the LaunchedEffect above again, which
                            // reloads the list without the deleted comment.
                            refresh.intValue++
                        }
                    }
                },
                onRefreshComments = { refresh.intValue++ }
            )
        }
    }
    if (showReportModal) {
        val successText = stringResource(R.string.Comments_Report_Succeeded)
        val errorText = stringResource(R.string.Comments_Report_Failed)
        val onDismiss = remember { { showReportModal = false } }
        ReportModal(reportedId, successText, errorText, onDismiss, onDismiss, reportModalState)
    }
}

/**
 * Creates the shared section state. CommentSectionState.Saver lets it survive configuration
 * changes, and a new initialNumComments value replaces it with a fresh state.
 */
@Composable
fun rememberCommentSectionState(initialNumComments: Int = 0): CommentSectionState {
    return rememberSaveable(
        initialNumComments,
        saver = CommentSectionState.Saver
    ) {
        CommentSectionState(initialNumComments = initialNumComments)
    }
}
