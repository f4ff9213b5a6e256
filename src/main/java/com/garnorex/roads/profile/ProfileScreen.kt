/*
 * Builds the profile screen in Compose from ProfileViewModel state: LiveData and StateFlow values
 * are observed, paged pictures, cars and routes are collected per profile id, and effects load the
 * profile by id or handle, then its driving preference, then the extended data when editable. The
 * top bar's options menu pairs ProfileScreenOptionsMenu ordinals with labels and dispatches clicks
 * back by index. Boolean states open the report, edit, driving preference, car and route bottom
 * sheets, which are drawn after the screen body. ProfileEditModal keeps its own copy of each
 * field, sends only changed values on save and asks before discarding unsaved edits.
 */
package com.garnorex.roads.profile

import android.app.Activity
import android.content.Intent
import com.mapbox.common.location.Location
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.garnorex.roads.R
import com.garnorex.roads.backend.picture.model.request.PictureType
import com.garnorex.roads.backend.profile.ProfileIdType
import com.garnorex.roads.common.image.selection.ImageSelectionActivity
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.RoadsDropdownMenu
import com.garnorex.roads.common.ui.image.RoadsImage
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.common.util.DialogUtil
import com.garnorex.roads.common.util.ShareUtil
import com.garnorex.roads.dashboard.CreateRouteModal
import com.garnorex.roads.groups.modal.ReportModal
import com.garnorex.roads.profile.car.CreateCarModal
import com.garnorex.roads.profile.car.DismissReportModal
import com.garnorex.roads.profile.car.DismissReportModalAgain
import com.garnorex.roads.profile.car.ReportClickHandler
import java.util.Calendar
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/**
 * A user's profile: header picture, picture and metrics, driving preference, about me, photo
 * gallery, garage and published routes. With editable set it is my own profile, with edit, upload
 * and add actions; otherwise it offers follow and unfollow.
 *
 * latLng is "lat,lng" and only seeds the start of a route created from here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    profileId: String?,
    slug: String?,
    editable: Boolean,
    latLng: String?,
    navigator: NavHostController,
    onShowScreen: (state: TopBarState?) -> Unit,
    onShowSnackbar: (message: String, actionLabel: String, block: (SnackbarResult) -> Unit) -> Unit,
    profileViewModel: ProfileViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Only the first locale of the configuration is used; it keys the extended load and is handed
    // to the edit sheet.
    val locale = LocalConfiguration.current.locales[0]
    // This scope is used only by the edit sheet's dismiss handler.
    val scope = rememberCoroutineScope()
    // Kept as State rather than delegated, because the follower navigation and the edit sheet take
    // the State itself and read its value when they run.
    val profile = profileViewModel.profile.observeAsState()
    val drivingPreference = profileViewModel.drivingPreference.observeAsState()
    // brands feed the car creation sheet.
    val brands by profileViewModel.brands.observeAsState()
    // Starts at 0 until the LiveData emits a value.
    val numRoutes by profileViewModel.numRoutes.observeAsState(0)
    // uiState.hasError decides between the error view and the spinner while no profile is loaded.
    val uiState by profileViewModel.uiState.collectAsState()
    // Kept as State because ProfilePictureContent takes the State of the pending profile picture.
    val uploadingProfilePicture = profileViewModel.uploadingProfilePicture.observeAsState()
    // When non-null, its first value is the local uri string of a pending header upload.
    val uploadingHeaderPicture by profileViewModel.uploadingHeaderPicture.observeAsState()
    // remember(state) keeps one derived state per observed State, so the list handed down is never
    // null and changes only when the upload list does.
    val uploadImages = profileViewModel.uploadingImages.observeAsState(emptyList()).let { state ->
        remember(state) { derivedStateOfList(state) }
    }
    // Snackbars here carry no action, so the message-only form fills in the rest.
    val onShowSnackBar: (String, String?, ((SnackbarResult) -> Unit)?) -> Unit = { message, actionLabel, block ->
        onShowSnackbar(message, actionLabel ?: "", block ?: {})
    }

    // id is null until the profile has loaded.
    val id = profile.value?.id
    // Each pager is remembered per id, so a new id builds new flows; when getPicturesAsFlow
    // returns null an empty flow is collected instead, giving collectAsLazyPagingItems a source
    // either way.
    val pictures = (remember(id) { profileViewModel.getPicturesAsFlow(id) } ?: remember { emptyFlow() }).collectAsLazyPagingItems()
    val cars = (remember(id) { profileViewModel.getCarsAsFlow(id) } ?: remember { emptyFlow() }).collectAsLazyPagingItems()
    val routes = (remember(id) { profileViewModel.getRoutesAsFlow(id) } ?: remember { emptyFlow() }).collectAsLazyPagingItems()

    // Reseeded from the profile's following flag each time the profile object changes; the follow
    // and unfollow callbacks receive this same state.
    val following = remember(profile.value) { mutableStateOf(profile.value?.following ?: false) }
    // Each of these flags, when true, makes its bottom sheet part of the composition below.
    val showProfileEditModal = remember { mutableStateOf(false) }
    val showDrivingPrefModal = remember { mutableStateOf(false) }
    val showCreateCarModal = remember { mutableStateOf(false) }
    val showCreateRouteModal = remember { mutableStateOf(false) }
    // true is skipPartiallyExpanded, so every sheet opens fully instead of stopping half way.
    val profileEditModalState = rememberModalBottomSheetState(true)
    val drivingPrefModalState = rememberModalBottomSheetState(true)
    val createCarModalState = rememberModalBottomSheetState(true)
    val createRouteModalState = rememberModalBottomSheetState(true)
    // Held here so the car list keeps its scroll position across recompositions.
    val carListState = rememberLazyListState()

    // Remembered so children get the same handler instances across recompositions; the ones that
    // depend on editable are rebuilt when it changes.
    val onImageClick = remember { ProfileScreenImageNavigation(navigator) }
    val onCarClick = remember(editable) { ProfileScreenCarDetailNavigation(navigator, editable) }
    val onFollowerClick = remember(editable) { ProfileScreenFollowerNavigation(profile, navigator, editable) }
    val onMyRoutesClick = remember(editable) { ProfileScreenMyRoutesNavigation(editable, navigator) }
    // A null route id does nothing; otherwise it navigates to the route details with that id.
    val onRouteClick: (String?) -> Unit = { routeId ->
        routeId?.let { navigator.navigate(ScreenRoute.RouteDetails.withParams(it)) }
    }
    // true follows and false unfollows the shown user; before the profile id is known nothing
    // happens.
    val onFollowUserClick: (Boolean) -> Unit = { follow ->
        profile.value?.id?.let { userId ->
            if (follow) {
                profileViewModel.follow(userId, FollowUserSetFollowing(following))
            } else {
                profileViewModel.unfollow(userId, FollowUserClearFollowing(following))
            }
        }
    }
    // Removal and its snackbar run in removeImageAndShowResult, whose Boolean becomes this
    // lambda's result.
    val onRemoveImageRequest: suspend (String) -> Boolean = { imageId ->
        removeImageAndShowResult(imageId, profileViewModel, context, onShowSnackBar)
    }

    // Gallery pictures come back from the selection screen with an optional description.
    val pickImageLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A picture is saved only for RESULT_OK with a data uri and a loaded profile id; a
                // cancel or missing uri is ignored, and the description extra may be null.
                result.data?.data?.let { uri ->
                    profile.value?.id?.let { userId ->
                        profileViewModel.saveImage(
                            context,
                            uri,
                            userId,
                            PictureType.PROFILE_GALLERY,
                            result.data?.extras?.getString("ImageSelectionActivity.extraDescription")
                        )
                    }
                }
            }
        }
    // Gallery picks turn on crop, filter and description; the edit sheet's picker asks only for
    // crop and filter.
    val onAddImageClicked: () -> Unit = {
        val intent = Intent(context, ImageSelectionActivity::class.java).apply {
            putExtra("ImageSelectionActivity.extraUseCrop", true)
            putExtra("ImageSelectionActivity.extraUseFilter", true)
            putExtra("ImageSelectionActivity.extraUseDescription", true)
        }
        pickImageLauncher.launch(intent)
    }

    // A profile id wins over a slug; the slug is the user's handle.
    LaunchedEffect(profileId, slug) {
        // With neither an id nor a slug no load is started.
        if (profileId != null) {
            profileViewModel.loadProfile(profileId)
        } else if (slug != null) {
            profileViewModel.loadProfile(slug, idType = ProfileIdType.HANDLE)
        }
    }
    // Keyed on the preference id, so it reruns when the loaded profile brings a different id; a
    // null or empty id loads nothing.
    LaunchedEffect(profile.value?.drivingPreference?.id) {
        profile.value?.drivingPreference?.id?.takeIf { it.isNotEmpty() }?.let {
            profileViewModel.loadDrivingPreference(it)
        }
    }
    // Clubs, countries and languages are only needed to edit my own profile.
    LaunchedEffect(editable, locale) {
        // Reruns when editable or the locale changes; a profile that is not mine loads nothing
        // here.
        if (editable) profileViewModel.loadProfileExtended(context, locale)
    }

    // A confirm dialog comes first; on confirm the report sheet opens for this profile.
    val showReportModal = remember { mutableStateOf(false) }
    val reportModalState = rememberModalBottomSheetState(true)
    val onReportClick: () -> Unit = {
        DialogUtil.showConfirm(
            context = context,
            title = R.string.Profile_Action_Report_Confirm_Title,
            message = R.string.Profile_Action_Report_Confirm_Text,
            onConfirm = ReportClickHandler(showReportModal)
        )
    }

    // Both menus share the profile's link and QR code; my own profile adds my entourage and my
    // routes, another user's profile a report.
    val shareLinkLabel = stringResource(R.string.General_ShareLink)
    // Labels are read here in composition because stringResource is composable; they also key the
    // menu below, so a language change rebuilds it.
    val shareQrLabel = stringResource(R.string.General_ShareQRCode)
    val reportLabel = stringResource(R.string.ActivityButton_Report)
    val entourageLabel = stringResource(R.string.Community_Menu_People_Followers_Title)
    val myRoutesLabel = stringResource(R.string.MyRoads_NavigationBar_Title)
    // Each entry pairs an enum ordinal with its label, and the click handler turns the index it
    // receives back into an enum with entries[index], so indices must be ordinals.
    val optionsMenu = remember(editable, shareLinkLabel, shareQrLabel, reportLabel, entourageLabel, myRoutesLabel) {
        listOf(
            ProfileScreenOptionsMenu.SHARE_LINK.ordinal to shareLinkLabel,
            ProfileScreenOptionsMenu.QR_CODE.ordinal to shareQrLabel
        ) + if (editable) {
            listOf(
                ProfileScreenOptionsMenu.MY_ENTOURAGE.ordinal to entourageLabel,
                ProfileScreenOptionsMenu.MY_ROUTES.ordinal to myRoutesLabel
            )
        } else {
            listOf(ProfileScreenOptionsMenu.REPORT.ordinal to reportLabel)
        }
    }
    // Rebuilt when the display name or the menu changes; the click lambda reads profile.value when
    // clicked, so it uses the latest handle.
    val topBarState = remember(profile.value?.displayName, optionsMenu) {
        TopBarState(
            title = profile.value?.displayName ?: "",
            optionsMenu = optionsMenu,
            onOptionsMenuItemClicked = { index ->
                when (ProfileScreenOptionsMenu.entries[index]) {
                    // Both share actions need the handle; without one nothing is shared.
                    ProfileScreenOptionsMenu.SHARE_LINK ->
                        profile.value?.handle?.let { ShareUtil.shareProfileViaLink(context, shareLinkLabel, it) }
                    ProfileScreenOptionsMenu.QR_CODE -> profile.value?.handle?.let { ShareUtil.shareProfileViaQr(context, it) }
                    ProfileScreenOptionsMenu.REPORT -> onReportClick()
                    ProfileScreenOptionsMenu.MY_ENTOURAGE -> onFollowerClick()
                    ProfileScreenOptionsMenu.MY_ROUTES -> onMyRoutesClick()
                }
            }
        )
    }

    // The top bar state is passed to the screen together with onShowScreen.
    RoadsScreen(topBarState, onShowScreen) {
        val dto = profile.value
        // An error while no profile is loaded shows the empty view; no profile and no error shows
        // a centred spinner; once a profile exists it is shown even if an error comes later.
        if (dto == null && uiState.hasError) {
            ProfileEmptyView(modifier = Modifier.fillMaxSize())
        } else if (dto == null) {
            Box(modifier = Modifier.fillMaxSize()) {
                RoadsCircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        } else {
            // One scrolling column holds every section, spaced 20dp apart.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // A pending header upload shows the local picture; otherwise the stored one.
                val headerPicture = uploadingHeaderPicture
                // Width to height is 375 to 200, so a 300dp wide header is 160dp tall.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(375f / 200f)
                ) {
                    if (headerPicture != null) {
                        // headerPicture.first is parsed as the local uri of the pending upload.
                        com.skydoves.landscapist.glide.GlideImage(
                            imageModel = { android.net.Uri.parse(headerPicture.first) },
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable(onClick = HeaderPictureClick(onImageClick, headerPicture))
                        )
                    } else if (dto.headerPictureId != null) {
                        // With neither a pending upload nor a stored id, only the badge is drawn
                        // in the header box.
                        RoadsImage(
                            pictureId = dto.headerPictureId!!,
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable(onClick = HeaderPictureUploadClick(onImageClick, dto))
                        )
                    }
                    // Drawn last in the Box, so the badge sits over the header picture; its click
                    // callback opens the driving preference sheet.
                    DrivingPrefBadgeSlot(editable, { showDrivingPrefModal.value = true }, drivingPreference)
                }
                // Only the year of createdDate is shown, taken in the device's default calendar
                // and time zone.
                val registeredSince = remember(dto.createdDate) {
                    Calendar.getInstance().apply { time = dto.createdDate }[Calendar.YEAR]
                }
                // numRoutes may still be null from the LiveData, so 0 is shown then.
                ProfileMetricsInfo(
                    registeredSince = registeredSince,
                    numRoutes = numRoutes ?: 0,
                    numFollower = dto.followerCount,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    onRoutesClick = onMyRoutesClick,
                    onFollowerClick = onFollowerClick
                ) {
                    // The profile picture slot gets the pending upload state along with the
                    // profile.
                    ProfilePictureContent(dto, uploadingProfilePicture, onImageClick)
                }
                Row(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null display name shows the unknown-name string.
                    Text(
                        text = dto.displayName ?: stringResource(R.string.Profile_Unknown_DisplayName),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = RoadsByPorscheTheme.typography.title2
                    )
                    // The follow toggle appears only on another user's profile; its icon comes
                    // from lambda1 with the current following value.
                    if (!editable) {
                        IconButton(onClick = FollowToggleClick(onFollowUserClick, following)) {
                            ComposableSingletonsProfileScreen.lambda1(following.value)
                        }
                    }
                }
                // Null or empty about-me text is skipped entirely, leaving no empty text in the
                // spaced column.
                dto.aboutMe?.takeIf { it.isNotEmpty() }?.let { aboutMe ->
                    Text(
                        text = aboutMe,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = RoadsByPorscheTheme.typography.subHeadline
                    )
                }
                // Edit opens the profile edit sheet; like the other add buttons below it is shown
                // only on my own profile.
                if (editable) {
                    ProfileAddInfoButton(
                        text = stringResource(R.string.General_Edit),
                        modifier = Modifier.padding(horizontal = 20.dp),
                        onClick = { showProfileEditModal.value = true }
                    )
                }

                // The pending uploads from uploadImages go to the row together with the stored
                // pictures.
                ProfileScreenPicturesRow(
                    pictures = pictures,
                    padding = 20.dp,
                    editable = editable,
                    onImageClick = onImageClick,
                    onRemoveImageRequest = onRemoveImageRequest,
                    uploadImages = uploadImages
                )
                // Adding photos launches the image selection screen, whose result is saved as a
                // gallery picture.
                if (editable) {
                    Box(modifier = Modifier.padding(horizontal = 20.dp)) {
                        AddPhotosButton(onAddImageClicked)
                    }
                }

                // CarListBoxContent returns a composable lambda that is invoked at once in this
                // column.
                CarListBoxContent(carListState, 20.dp, cars, onCarClick)()
                // Add car opens the car creation sheet.
                if (editable) {
                    Box(modifier = Modifier.padding(horizontal = 20.dp)) {
                        ProfileScreenAddCarButton(onAddCarClicked = { showCreateCarModal.value = true })
                    }
                }

                // RoutesBoxContent also returns a lambda, invoked here with invoke().
                RoutesBoxContent(20.dp, routes, 1.5f, onRouteClick).invoke()
                if (editable) {
                    Box(modifier = Modifier.padding(horizontal = 20.dp)) {
                        MyRoutesButtonContent(onMyRoutesClick)()
                    }
                    // The last element of the column gets 30dp bottom padding; New opens the route
                    // creation sheet.
                    Box(modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 30.dp)) {
                        ProfileAddInfoButton(
                            text = stringResource(R.string.General_New),
                            onClick = remember { ProfileScreenCreateRouteModalOpen(showCreateRouteModal) }
                        )
                    }
                }
            }
        }
    }

    // Sheets are drawn after RoadsScreen, each only while its flag is set.
    if (showReportModal.value) {
        // The report sheet needs the profile id; without one nothing is drawn even though the flag
        // is set.
        profile.value?.id?.let { reportedId ->
            ReportModal(
                reportedId,
                successMessage = stringResource(R.string.Profile_Report_Succeeded),
                errorMessage = stringResource(R.string.Profile_Report_Failed),
                onComplete = DismissReportModal(showReportModal),
                onDismiss = DismissReportModalAgain(showReportModal),
                sheetState = reportModalState
            )
        }
    }

    // The dismiss handler gets the scope, view model and sheet state, while onClose is built from
    // the flag alone.
    if (showProfileEditModal.value) {
        ProfileEditModal(
            profileViewModel = profileViewModel,
            profile = profile,
            currentLocale = locale,
            sheetState = profileEditModalState,
            onDismissRequest = ProfileScreenEditModalDismiss(scope, profileViewModel, profileEditModalState, showProfileEditModal),
            onClose = remember { ProfileScreenEditModalClose(showProfileEditModal) }
        )
    }

    // The driving preference sheet uses the same view model and the message-only snackbar form.
    if (showDrivingPrefModal.value) {
        DrivingPreferenceModal(
            profileViewModel = profileViewModel,
            onDismissRequest = remember { ProfileScreenDrivingPrefModalClose(showDrivingPrefModal) },
            sheetState = drivingPrefModalState,
            onShowSnackBar = onShowSnackBar
        )
    }

    // onComplete receives the car pager as well as the flag.
    if (showCreateCarModal.value) {
        CreateCarModal(
            brands = brands,
            sheetState = createCarModalState,
            onDismissRequest = remember { DismissCreateCarModal(showCreateCarModal) },
            onComplete = DismissCreateCarModalAndRefresh(cars, showCreateCarModal),
            onShowSnackBar = onShowSnackBar
        )
    }

    if (showCreateRouteModal.value) {
        // latLng is "lat,lng"; anything else starts the route without a location.
        val location = remember(latLng) {
            // For example, "1.5, 2.5" splits into two trimmed doubles and gives a location; "1.5"
            // or "1.5,x" leaves fewer than two numbers and "1,2,3" three, so each gives null.
            latLng?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }?.let {
                Location.Builder().latitude(it[0]).longitude(it[1]).build()
            }
        }
        // A null location is passed on as it is.
        CreateRouteModal(
            location = location,
            screenNavController = navigator,
            onDismissRequest = remember { ProfileScreenCreateRouteModalClose(showCreateRouteModal) },
            sheetState = createRouteModalState
        )
    }
}

/**
 * The driving preference badge in the header's corner, faded in once the preference has loaded.
 */
