/*
 * Shows one route's detail page: it loads the route by id or slug, renders its header and comment
 * list, and drives the owner's edit, share, publish and delete flows. Data comes from
 * RouteDetailViewModel LiveData, which is observed as Compose state. User actions go from the top
 * bar, modals and overlays back into view-model calls. The view model owns the visibility flags
 * for the modals and overlays, so opening and closing them means calling the model rather than
 * changing local state. Local state only bridges the system launchers for the permission request
 * and the document picker, whose result callbacks receive just a Boolean or a Uri. The smaller
 * composables below draw the like summary, the delete confirmation, the private notice, the share
 * button and the shared-with row.
 */
package com.garnorex.roads.route.detail

import android.Manifest
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

import com.mapbox.android.core.permissions.PermissionsManager
import com.garnorex.roads.R
import com.garnorex.roads.backend.route.model.response.RouteResponseDTO
import com.garnorex.roads.common.comment.CommentPageLoadingSection
import com.garnorex.roads.common.comment.rememberCommentSectionState
import com.garnorex.roads.common.image.selection.SelectedImageData
import com.garnorex.roads.common.modal.SelectEntityData
import com.garnorex.roads.common.modal.SelectEntityDataType
import com.garnorex.roads.common.modal.SelectEntityModal
import com.garnorex.roads.common.modal.SelectedEntities
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.RoadsNotice
import com.garnorex.roads.common.ui.SimpleDialog
import com.garnorex.roads.common.ui.button.LikeButton
import com.garnorex.roads.common.ui.overlay.NoticeOverlay
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.common.ui.user.GroupImageCluster
import com.garnorex.roads.common.ui.user.LikeGallery
import com.garnorex.roads.common.ui.user.ProfileImageCluster
import com.garnorex.roads.common.util.DialogUtil
import com.garnorex.roads.common.util.ImageUtil
import com.garnorex.roads.route.generation.modal.RouteSaveModal
import com.garnorex.roads.route.preview3d.Route3DPreviewActivity

import de.charlex.compose.HtmlText

import java.net.URLEncoder

import kotlinx.coroutines.launch

