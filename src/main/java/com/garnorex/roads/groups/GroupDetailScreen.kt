/*
 * Builds the group detail screen, several small row and card composables, and three confirmation
 * helpers that call the view model. The screen observes the group from a Hilt view model and
 * derives a top-bar menu from the user's role, then loads the group and collects toast events
 * once, in a launched effect. A menu click does one of three things: it calls the view model
 * directly, it opens a confirmation dialog that calls the view model only after the user agrees,
 * or it sets one of two remembered flags. A set flag makes the PIN or edit bottom sheet appear on
 * the next recomposition. The body waits for a non-null group and passes the paged routes, owners
 * and members to the lazy list content.
 */
package com.garnorex.roads.groups

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.backend.groups.model.UserRole
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.theme.basicRedLight
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.common.util.DialogUtil
import com.garnorex.roads.common.util.ShareUtil
import com.garnorex.roads.groups.elements.UserIcon
import com.garnorex.roads.groups.modal.EditGroupModal
import com.garnorex.roads.groups.modal.GroupPinInputModal
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.viewmodel.GroupDetailViewModel

/**
 * Group detail screen: loads the group by groupId and builds a top-bar menu that depends on the
 * user's role. Below it, it lists the header, actions, description, tags, shared routes, owners
 * and members. slug is not read anywhere in this function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupDetailScreen(
    groupId: String?,
    slug: String?,
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit
) {
    // The view model comes from Hilt's navigation integration, so it is scoped to the current
    // back-stack entry and reused across recompositions of this destination.
    val viewModel = hiltViewModel<GroupDetailViewModel>()
    // The value stays null until the LiveData first emits, which is why the menu, the modals and
    // the list all check for null before using the group.
    val groupState = viewModel.group.observeAsState()
    // Uses plain remember, not rememberSaveable, so this flag and the edit flag below reset to
    // false if the composition is recreated.
    val showPinModal = remember { mutableStateOf(false) }
    val showEditModal = remember { mutableStateOf(false) }
    // One sheet state is shared by the PIN and edit modals; skipping the partially expanded state
    // makes each sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val context = LocalContext.current

    // The labels are resolved here, during composition, because the menu click lambdas run outside
    // composition, where stringResource cannot be called.
    val subscribeText = stringResource(R.string.Group_Action_Subscribe)
    val unsubscribeText = stringResource(R.string.Group_Action_Unsubscribe)
    val shareLinkText = stringResource(R.string.Group_Action_share)
    val shareQRText = stringResource(R.string.General_ShareQRCode)
    val reportText = stringResource(R.string.Group_Action_Report)
    val editText = stringResource(R.string.Group_Action_Edit)
    val deleteText = stringResource(R.string.Group_Action_Delete)
    // A group with a null id still navigates, with an empty string as the route parameter.
    val onShowThreadsClicked: (GroupData) -> Unit = { group ->
        screenNavController.navigate(ScreenRoute.GroupThreadOverView.withParams(group.groupId ?: ""))
    }

    // Keyed on the group value, so the menu is rebuilt whenever a new group arrives, for example
    // after joining changes the role; the click lambdas still read groupState.value at click time.
    val topBarState = remember(groupState.value) {
        // A null group (not yet loaded) or any role other than OWNER or MEMBER falls into the else
        // branch and gets the join menu.
        when (groupState.value?.role) {
            // Owners get edit and delete but no leave or report entry.
            UserRole.OWNER -> {
                TopBarState(
                    title = groupState.value?.name ?: "",
                    optionsMenu = listOf(
                        GroupDetailContextMenuAction.SHARE_LINK.id to shareLinkText,
                        GroupDetailContextMenuAction.SHARE_QR.id to shareQRText,
                        GroupDetailContextMenuAction.EDIT.id to editText,
                        GroupDetailContextMenuAction.DELETE.id to deleteText
                    ),
                    onOptionsMenuItemClicked = { actionId ->
                        when (actionId) {
                            // Each menu entry pairs an action id with its label, and the click
                            // handler dispatches on that same id.
                            GroupDetailContextMenuAction.SHARE_LINK.id -> {
                                ShareUtil.shareGroupViaLink(context, shareLinkText, groupState.value)
                            }
                            GroupDetailContextMenuAction.SHARE_QR.id -> {
                                ShareUtil.shareGroupViaQr(context, groupState.value)
                            }
                            GroupDetailContextMenuAction.EDIT.id -> {
                                // Only raises the flag; the edit sheet is shown further down, in
                                // the screen body, and only once the group is non-null.
                                showEditModal.value = true
                            }
                            GroupDetailContextMenuAction.DELETE.id -> {
                                // Opens a dialog; the view model's delete runs only if the user
                                // confirms, with the group captured at the moment of the click.
                                showDeleteConfirmation(context,  groupState.value, viewModel)
                            }
                        }
                    }
                )
            }
            // Members get leave and report, and the leave entry is labelled with the unsubscribe
            // text.
            UserRole.MEMBER -> {
                TopBarState(
                    title = groupState.value?.name ?: "",
                    optionsMenu = listOf(
                        GroupDetailContextMenuAction.SHARE_LINK.id to shareLinkText,
                        GroupDetailContextMenuAction.SHARE_QR.id to shareQRText,
                        GroupDetailContextMenuAction.LEAVE.id to unsubscribeText,
                        GroupDetailContextMenuAction.REPORT.id to reportText
                    ),
                    onOptionsMenuItemClicked = { actionId ->
                        when (actionId) {
                            GroupDetailContextMenuAction.SHARE_LINK.id -> {
                                ShareUtil.shareGroupViaLink(context, shareLinkText, groupState.value)
                            }
                            GroupDetailContextMenuAction.SHARE_QR.id -> {
                                ShareUtil.shareGroupViaQr(context, groupState.value)
                            }
                            GroupDetailContextMenuAction.LEAVE.id -> {
                                showLeaveConfirmation(context,  groupState.value, viewModel)
                            }
                            GroupDetailContextMenuAction.REPORT.id -> {
                                showReportConfirmation(context,  groupState.value, viewModel)
                            }
                        }
                    }
                )
            }
            else -> {
                // Any user who is neither owner nor member sees join first, then share and report.
                TopBarState(
                    title = groupState.value?.name ?: "",
                    optionsMenu = listOf(
                        GroupDetailContextMenuAction.JOIN.id to subscribeText,
                        GroupDetailContextMenuAction.SHARE_LINK.id to shareLinkText,
                        GroupDetailContextMenuAction.SHARE_QR.id to shareQRText,
                        GroupDetailContextMenuAction.REPORT.id to reportText
                    ),
                    onOptionsMenuItemClicked = { actionId ->
                        when (actionId) {
                            // Join depends on visibility. A PUBLIC group is joined directly and a
                            // PROTECTED group opens the PIN sheet. Any other visibility, such as
                            // PRIVATE, does nothing, and a missing id is only logged.
                            GroupDetailContextMenuAction.JOIN.id -> {
                                groupState.value?.let { group ->
                                    group.groupId?.let { groupId ->
                                        if (group.visibility == Visibility.PUBLIC) {
                                            viewModel.join(groupId)
                                        } else if (group.visibility == Visibility.PROTECTED) {
                                            showPinModal.value = true
                                        }
                                    } ?: L.e { "Cannot join group. Missing group id." }
                                }
                            }
                            GroupDetailContextMenuAction.SHARE_LINK.id -> ShareUtil.shareGroupViaLink(context, shareLinkText, groupState.value)
                            GroupDetailContextMenuAction.SHARE_QR.id -> ShareUtil.shareGroupViaQr(context, groupState.value)
                            GroupDetailContextMenuAction.REPORT.id -> showReportConfirmation(context,  groupState.value, viewModel)
                        }
                    }
                )
            }
        }
    }

    // A fixed width-to-height ratio, remembered once and passed to the list content for the header
    // image.
    val headerAspectRatio = remember { 1.6304348f }

    // With Unit as key, this runs once while the screen stays in composition and is cancelled when
    // it leaves.
    LaunchedEffect(Unit) {
        if (groupId != null) {
            // Load is started before collecting, because collect suspends until the flow completes
            // or the effect is cancelled, and code placed after it would wait until then.
            viewModel.load(groupId)
        } else {
            L.e { "Cannot load group data. Missing group id." }
        }
        // Toast events are handed to a collector that has the context and the nav controller, so
        // an event can show a message or navigate.
        viewModel.toastMessageEvent.collect(GroupDetailEventCollector(context, screenNavController))
    }

    // Passed to the list content as a Float via value, so the receiver gets 20 and not a Dp.
    val horizontalPadding = 20.dp

    RoadsScreen(topBarState, onShowScreen) {
        // Each paging flow arrives through LiveData and is null until set; the safe call then
        // yields null lazy items rather than an empty list.
        val routeEntries = viewModel.sharedRoutesFlow.observeAsState(null).value?.collectAsLazyPagingItems()
        val ownerEntries = viewModel.groupOwnerFlow.observeAsState(null).value?.collectAsLazyPagingItems()
        val memberEntries = viewModel.groupMemberFlow.observeAsState(null).value?.collectAsLazyPagingItems()
        // The initial value false is used until the view model emits.
        val originalLanguageMode = viewModel.originalLanguageMode.observeAsState(false)

        // When the group is null, all five visibility and role flags are false.
        val isPublic = groupState.value?.visibility == Visibility.PUBLIC
        val isProtected = groupState.value?.visibility == Visibility.PROTECTED
        val isPrivate = groupState.value?.visibility == Visibility.PRIVATE
        val isMember = groupState.value?.role == UserRole.MEMBER
        val isOwner = groupState.value?.role == UserRole.OWNER

        // The PIN sheet needs both the flag and a loaded group; it closes through ClosePinModal,
        // which receives the same flag state.
        if (showPinModal.value && groupState.value != null) {
            GroupPinInputModal(
                groupId = groupState.value!!.groupId,
                viewModel = viewModel,
                onDismiss = ClosePinModal(showPinModal),
                sheetState = sheetState
            )
        }

        // If the flag is set while the group is null, it stays set and the modal appears once the
        // group arrives. Completing closes the sheet, then reloads the group shortly after.
        if (showEditModal.value) {
            // The edit sheet gets the group instance current at this composition, and the refresh
            // callback receives that same instance together with the flag.
            groupState.value?.let { group ->
                EditGroupModal(
                    groupData = group,
                    onDismiss = CloseEditModal(showEditModal),
                    onComplete = RefreshGroupAfterEdit(showEditModal, group, viewModel),
                    sheetState = sheetState
                )
            }
        }

        // Header, actions, description, tags, shared routes, owners and members; which of them
        // show depends on the group's visibility and the user's role.
        groupState.value?.let { group ->
            LazyColumn(
                content = GroupDetailLazyContent(
                    sharedRouteItems = routeEntries,
                    groupOwnerItems = ownerEntries,
                    groupMemberItems = memberEntries,
                    headerAspectRatio = headerAspectRatio,
                    groupState = groupState,
                    isMember = isMember || isOwner,
                    isOwner = isOwner,
                    horizontalPadding = horizontalPadding.value,
                    isPublicGroup = isPublic,
                    detailViewModel = viewModel,
                    onShowThreadsClicked = onShowThreadsClicked,
                    showPinModalState = showPinModal,
                    context = context,
                    shareLinkString = shareLinkText,
                    isProtectedGroup = isProtected,
                    isPrivateGroup = isPrivate,
                    descriptionLanguageOriginalState = originalLanguageMode,
                    groupId = group.groupId.orEmpty(),
                    screenNavController = screenNavController
                )
            )
        }
    }
}

/**
 * Shows a location label with a point-of-interest icon; the icon has an empty content description,
 * so screen readers get no text for it.
 */