@Composable
private fun BoxScope.DrivingPrefBadgeSlot(
    editable: Boolean,
    onDrivingPrefBadgeClick: () -> Unit,
    drivingPreference: androidx.compose.runtime.State<com.garnorex.roads.backend.api.appv2.preferences.driving.model.response.DrivingPreferenceDTO?>
) {
    // Fills 60dp at the bottom-end corner, 20dp in, and animates in once drivingPreference holds a
    // value, and out if it becomes null again.
    AnimatedVisibility(
        visible = drivingPreference.value != null,
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(20.dp)
            .size(60.dp)
    ) {
        // with(...) { invoke() } calls the composable lambda that DrivingPrefBadgeContent returns.
        with(DrivingPrefBadgeContent(editable, onDrivingPrefBadgeClick, drivingPreference)) {
            invoke()
        }
    }
}

/**
 * Shown instead of the profile when it could not be loaded.
 */
@Composable
private fun ProfileEmptyView(modifier: Modifier = Modifier, onClick: () -> Unit = ProfileEmptyViewAction) {
    // The whole column is clickable; ProfileScreen passes no onClick, so clicks go to
    // ProfileEmptyViewAction.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title and text are centred vertically as a group, 10dp apart.
        Text(
            text = stringResource(R.string.General_Error_Unknown_Title),
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.title2
        )
        Text(
            text = stringResource(R.string.General_Error_Unknown_Text),
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.subHeadline
        )
    }
}