/**
 * Builds the whole screen. It resolves the view model, wires every callback, and hands a
 * TopBarState to RoadsScreen, which reports it through onShowScreen. Nothing is drawn from the
 * route until route is non-null; until then only a centered progress indicator shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RouteItemDetailScreen(routeId: String?, slug: String?, screenNavController: NavController = rememberNavController(), onShowScreen: (TopBarState?) -> Unit, onShowSnackBar: (String, String?, ((SnackbarResult) -> Unit)?) -> Unit) {
    // hiltViewModel scopes the instance to the current navigation back-stack entry, so
    // recompositions and configuration changes reuse the same model and its loaded route.
    val model: RouteDetailViewModel = hiltViewModel()

    // Kept as a State object rather than delegated, because it is passed as State into
    // RouteHeaderLayoutContent and is read there.
    val author = model.author.observeAsState(null)
    val route by model.route.observeAsState(null)
    val accountId by model.accountId.observeAsState(null)
    val editable by model.isEditable.observeAsState(false)
    val errorRestId by model.error.observeAsState(null)
    val shares by model.shares.observeAsState(null)
    // Like author and additionalLikes, this stays a State so that the header reads the current
    // value itself.
    val likedUserIds = model.likedUserIds.observeAsState(null)
    val additionalLikes = model.additionalLikes.observeAsState(0)
    val likedByUser by model.likedByUser.observeAsState(false)
    val bookmarkedByUser by model.bookmarkedByUser.observeAsState(false)

    val density = LocalDensity.current
    // Holds the polyline across the location-permission request, because the permission callback
    // only receives the grant result.
    var selectedPolyline by remember { mutableStateOf("") }
    // The screen width is converted from dp to pixels so that the header height comes out in
    // pixels.
    val screenWidthPx = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    val headerAspectRatio = remember { 1.7142857f }
    // The header height follows the width. For example, a 1080 px wide screen gives 1080 /
    // 1.7142857 ≈ 630 px.
    val headerHeight: Float = screenWidthPx / headerAspectRatio

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Set just before the GPX document picker opens and read in its result callback, which
    // receives only the chosen Uri.
    var shareRoute by remember {
        mutableStateOf<RouteResponseDTO?>(null)
    }
    // Held as a MutableState object, not delegated, so that the share callbacks below can write
    // and read the same selected receivers across recompositions.
    val shareReceivers = remember {
        mutableStateOf<SelectedEntities?>(null)
    }
    // skipPartiallyExpanded makes the edit and share sheets open fully instead of stopping at half
    // height.
    val editModalState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val shareRouteModalState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showDeleteConfirmDialog = remember { mutableStateOf(false) }

    val isEditModalVisible by model.isEditModalVisible.observeAsState(false)
    val isEditModalLoading by model.isEditModalLoading.observeAsState(false)
    val isShareModalVisible by model.isShareModalVisible.observeAsState(false)
    val isShareConfirmOverlayVisible by model.isShareConfirmOverlayVisible.observeAsState(false)
    val isGroupsNotifyOverlayVisible by model.isGroupsNotifyOverlayVisible.observeAsState(false)
    val isPublishNotifyOverlayVisible by model.isPublishNotifyOverlayVisible.observeAsState(false)

    // the last picture id is left out of the editable image selection
    var imageSelection by remember(
        route?.pictureIds,
        isEditModalVisible
    ) {
        // Keyed on the picture ids and on the edit modal's visibility, so each open or close
        // resets the selection to the route's stored pictures and discards unsaved picks. For
        // example, ids [a, null, b, c] become the selection [a, b]. Each remaining id is turned
        // into a resource Uri.
        mutableStateOf(
            route?.pictureIds?.dropLast(1)?.filterNotNull()?.map {
                SelectedImageData(Uri.parse(ImageUtil.toResourceUrl(it)))
            }
        )
    }

    // Rebuilt only when shares changes. It turns current receivers into the share modal's
    // preselection, profiles first and then groups. It is empty until shares has loaded.
    val shareSelection = remember(shares) {
        val receivers = shares
        if (receivers != null) {
            mutableListOf<SelectEntityData>().apply {
                addAll(receivers.perType.profile.elements.map { profile ->
                    SelectEntityData().apply {
                        id = profile.summary.id
                        label = profile.summary.displayName
                        type = SelectEntityDataType.USER
                    }
                })
                addAll(receivers.perType.group.elements.map { group ->
                    SelectEntityData().apply {
                        id = group.summary.id
                        // A group's label is its text name, and falls back to originalText when
                        // text is null.
                        label = group.summary.content.name.text ?: group.summary.content.name.originalText
                        imageId = group.summary.content.gallery.primaryPictureId
                        type = SelectEntityDataType.GROUP
                    }
                })
            }
        } else {
            emptyList()
        }
    }

    // The system create-document picker lets the user choose where the GPX file goes. A null Uri
    // means the picker was cancelled, and then nothing is written.
    val shareAsGPXLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.CreateDocument("application/xml+gpx")) { uri: Uri? ->
            if (uri != null) {
                shareRoute?.also {
                    coroutineScope.launch {
                        // The export runs in the screen's coroutine scope, so it is cancelled if
                        // the screen leaves composition before it finishes.
                        shareAsGpx(context, it, uri)
                    }
                }
            }
        }
    // shareRoute must be assigned before the picker launches, because the result callback takes
    // the route from it. "route.gpx" is only the suggested file name.
    val onShareAsGpx = { route: RouteResponseDTO ->
        shareRoute = route
        val filename = "route.gpx"
        shareAsGPXLauncher.launch(filename)
    }

    // Runs after the permission prompt. When granted, it navigates with the polyline saved by
    // onDriveNowClick; when denied, it shows an explanatory alert and does not navigate.
    val locationPermissionLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        if (isGranted) {
            // The polyline is URL-encoded so that its characters cannot break the navigation route
            // string it is placed into.
            val encodedPolyline: String = URLEncoder.encode(selectedPolyline, "utf-8")
            screenNavController.navigate(ScreenRoute.Navigation.withParams(encodedPolyline))
        } else {
            DialogUtil.showAlert(context, R.string.LocationPermission_Generic_Title, R.string.LocationPermission_Purpose_DriveNow_Text)
        }
    }
    // If location permission is already granted, this navigates straight away. Otherwise it stores
    // the polyline and asks for fine location, and navigation then happens in the launcher
    // callback above.
    val onDriveNowClick = { polyline: String ->
        if (PermissionsManager.areLocationPermissionsGranted(context)) {
            val encodedPolyline: String = URLEncoder.encode(polyline, "utf-8")
            screenNavController.navigate(ScreenRoute.Navigation.withParams(encodedPolyline))
        } else {
            selectedPolyline = polyline
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
    val onEditInfoClick = {
        model.openEdit()
    }

    // Does nothing while the route is still null. The snackbar lambda gets the requested bookmark
    // state so that it can word its message.
    val onSetBookmarkClick = { bookmark: Boolean ->
        val routeData = route
        if (routeData != null) {
            model.setBookmark(routeData.id, bookmark, BookmarkSnackbarLambda(bookmark, context, onShowSnackBar))
        }
    }
    // Wrapped in remember so that the same lambda instance is reused across recompositions. It
    // only opens the confirmation dialog; deleting happens in onDeleteConfirmClick.
    val onDeleteClick = remember { { showDeleteConfirmDialog.value = true } }
    val onDeleteConfirmClick = {
        val routeData = route
        if (routeData != null) {
            // A failure shows a snackbar and keeps the screen; on success the route is gone, so
            // the screen is popped.
            model.deleteRoute(routeData.id, DeleteConfirmSnackbarLambda(onShowSnackBar, context, screenNavController))
        }
    }
    // Passes the inverse of the route's current isPublished as the target state, along with the
    // caller's setPublished flag, to changePublishStatus.
    val onChangePublishStatusClick = { setPublished: Boolean ->
        val routeData = route

        if (routeData != null) {
            model.changePublishStatus(routeData.id, !routeData.isPublished, setPublished, PublishStatusSnackbarLambda(onShowSnackBar, context))
        }
    }
    // Opens the 3D preview in a separate activity. The route id travels as a string extra under
    // the key below.
    val onRoutePreviewClick = { routeId: String ->
        val intent = Intent(context, Route3DPreviewActivity::class.java)
        intent.putExtra("Route3DPreviewActivity.extraRouteId", routeId)
        context.startActivity(intent)
    }

    // Recomputed when editability, bookmark state, or the route's name, id or publish status
    // changes, because the title and the action list depend on those values.
    val topBarState = remember(editable, bookmarkedByUser, route?.name, route?.id, route?.isPublished) {
        // Non-owners see the route's name as the title when it is not empty; owners always see the
        // generic title. For example, a stranger viewing "Coast Loop" sees that name, and the
        // owner sees the generic title.
        val title = if (!editable && route?.name?.isNotEmpty() == true) {
            route?.name ?: context.getString(R.string.MyRoads_NavigationBar_Title)
        } else {
            context.getString(R.string.MyRoads_NavigationBar_Title)
        }
        // Each action is a pair of a string resource id and its label. The id is also the key that
        // the action handler below matches on.
        val bookmarkAction = if (bookmarkedByUser) {
            R.string.ActivityButton_Bookmark_Unset to context.getString(R.string.ActivityButton_Bookmark_Unset)
        } else {
            R.string.ActivityButton_Bookmark_Set to context.getString(R.string.ActivityButton_Bookmark_Set)
        }
        // Owners get, in order: open in publisher, bookmark, GPX, visibility, delete. An
        // unpublished route also gets share-route inserted at index 2, making six entries:
        // publisher, bookmark, share, GPX, make public, delete.
        val actions = if (editable) {
            mutableListOf(
                R.string.Route_Action_OpenInPublisher to context.getString(R.string.Route_Action_OpenInPublisher),
                bookmarkAction,
                R.string.ActivityButton_Route_ShareGpx to context.getString(R.string.ActivityButton_Route_SaveGpx),
                if (route?.isPublished == false) {
                    R.string.Route_Action_Visibility_MakePublic to context.getString(R.string.Route_Action_Visibility_MakePublic)
                } else {
                    R.string.Route_Action_Visibility_MakePrivate to context.getString(R.string.Route_Action_Visibility_MakePrivate)
                },
                R.string.General_Delete to context.getString(R.string.General_Delete),
            ).apply {
                if (route?.isPublished == false) {
                    add(2, R.string.ActivityButton_Route_ShareRoute to context.getString(R.string.ActivityButton_Route_ShareRoute))
                }
            }
        } else {
            // Non-owners get only the bookmark toggle and GPX export.
            mutableListOf(
                bookmarkAction,
                R.string.ActivityButton_Route_ShareGpx to context.getString(R.string.ActivityButton_Route_SaveGpx),
            )
        }
        // TopBarState takes the title, a composable slot for trailing content, the action pairs,
        // and a handler that receives the chosen action's id.
        TopBarState(
            title,
            {
                // Only non-owners get a like button. Its toggle adds or removes a like for the
                // loaded route.
                if (!editable) {
                    LikeButton(Modifier, likedByUser) { liked: Boolean ->
                        route?.let { if (liked) model.addLike(it.id) else model.removeLike(it.id) }
                    }
                }
            },
            actions,
            { actionId: Int ->
                route?.let { routeData ->
                    when (actionId) {
                        // Actions do nothing until the route has loaded, because of the route?.let
                        // around this when block.
                        R.string.ActivityButton_Route_ShareGpx -> onShareAsGpx(routeData)
                        R.string.Route_Action_OpenInPublisher -> onEditInfoClick()
                        R.string.ActivityButton_Bookmark_Set -> onSetBookmarkClick(true)
                        R.string.ActivityButton_Bookmark_Unset -> onSetBookmarkClick(false)
                        // Both visibility entries pass false as setPublished; the target state
                        // itself is derived inside onChangePublishStatusClick from the route's
                        // current isPublished.
                        R.string.Route_Action_Visibility_MakePublic -> onChangePublishStatusClick(false)
                        R.string.Route_Action_Visibility_MakePrivate -> onChangePublishStatusClick(false)
                        R.string.General_Delete -> onDeleteClick()
                        // Only the view model's share state is changed here; the share modal
                        // appears once isShareModalVisible turns true.
                        R.string.ActivityButton_Route_ShareRoute -> model.openShare()
                    }
                }
            }
        )
    }

    // Keyed on Unit, so it starts collecting view-model events once and keeps collecting until the
    // screen leaves composition, showing snackbars through the collector.
    LaunchedEffect(Unit) {
        model.routeDetailEvents.collect(RouteItemDetailSnackbarCollector<Unit>(onShowSnackBar, context))
    }

    // Reruns whenever the error resource id changes, and turns a non-null id into a snackbar
    // message.
    LaunchedEffect(errorRestId) {
        errorRestId?.let {
            onShowSnackBar(context.getString(it), null, null)
        }
    }

    // The object returned here is the DisposableEffectResult, so its dispose runs when the screen
    // leaves composition.
    DisposableEffect(Unit) {
        RouteItemDetailDisposable(model)
    }

    // Everything inside is the screen body. The top bar comes from topBarState.
    RoadsScreen(state = topBarState, onShowScreen = onShowScreen) {
        val sidePadding = 20.dp

        // Keyed on routeId and slug, so loading starts on first composition and again whenever
        // either one changes. It runs even while the progress indicator is shown.
        LaunchedEffect(routeId, slug, block = RouteItemDetailLoader(routeId, slug, model))
        // Until the route arrives, the run branch below shows only a progress indicator.
        route?.let { routeResponseDTO ->
            val commentSectionState = rememberCommentSectionState(routeResponseDTO.commentCount)
            // Uses the same pictureIds derivation as imageSelection, so the header shows the same
            // pictures the editor offers.
            val imageIds = remember(routeResponseDTO.pictureIds) {
                routeResponseDTO.pictureIds?.dropLast(1)?.filterNotNull() ?: emptyList()
            }
            val hasImages = remember(imageIds.size) { imageIds.isNotEmpty() }
            // The comment list hosts the route header as its content. accountId falls back to an
            // empty string until the account is known.
            CommentPageLoadingSection(
                context,
                accountId = accountId ?: "",
                entityId = routeResponseDTO.id,
                state = commentSectionState,
                showReplyButton = true,
                commentPadding = PaddingValues(horizontal = 20.dp),
                content = RouteHeaderLayoutContent(
                    headerHeight = headerHeight,
                    route = routeResponseDTO,
                    hasImages = hasImages,
                    pictureIds = imageIds,
                    headerAspectRatio = headerAspectRatio,
                    screenNavController = screenNavController,
                    likedUserImageIds = likedUserIds,
                    horizontalPadding = sidePadding,
                    author = author,
                    onDriveNowClick = onDriveNowClick,
                    onRoutePreviewClick = onRoutePreviewClick,
                    isEditable = rememberUpdatedState(editable),
                    routeDetailViewModel = model,
                    additionalLikes = additionalLikes,
                    shares = rememberUpdatedState(shares),
                    commentSectionState = commentSectionState,
                    commentCount = commentSectionState.numComments
                )
            )

            // The edit sheet is shown when the view model turns on isEditModalVisible. Picked
            // images update local state, and saving hands the modal's result to updateRoute.
            if (isEditModalVisible) {
                RouteSaveModal(
                    sheetState = editModalState,
                    title = routeResponseDTO.name,
                    description = routeResponseDTO.description.originalText ?: "",
                    imageSelection = imageSelection,
                    seasonSelection = routeResponseDTO.suggestedSeasons,
                    isPublic = routeResponseDTO.isPublished,
                    isLoading = isEditModalLoading,
                    onSelectedImagesChange = { imageSelection = it },
                    onDismissRequest = CloseEditAction(model),
                    onSaveClick = {
                        model.updateRoute(context, routeResponseDTO.id, it)
                    },
                )
            }

            // The share picker starts with the current receivers preselected. A confirmed
            // selection is written into shareReceivers for the overlays below.
            if (isShareModalVisible) {
                SelectEntityModal(
                    title = stringResource(R.string.RouteShare_Title),
                    selection = shareSelection,
                    sheetState = shareRouteModalState,
                    onEntitiesSelected = ShareReceiversChanged(model, shareReceivers),
                    onDismissRequest = CloseShareAction(model),
                )
            }

            // This notice must be accepted before sharing; accepting goes through OpenShareLambda.
            if (isShareConfirmOverlayVisible) {
                NoticeOverlay(
                    title = stringResource(R.string.RouteShare_Alert_Title),
                    description = stringResource(R.string.RouteShare_Alert_Text),
                    confirmLabel = stringResource(R.string.General_AcceptAndContinue),
                    onConfirmClick = OpenShareLambda(model),
                    onDismissRequest = CloseShareConfirmRef(model),
                )
            }

            // Both the cancel and the confirm buttons lead into sharing with the receivers stored
            // in shareReceivers, through two different actions. Dismissing only closes the
            // overlay.
            if (isGroupsNotifyOverlayVisible) {
                NoticeOverlay(
                    title = stringResource(R.string.RouteShare_GroupPosting_Alert_Title),
                    description = stringResource(R.string.RouteShare_GroupPosting_Alert_Text),
                    cancelLabel = stringResource(R.string.RouteShare_GroupPosting_Alert_CancelButton),
                    confirmLabel = stringResource(R.string.RouteShare_GroupPosting_Alert_ConfirmButton),
                    onCancelClick = ShareToReceiversAction(shareReceivers, model),
                    onConfirmClick = ShareToReceiversEditableAction(shareReceivers, model),
                    onDismissRequest = CloseGroupNotifyRef(model),
                )
            }

            // Confirming reuses onChangePublishStatusClick with setPublished true.
            if (isPublishNotifyOverlayVisible) {
                NoticeOverlay(
                    title = stringResource(R.string.RouteShare_Publish_Alert_Title),
                    description = stringResource(R.string.RouteShare_Publish_Alert_Text),
                    cancelLabel = stringResource(R.string.General_Cancel),
                    confirmLabel = stringResource(R.string.General_AcceptAndContinue),
                    onConfirmClick = PublishStatusTrueAction(onChangePublishStatusClick),
                    onDismissRequest = ClosePublishNotifyAction(model),
                )
            }
        } ?: run {
            // Loading placeholder, shown while route is null.
            Box(modifier = Modifier.fillMaxSize()) {
                RoadsCircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }

    // The dialog is drawn outside RoadsScreen's body. Cancel and dismiss only hide it; confirm
    // starts the delete.
    if (showDeleteConfirmDialog.value) {
        ConfirmRouteDeleteDialog(
            onConfirmClick = onDeleteConfirmClick,
            onDismissRequest = { showDeleteConfirmDialog.value = false }
        )
    }
}

/**
 * Chooses the caption by how many prominent profiles are shown and how many other likes remain.
 * For example, three profiles with additionalLikes 5 pick the multiple-users text with 5 filled
 * in. An empty profile list ignores additionalLikes and uses the zero text.
 */
