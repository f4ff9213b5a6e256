/*
 * Builds the scrollable content of a group detail screen by implementing a function over
 * LazyListScope, so an instance can be passed wherever a LazyColumn content block is expected.
 * Each invoke emits rows in a fixed order: header, header item, description or protected notice,
 * tags, shared routes, then the owner section and the member section. Group values are read from
 * groupState when invoke runs, and each paged section is emitted only when its source is supplied.
 */
package com.garnorex.roads.groups

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.backend.groups.model.UserRole
import com.garnorex.roads.backend.groups.model.response.GroupMemberDTO
import com.garnorex.roads.backend.share.model.RouteShareDTO
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.viewmodel.GroupDetailViewModel

/**
 * Every input is fixed at construction and only the two State parameters are read through State,
 * so changing flags such as isMember or the paging sources needs a new instance.
 */
internal class GroupDetailLazyContent(
    private val sharedRouteItems: LazyPagingItems<RouteShareDTO>?,
    private val groupOwnerItems: LazyPagingItems<GroupMemberDTO>?,
    private val groupMemberItems: LazyPagingItems<GroupMemberDTO>?,
    private val headerAspectRatio: Float,
    private val groupState: State<GroupData?>,
    private val isMember: Boolean,
    private val isOwner: Boolean,
    private val horizontalPadding: Float,
    private val isPublicGroup: Boolean,
    private val detailViewModel: GroupDetailViewModel,
    private val onShowThreadsClicked: (GroupData) -> Unit,
    private val showPinModalState: MutableState<Boolean>,
    private val context: Context,
    private val shareLinkString: String,
    private val isProtectedGroup: Boolean,
    private val isPrivateGroup: Boolean,
    private val descriptionLanguageOriginalState: State<Boolean>,
    private val groupId: String,
    private val screenNavController: NavHostController
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            GroupHeaderContent(
                headerAspectRatio,
                groupState,
                isMember,
                isOwner,
                horizontalPadding,
                isPublicGroup,
                detailViewModel,
                onShowThreadsClicked,
                showPinModalState,
                context,
                shareLinkString
            )
        }

        lazyColumn.item {
            GroupHeaderItem(
                horizontalPadding.dp,
                isProtectedGroup,
                isMember,
                isPrivateGroup,
                groupState
            )(this)
        }

        // The description is shown for public groups and to members/owners; others only get a notice for protected groups
        if (groupState.value?.visibility != Visibility.PUBLIC && groupState.value?.role != UserRole.MEMBER && groupState.value?.role != UserRole.OWNER) {
            // Reached when the group is not public and the role is neither member nor owner, which
            // includes while groupState holds null; only protected groups get a notice, while
            // private or unknown visibility gets no description row.
            if (groupState.value?.visibility == Visibility.PROTECTED) {
                lazyColumn.item {
                    ProtectedDescriptionItem(horizontalPadding.dp)(this)
                }
            }
        } else {
            lazyColumn.item {
                DescriptionItem(
                    groupState,
                    descriptionLanguageOriginalState,
                    horizontalPadding.dp
                )(this)
            }
        }

        // Tags are combined only when both the generated and the user tag lists are non-null; if
        // either is null, no tags row appears.
        val rawTags = groupState.value?.generatedTags?.let { generatedTags ->
            groupState.value?.userTags?.let { userTags -> generatedTags.plus(userTags) }
        }

        // Generated tags come first, so with 4 generated and 3 user tags the row shows the 4
        // generated tags and the first user tag.
        val displayedTags = rawTags?.take(5)
        if (!displayedTags.isNullOrEmpty()) {
            lazyColumn.item {
                TagsItem(displayedTags, horizontalPadding.dp)(this)
            }
        }

        // Unlike the owner and member sections, shared routes are hidden when the paged list is
        // empty.
        if (sharedRouteItems != null && sharedRouteItems.itemCount > 0) {
            lazyColumn.item {
                SharedRoutesItem(
                    horizontalPadding.dp,
                    sharedRouteItems,
                    groupId,
                    screenNavController
                )(this)
            }
        }

        // The title is emitted whenever the paged source exists, even if it currently holds zero
        // owners.
        if (groupOwnerItems != null) {
            lazyColumn.item {
                AdminsTitleItem(horizontalPadding.dp)(this)
            }
            // One lazy row per index up to itemCount, keyed through GroupOwnerIdSelector so rows
            // keep their identity as pages load.
            lazyColumn.items(
                count = groupOwnerItems.itemCount,
                key = groupOwnerItems.itemKey(GroupOwnerIdSelector)
            ) { index ->
                GroupOwnerItem(groupOwnerItems, horizontalPadding.dp)(this, index)
            }
        }

        if (groupMemberItems != null) {
            lazyColumn.item {
                MembersTitleItem(horizontalPadding.dp)(this)
            }
            // Same pattern as the owner list, keyed by GroupMemberIdSelector.
            lazyColumn.items(
                count = groupMemberItems.itemCount,
                key = groupMemberItems.itemKey(GroupMemberIdSelector)
            ) { index ->
                GroupMemberItem(groupMemberItems, horizontalPadding.dp)(this, index)
            }
        }
    }
}
