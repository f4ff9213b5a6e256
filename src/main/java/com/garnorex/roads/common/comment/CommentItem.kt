/*
 * Renders one comment with its answers beneath it and keeps all of its UI state local. Menu, sheet
 * and link flags live in remember. The answer expansion and page size live in rememberSaveable, so
 * they survive recreation. The like state is keyed on data. The header menu, the reply link and
 * link taps only set these flags, and the link overlay and the write sheets placed after the
 * column react to them. Likes, reports and deletes go out through the callbacks with the comment's
 * entityId. A successful reply or edit calls onRefreshComments so the caller can reload.
 */
package com.garnorex.roads.common.comment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsDropdownMenu
import com.garnorex.roads.common.ui.button.LikeButton
import com.garnorex.roads.common.ui.overlay.ExternalContentOverlay
import com.garnorex.roads.common.ui.user.Author
import com.garnorex.roads.common.ui.user.LinkedText
import com.garnorex.roads.common.util.formatToTimeAgoString
import com.garnorex.roads.groups.model.CommentData
import kotlinx.coroutines.launch

/**
 * One comment: author, text with links, images, likes, reply and the answers below it. The author
 * may edit or delete it, everyone else may report it. A deleted comment shows only its answers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommentItem(
    data: CommentData,
    isReplyButtonVisible: Boolean,
    modifier: Modifier = Modifier,
    onLike: (String) -> Unit = {},
    onUnlike: (String) -> Unit = {},
    onReport: (String) -> Unit = {},
    onDelete: (String) -> Unit = {},
    onRefreshComments: () -> Unit = {},
) {
    val isDeleted = data.visibility == Visibility.DELETED
    // A missing authorId never counts as ownership, even when accountId is missing too, so such a
    // comment offers only the report action.
    val isOwner = data.authorId != null && data.authorId == data.accountId
    val showActionDropdown = remember { mutableStateOf(false) }
    val showAnswerModal = remember { mutableStateOf(false) }
    val showEditModal = remember { mutableStateOf(false) }
    // Deleted and live comments start from different saved expansion states. The init runs only
    // once, so a comment that becomes deleted later keeps its earlier state.
    val showAnswers = rememberSaveable(init = if (isDeleted) InitialDeletedShowAnswers else InitialShowAnswers)
    val loadSize = rememberSaveable(init = InitialLoadSize)
    // While this is set, the tapped link is shown in the external content overlay after the
    // column, and closing the overlay sets it back to null.
    var selectedLink by remember { mutableStateOf<String?>(null) }
    // The caller changes data.likes and data.likedBySelf in its callbacks, so they are read back
    // after each toggle.
    var likedBySelf by remember(data) { mutableStateOf(data.likedBySelf) }
    var likes by remember(data) { mutableIntStateOf(data.likes) }
    // Both sheets skip the half-open state, so they only ever open fully.
    val answerSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val editSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    val editLabel = stringResource(R.string.General_Edit)
    val deleteLabel = stringResource(R.string.General_Delete)
    val reportLabel = stringResource(R.string.Group_Action_Report)
    // Owners get edit and delete, and everyone else gets report. The same label strings are handed
    // to the selection handler next to those actions.
    val actions = if (isOwner) listOf(editLabel, deleteLabel) else listOf(reportLabel)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // For a deleted comment the author row, text, images and like row are all skipped, and
        // only the answers block below still renders.
        if (!isDeleted) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Author(profileId = data.authorId ?: "", name = data.name)
                Box {
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = "",
                        modifier = Modifier.clickable(onClick = OpenActionDropdown(showActionDropdown)),
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                    RoadsDropdownMenu(
                        items = actions,
                        selectedItems = null,
                        onSelectionChange = ActionSelectionHandler(
                            editLabel, { showEditModal.value = true },
                            deleteLabel, onDelete, data.entityId,
                            reportLabel, onReport
                        ),
                        onLabel = IdentityItem,
                        expanded = showActionDropdown.value,
                        onDismissRequest = CloseActionDropdown(showActionDropdown)
                    )
                }
            }
            // A comment without text shows no text block. A link tap only records the link here,
            // because the overlay is drawn outside the column.
            data.text?.let { text ->
                LinkedText(
                    text = text,
                    style = RoadsByPorscheTheme.typography.subHeadline,
                    linkAction = LinkAction { selectedLink = it }
                )
            }
            // Each image gets its own full-width BoxWithConstraints and is handed that scope,
            // whose constraints carry the full available width.
            data.imageIdList.forEach { imageId ->
                BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                    CommentImage(imageId)(this)
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The toggle reports the new state: true calls onLike and false calls onUnlike,
                // both with the entity id.
                LikeButton(
                    modifier = Modifier.size(22.dp),
                    toggled = likedBySelf,
                    onToggleChange = { toggled ->
                        if (toggled) onLike(data.entityId) else onUnlike(data.entityId)
                        likedBySelf = data.likedBySelf
                        likes = data.likes
                    }
                )
                Text(
                    text = likes.toString(),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.footnote
                )
                // The timestamp is shown relative to now, at reduced alpha.
                Text(
                    text = data.timestamp.formatToTimeAgoString(),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
                    style = RoadsByPorscheTheme.typography.footnote
                )
                // Opens the answer sheet. Answers themselves are rendered with this link hidden.
                if (isReplyButtonVisible) {
                    Text(
                        text = stringResource(R.string.Comment_Action_Reply),
                        modifier = Modifier.clickable { showAnswerModal.value = true },
                        color = RoadsByPorscheTheme.colorScheme.brandRed,
                        style = RoadsByPorscheTheme.typography.footnoteBold
                    )
                }
            }
        }
        // Answers are the comments of this comment. They load in steps of the initial load size.
        if (data.totalAnswers > 0) {
            // Answers reuse the comment list for this entityId, indented 45dp and without reply
            // links, so replies stay one level deep. numComments grows with loadSize.
            if (showAnswers.value) {
                CommentStaticLoadingSection(
                    entityId = data.entityId,
                    accountId = data.accountId,
                    numComments = loadSize.intValue,
                    showReplyButton = false,
                    commentPadding = PaddingValues(start = 45.dp)
                )
            }
            // Counts the answers not yet on screen: all of them while collapsed, otherwise the
            // rest beyond loadSize. With 7 answers and a loadSize of 5 this gives 2. Once loadSize
            // reaches or passes 7, the count is zero or negative and the link disappears.
            val hiddenAnswers = if (showAnswers.value) data.totalAnswers - loadSize.intValue else data.totalAnswers
            if (hiddenAnswers > 0) {
                Text(
                    text = pluralStringResource(R.plurals.General_Comments, hiddenAnswers, hiddenAnswers),
                    modifier = Modifier
                        .padding(start = 45.dp)
                        .clickable {
                            // The first tap only expands the answers, and each later tap raises
                            // loadSize by one more initial step.
                            if (showAnswers.value) loadSize.intValue += InitialLoadSize().intValue else showAnswers.value = true
                        },
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
                    style = RoadsByPorscheTheme.typography.footnoteBold
                )
            }
        }
    }

    selectedLink?.let { link ->
        ExternalContentOverlay(link) { selectedLink = null }
    }
    // The answer sheet writes a new comment on this comment's entityId. On success the answers are
    // expanded so the reply is visible, and the caller is asked to refresh. Either way the sheet
    // is hidden in a coroutine, and the completion handler runs once that hide finishes or is
    // cancelled.
    if (showAnswerModal.value) {
        WriteCommentModal(
            entityId = data.entityId,
            onComplete = { success ->
                if (success) {
                    showAnswers.value = true
                    onRefreshComments()
                }
                scope.launch { hideAnswerSheet(answerSheetState) }
                    .invokeOnCompletion(ClearAnswerModalOnError(showAnswerModal))
            },
            onDismissRequest = { showAnswerModal.value = false },
            sheetState = answerSheetState
        )
    }
    // Editing follows the same flow, with the sheet prefilled with the current text. A successful
    // edit only refreshes and leaves the answer expansion as it is.
    if (showEditModal.value) {
        WriteCommentModal(
            entityId = data.entityId,
            text = data.text,
            editMode = true,
            onComplete = { success ->
                if (success) {
                    onRefreshComments()
                }
                scope.launch { hideEditSheet(editSheetState) }
                    .invokeOnCompletion(ClearEditModalOnError(showEditModal))
            },
            onDismissRequest = { showEditModal.value = false },
            sheetState = editSheetState
        )
    }
}