@Composable
fun RouteLikeGallery(profileIds: List<String>, additionalLikes: Int, modifier: Modifier = Modifier) {
    val description = if (profileIds.size == 1) {
        when (additionalLikes) {
            0 -> stringResource(id = R.string.UserList_Variant_LikeRoute_OneProminentUser_Text_zero)
            1 -> stringResource(id = R.string.UserList_Variant_LikeRoute_OneProminentUser_Text_one)
            else -> stringResource(id = R.string.UserList_Variant_LikeRoute_OneProminentUser_Text_other, additionalLikes)
        }
    }
    else if (profileIds.size > 1) {
        when (additionalLikes) {
            0 -> stringResource(id = R.string.UserList_Variant_LikeRoute_MultipleProminentUser_Text_zero)
            1 -> stringResource(id = R.string.UserList_Variant_LikeRoute_MultipleProminentUser_Text_one)
            else -> stringResource(id = R.string.UserList_Variant_LikeRoute_MultipleProminentUser_Text_other, additionalLikes)
        }
    }
    else {
        stringResource(id = R.string.UserList_Variant_LikeRoute_ZeroProminentUser_Text)
    }
    LikeGallery(profileIds, description, modifier)
}

/**
 * Each button label's resource id also serves as its click key, so the when block tells cancel
 * from confirm by id.
 */