@Composable
fun LocationView(label: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_poi_20),
            contentDescription = "",
            modifier = Modifier.size(18.dp)
                .padding(top = 2.dp),
            tint = MaterialTheme.colorScheme.onBackground
        )
        // Three spaces and a bullet character are appended, so the label ends with a visual
        // separator before whatever follows it in the row.
        Text(text = label + "   \u2022", color = MaterialTheme.colorScheme.onBackground, style = RoadsByPorscheTheme.typography.footnote)}
}

@Composable
fun MembersCounterView(label: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_user_group),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onBackground
        )
        // Builds text such as "12 Members" from the given count label and the localized members
        // title.
        Text(text = label + " " + stringResource(R.string.Group_Detail_Page_Members_Title), color = MaterialTheme.colorScheme.onBackground, style = RoadsByPorscheTheme.typography.footnote)}
}

/**
 * Shows one member row at a fixed height of 70 dp: the user's icon with name and handle, and a
 * divider at the bottom.
 */
@Composable
fun GroupMemberView(role: UserRole, pictureId: String?, name: String?, handle: String?, modifier: Modifier) {
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth().height(70.dp)
    ) {
        // With SpaceBetween, this 1 dp spacer stays at the top and the divider is pushed to the
        // bottom edge of the 70 dp row.
        Spacer(modifier = Modifier.height(1.dp))
        // User Image and Info
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // Image (Left Side)
            UserIcon(role, pictureId)

            // Name and Handle (Right Side)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null name renders as an empty line, so the row height stays the same.
                Text(
                    text = name ?: "",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadlineBold
                )
                // A null handle gives an empty string, not a lone "@".
                Text(
                    text = handle?.let { "@$it" } ?: "",  // Prefix with '@' symbol
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadline
                )
            }
        }

        // A black line at 15% alpha separates this member from the next row.
        HorizontalDivider(
            thickness = 1.dp,
            color = Color.Black.copy(alpha = 0.15f)
        )
    }
}