/**
 * Keeps the upload list non-null for the pictures row, which draws one placeholder per entry.
 */
private fun derivedStateOfList(state: androidx.compose.runtime.State<List<Pair<String, Boolean>>?>) =
    androidx.compose.runtime.derivedStateOf { state.value ?: emptyList() }

/**
 * Outlined button for the profile's add and edit actions.
 */
@Composable
internal fun ProfileAddInfoButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = ProfileAddInfoButtonAction
) {
    Box(modifier = modifier) {
        com.garnorex.roads.common.ui.button.OpaqueHollowButton(text, onClick = onClick)
    }
}

/**
 * Preview only; renders lambda2 inside the theme.
 */
@Preview
@Composable
private fun ProfileAddInfoButtonPreview() {
    RoadsByPorscheTheme(content = ComposableSingletonsProfileScreen.lambda2)
}

/**
 * The edit sheet for my profile. Saving stores the fields and any new pictures; closing with
 * unsaved changes asks first whether to discard them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProfileEditModal(
    profileViewModel: ProfileViewModel,
    profile: androidx.compose.runtime.State<com.garnorex.roads.backend.profile.model.response.ExtendedAppProfileResponseDTO?>,
    currentLocale: java.util.Locale,
    sheetState: androidx.compose.material3.SheetState,
    onDismissRequest: () -> Unit,
    onClose: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // dto is read on each composition, but the field states below are seeded from it only on first
    // composition because their remember has no key, so a later profile update does not overwrite
    // edits.
    val dto = profile.value
    val countries = profileViewModel.countries.observeAsState()
    val languages = profileViewModel.languages.observeAsState()
    val brands = profileViewModel.brands.observeAsState()
    // Each selected value starts as the stored one and may be null.
    val selectedFirstName = remember { mutableStateOf(dto?.firstName) }
    val selectedLastName = remember { mutableStateOf(dto?.lastName) }
    val selectedNickname = remember { mutableStateOf(dto?.nickname) }
    val selectedCity = remember { mutableStateOf(dto?.city) }
    val selectedCountry = remember { mutableStateOf(dto?.country) }
    // Compared with the stored list on save; an unchanged list is sent as null.
    val selectedLanguages = remember { mutableStateOf(dto?.languageCodes) }
    // Keyed on the brand list, so when brands arrive the selection is rebuilt from the stored car
    // brand ids, replacing any earlier change to it.
    val selectedBrands = remember(brands.value) {
        mutableStateOf(brands.value?.filter { dto?.preferences?.carBrands?.contains(it.id) == true })
    }
    val selectedAboutMe = remember { mutableStateOf(dto?.aboutMe) }
    val clubs = profileViewModel.clubs.observeAsState()
    // Stored club name; a changed one is sent on save.
    val selectedClub = remember { mutableStateOf(dto?.clubName) }
    // Holds the country entries chosen in the first club dropdown; the second dropdown lists all
    // their clubs.
    val clubDetail = remember { mutableStateOf<List<PorscheClubListItem>>(emptyList()) }
    val showClubsDropdown = remember { mutableStateOf(false) }
    val showClubsDetailDropdown = remember { mutableStateOf(false) }
    // Stay null until a picture is picked; ProfileUpdateSaver receives both on save.
    val selectedProfilePictureUri: MutableState<String?> = remember { mutableStateOf(null) }
    val selectedHeaderPictureUri: MutableState<String?> = remember { mutableStateOf(null) }
    // Which picture the next pick replaces: the avatar or the header.
    val pictureTarget = remember { mutableStateOf(PictureType.PROFILE_PICTURE) }
    val pickPictureLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Any picked picture marks the view model dirty, so a later cancel asks before
                // discarding.
                result.data?.data?.let { uri ->
                    profileViewModel.isDirty = true
                    if (pictureTarget.value == PictureType.PROFILE_HEADER) {
                        selectedHeaderPictureUri.value = uri.toString()
                    } else {
                        selectedProfilePictureUri.value = uri.toString()
                    }
                }
            }
        }
    // The target is set before launching, so the result callback fills the matching uri.
    val onPickPicture: (PictureType) -> Unit = { type ->
        pictureTarget.value = type
        pickPictureLauncher.launch(
            Intent(context, ImageSelectionActivity::class.java).apply {
                putExtra("ImageSelectionActivity.extraUseCrop", true)
                putExtra("ImageSelectionActivity.extraUseFilter", true)
            }
        )
    }
    val showCountryDropdown = remember { mutableStateOf(false) }
    val showLanguageDropdown = remember { mutableStateOf(false) }
    val showCarBrandDropdown = remember { mutableStateOf(false) }
    // Set by cancel when there are unsaved changes.
    val showDiscardChangeDialog = remember { mutableStateOf(false) }

    // Remembered without keys, so the content lambda is built once with these same state objects
    // for the sheet's life.
    val content = remember {
        ProfileEditModalContent(
            selectedFirstName, profileViewModel, selectedLastName, selectedNickname, selectedCity,
            selectedCountry, showCountryDropdown, countries, currentLocale, selectedLanguages,
            showLanguageDropdown, languages, selectedBrands, showCarBrandDropdown, brands, selectedAboutMe
        )
    }
    // The sheet's hide runs in a coroutine and the completion handler built from onClose is
    // attached to that job.
    val hideAndClose: () -> Unit = {
        scope.launch { hideSheet(sheetState) }.invokeOnCompletion(ProfileEditModalDismissOnError(onClose))
    }
    // Only fields that differ from the stored profile are sent; new pictures follow once it is saved.
    val onSave: () -> Unit = {
        profileViewModel.updateProfile(
            firstName = UpdateValueSelector(selectedFirstName.value, dto?.firstName),
            lastName = UpdateValueSelector(selectedLastName.value, dto?.lastName),
            nickname = UpdateValueSelector(selectedNickname.value, dto?.nickname),
            city = UpdateValueSelector(selectedCity.value, dto?.city),
            country = UpdateValueSelector(selectedCountry.value, dto?.country),
            languageCodes = selectedLanguages.value?.takeIf { it != dto?.languageCodes },
            brands = selectedBrands.value?.map { it.id }?.takeIf { it != dto?.preferences?.carBrands },
            aboutMe = UpdateValueSelector(selectedAboutMe.value, dto?.aboutMe),
            clubName = UpdateValueSelector(selectedClub.value, dto?.clubName),
            onUpdateComplete = ProfileUpdateCallback(
                ProfileUpdateSaver(hideAndClose, profile, profileViewModel, context, selectedProfilePictureUri, selectedHeaderPictureUri)
            )
        )
        profileViewModel.isDirty = false
    }
    // Without unsaved changes the sheet's dismissal is requested at once; otherwise the discard
    // dialog opens first. The left label and the sheet's own dismiss request both take this path.
    val onCancel: () -> Unit = {
        if (profileViewModel.isDirty) showDiscardChangeDialog.value = true else onDismissRequest()
    }

    RoadsModalBottomSheet(
        title = stringResource(R.string.General_Edit),
        rightLabel = stringResource(R.string.General_Save),
        onLeftLabelClick = onCancel,
        onRightLabelClick = onSave,
        onDismissRequest = onCancel,
        sheetState = sheetState
    ) {
        // Header with avatar, the field content, then the club pickers, 20dp apart.
        Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
            // Tapping the header or the avatar picks a new picture; it is uploaded on save.
            ProfileEditHeader(
                headerUri = selectedHeaderPictureUri.value,
                headerPictureId = dto?.headerPictureId,
                onClick = { onPickPicture(PictureType.PROFILE_HEADER) }
            ) {
                ProfileEditAvatar(
                    dto = dto,
                    profilePictureUri = selectedProfilePictureUri.value,
                    onClick = { onPickPicture(PictureType.PROFILE_PICTURE) }
                )
            }
            // Draws the field editors built once above.
            content()
            Box {
                // Gets the selected club and the flag of the first club dropdown.
                ClubSectionContent(selectedClub, showClubsDropdown)
                // No club dropdowns are shown until the club list has loaded.
                clubs.value?.let { clubList ->
                    // First the country, then one of its clubs.
                    RoadsDropdownMenu(
                        items = clubList,
                        selectedItems = clubList.filter { it.clubs.contains(selectedClub.value) },
                        onSelectionChange = ClubDetailSelectionHandler(clubDetail, showClubsDetailDropdown),
                        onLabel = CountryNameProvider,
                        expanded = showClubsDropdown.value,
                        onDismissRequest = ClubDropdownDismiss(showClubsDropdown),
                        onSelectedLabel = ClubDropdownItemLabel(selectedClub)
                    )
                    // Lists every club of the chosen countries; the chosen club goes through
                    // ClubSelectionHandler with selectedClub.
                    RoadsDropdownMenu(
                        items = clubDetail.value.flatMap { it.clubs },
                        selectedItems = listOfNotNull(selectedClub.value),
                        onSelectionChange = ClubSelectionHandler(profileViewModel, selectedClub),
                        onLabel = ClubNullToEmpty,
                        expanded = showClubsDetailDropdown.value,
                        onDismissRequest = ClubDetailDropdownDismiss(showClubsDetailDropdown)
                    )
                }
            }
        }
    }

    // Confirm runs dismiss, then onDismissRequest; Cancel runs dismiss alone.
    if (showDiscardChangeDialog.value) {
        val dismiss = remember { DiscardChangeDialogDismiss(showDiscardChangeDialog) }
        DiscardChangeDialog(
            onConfirm = {
                dismiss()
                onDismissRequest()
            },
            onDismiss = dismiss
        )
    }
}

/**
 * The header picture of the edit sheet: the newly picked one if any, else the stored one, with the
 * avatar on top.
 */