@Composable
fun ConfirmRouteDeleteDialog(
    modifier: Modifier = Modifier,
    onConfirmClick: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    val cancelId = R.string.Route_Action_Delete_Confirmation_ButtonCancelTitle
    val confirmId = R.string.Route_Action_Delete_Confirmation_ButtonConfirmTitle
    SimpleDialog(
        modifier = modifier,
        labels = listOf(cancelId, confirmId),
        onLabelClick = {
            when (it) {
                cancelId -> {
                    onDismissRequest()
                }
                confirmId -> {
                    onConfirmClick()
                }
            }
        },
        onDismissRequest = onDismissRequest,
    )
}

/**
 * Owners get a different subtitle from other viewers; the title and the lock icon stay the same.
 */
@Composable
fun RouteDetailPrivateNotice(modifier: Modifier = Modifier, isOwner: Boolean = false) {
    val descriptionId = if (isOwner) R.string.Route_Visibility_Private_Subtitle else R.string.Route_Visibility_Private_Other_Subtitle
    RoadsNotice(
        modifier = modifier,
        iconId = R.drawable.ic_lock_circle_bg,
        title = stringResource(R.string.Route_Visibility_Private_Title),
        text = stringResource(descriptionId),
    )
}

/**
 * A 60 dp square, elevated button whose whole surface is clickable. The icon has an empty content
 * description.
 */