/**
 * Shows a notice for protected groups in a rounded card with a red border: a lock icon and title,
 * then the passcode description in grey text.
 */
@Composable
fun ProtectedDescriptionView(modifier: Modifier = Modifier) {
    // Box with content
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))  // Apply rounded corners first
            .background(Color.Transparent, shape = RoundedCornerShape(10.dp))  // Transparent background
            .border(2.dp, basicRedLight, RoundedCornerShape(10.dp))  // Red border with rounded corners
            .padding(horizontal = 20.dp, vertical = 20.dp),  // Inner padding
        contentAlignment = Alignment.Center  // Center content
    ) {

        // The column starts at the leading edge, so its text stays left-aligned even though the
        // box centers the column itself.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // First line (Lock icon + Text)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Lock icon
                Icon(
                    painter = painterResource(id = R.drawable.ic_lock_circle_bg),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                    tint = RoadsByPorscheTheme.colorScheme.brandRed
                )

                // Protected Group text
                Text(
                    text = stringResource(R.string.Group_Visibility_Protected),
                    color = RoadsByPorscheTheme.colorScheme.brandRed,
                    style = RoadsByPorscheTheme.typography.subHeadlineBold
                )
            }

            // Adds 10 dp between the title line and the description text.
            Spacer(modifier = Modifier.height(10.dp))

            // Second line (Description text)
            Text(
                text = stringResource(R.string.Group_PasscodeInput_Description),
                color = Color.Black.copy(alpha = 0.4f),
                style = RoadsByPorscheTheme.typography.subHeadline,
            )
        }

    }

}