@Composable
private fun ProfileEditHeader(
    headerUri: String?,
    headerPictureId: String?,
    onClick: () -> Unit = ProfileEditHeaderNoOp,
    avatar: @Composable BoxScope.() -> Unit
) {
    // The whole header is one click target; the avatar is drawn last so it sits on top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(375f / 200f)
            .clickable(onClick = onClick)
    ) {
        // A picked uri is shown instead of the stored picture; with neither only the avatar is
        // drawn.
        if (headerUri != null) {
            com.skydoves.landscapist.glide.GlideImage(imageModel = { android.net.Uri.parse(headerUri) }, modifier = Modifier.fillMaxSize())
        } else {
            headerPictureId?.let { RoadsImage(pictureId = it, modifier = Modifier.fillMaxSize()) }
        }
        avatar()
    }
}

/**
 * The avatar of the edit sheet: the newly picked picture if any, else the stored one.
 */
@Composable
private fun BoxScope.ProfileEditAvatar(
    dto: com.garnorex.roads.backend.profile.model.response.ExtendedAppProfileResponseDTO?,
    profilePictureUri: String?,
    onClick: () -> Unit = ProfileEditAvatarNoOp
) {
    // 66dp avatar in the header's bottom-start corner, 10dp in; its own click picks a new profile
    // picture.
    Box(
        modifier = Modifier
            .align(Alignment.BottomStart)
            .padding(10.dp)
            .size(66.dp)
            .clickable(onClick = onClick)
    ) {
        // The picked uri goes in paired with false, the same State shape as the screen's upload
        // state, and rememberUpdatedState keeps that State current as the uri changes; the image's
        // click ignores both arguments and calls onClick.
        if (dto != null) {
            ProfilePictureContent(
                dto,
                androidx.compose.runtime.rememberUpdatedState(profilePictureUri?.let { it to false }),
                { _, _ -> onClick() }
            )
        }
    }
}

/**
 * Asks whether unsaved changes of the edit sheet are to be discarded.
 */
@Composable
private fun DiscardChangeDialog(
    onConfirm: () -> Unit = DiscardChangeDialogConfirmNoOp,
    onDismiss: () -> Unit = DiscardChangeDialogDismissNoOp
) {
    // Back press or a tap outside calls onDismiss, the same as Cancel.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.General_Yes)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.General_Cancel)) }
        },
        text = { Text(stringResource(R.string.General_Confirm)) }
    )
}