@Composable
fun ShareRouteButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Surface(
        shape = RoundedCornerShape(10.dp),
        modifier = modifier
            .size(60.dp),
        color = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface,
        shadowElevation = 5.dp,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_share_to_group),
                contentDescription = "",
            )
        }
    }
}

/**
 * Draws the shared-with row, groups first and then users. Each part appears only when its image
 * list is not empty, whatever its count.
 */
@Composable
fun ShareDetails(
    modifier: Modifier = Modifier,
    userImageIds: List<String> = listOf(),
    userCount: Int = 0,
    groupImageIds: List<String> = listOf(),
    groupCount: Int = 0,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            text = stringResource(R.string.RouteView_Details_SharedWith_Title),
            style = RoadsByPorscheTheme.typography.subHeadlineBold,
            color = MaterialTheme.colorScheme.onBackground,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            if (groupImageIds.isNotEmpty()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // At most five pictures are drawn, while the text uses the full count. For
                    // example, eight groups show five images and text for eight.
                    val pictureIds = groupImageIds.take(5)
                    GroupImageCluster(pictureIds)
                    // widthIn sets an 82 dp minimum width for the caption, and it can grow wider.
                    HtmlText(modifier = Modifier.widthIn(82.dp),
                        text = pluralStringResource(id = R.plurals.UserList_Variant_SharedWithGroups_Text, count = groupCount, groupCount),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = RoadsByPorscheTheme.typography.caption2,)
                }
            }
            if (userImageIds.isNotEmpty()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    val pictureIds = userImageIds.take(5)
                    ProfileImageCluster(pictureIds)
                    HtmlText(modifier = Modifier.widthIn(82.dp),
                        text = pluralStringResource(id = R.plurals.UserList_Variant_SharedWithUsers_Text, count = userCount, userCount),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = RoadsByPorscheTheme.typography.caption2,)
                }
            }
        }
    }
}