/**
 * Asks the user to confirm leaving. The view model's leave is called only if the user confirms and
 * both the group and its id are non-null; otherwise nothing happens and nothing is logged.
 */
fun showLeaveConfirmation(context: Context, group: GroupData?, groupsViewModel: GroupDetailViewModel) {
    DialogUtil.showConfirm(context, R.string.Group_Action_Unsubscribe, null) { confirmed: Boolean ->
        if (confirmed) {
            group?.let {
                it.groupId?.let { groupId -> groupsViewModel.leave(groupId) }
            }
        }
    }
}

/**
 * Unlike leave and report, the delete confirmation passes both a title and a body text resource to
 * the dialog.
 */
fun showDeleteConfirmation(context: Context, group: GroupData?, groupsViewModel: GroupDetailViewModel) {
    DialogUtil.showConfirm(context, R.string.Group_Action_Delete_Confirmation_Title,
        R.string.Group_Action_Delete_Confirmation_Text) { confirmed: Boolean ->
        if (confirmed) {
            group?.let {
                it.groupId?.let { groupId -> groupsViewModel.delete(groupId) }
            }
        }
    }
}

/**
 * Reports only after confirmation; a null group or null id is skipped, through one chained safe
 * call.
 */
fun showReportConfirmation(context: Context, group: GroupData?, groupsViewModel: GroupDetailViewModel) {
    DialogUtil.showConfirm(context, R.string.Group_Action_Report, null) { confirmed: Boolean ->
        if (confirmed) {
            group?.groupId?.let {
                groupsViewModel.report(it)
            }
        }
    }
}
