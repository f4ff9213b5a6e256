/*
 * Shows one car's details, lets its owner edit it, delete it or manage its pictures, and lets
 * other users like or report it. CarDetailScreen watches LiveData from a Hilt-provided
 * CarDetailViewModel and keeps local flags for dialogs and bottom sheets; a top-bar menu or a
 * button sets a flag, and the matching modal or dialog then calls back into the view model.
 * CarDetailHeader turns stored picture ids and pending upload URIs into one pager. The section
 * composables each show only the fields that have a value, and skip the whole section when none
 * does.
 */
package com.garnorex.roads.profile.car

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.garnorex.roads.R
import com.garnorex.roads.backend.car.model.response.CarResponseDTO
import com.garnorex.roads.backend.picture.model.request.PictureType
import com.garnorex.roads.common.image.ImageSlideItem
import com.garnorex.roads.common.image.MultiSourceImageSlider
import com.garnorex.roads.common.image.selection.ImageSelectionActivity
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.RoadsPageIndicator
import com.garnorex.roads.common.ui.RoadsSection
import com.garnorex.roads.common.ui.RoadsSectionInfoField
import com.garnorex.roads.common.ui.RoadsSectionMultilineInput
import com.garnorex.roads.common.ui.SimpleDialog
import com.garnorex.roads.common.ui.button.LikeButton
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.common.ui.user.LikeGallery
import com.garnorex.roads.common.util.DialogUtil
import com.garnorex.roads.common.util.MetricsLocalizationUtil
import com.garnorex.roads.groups.modal.ReportModal
import com.garnorex.roads.profile.car.properties.CarBodyStyle
import com.garnorex.roads.profile.car.properties.CarEngineTransmissionLayout
import com.garnorex.roads.profile.car.properties.CarFuelType
import com.garnorex.roads.profile.car.properties.CarNumberOfDoors
import com.garnorex.roads.profile.car.properties.CarSteeringWheelPosition
import com.garnorex.roads.profile.car.properties.CarTransmission
import java.util.Calendar
import java.util.Date
import kotlin.math.min

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CarDetailScreen(
    carId: String?,
    editable: Boolean = false,
    screenNavController: NavController = rememberNavController(),
    onShowScreen: (TopBarState?) -> Unit,
    onShowSnackBar: (String, String?, ((SnackbarResult) -> Unit)?) -> Unit,
) {
    // Hilt scopes the view model to the current navigation entry, so loaded details survive
    // recomposition. Every field below is read from its LiveData.
    val carDetailViewModel: CarDetailViewModel = hiltViewModel()
    val context = LocalContext.current

    // Each LiveData starts as null (or false) until loadDetails delivers values. A null car is
    // what keeps the loading spinner on screen.
    val car: CarResponseDTO? by carDetailViewModel.car.observeAsState(null)
    val likedUsers: List<String>? by carDetailViewModel.likedUsedIds.observeAsState(null)
    val likedByUser: Boolean by carDetailViewModel.likedByUser.observeAsState(false)
    val carImages: List<String>? by carDetailViewModel.pictureIds.observeAsState(null)
    val loadingImages: List<String>? by carDetailViewModel.uploadingImages.observeAsState(null)

    // Keyed on the two list sizes only, so the sum is recomputed when a count changes and not on
    // every new list instance. Example: 2 stored pictures and null uploads gives 2 > 0, which is
    // true.
    val hasCarImages = remember(carImages?.size, loadingImages?.size) {
        (carImages?.size ?: 0) + (loadingImages?.size ?: 0) > 0
    }

    // A missing car or a null likeCount counts as zero likes, so the result is false.
    val hasUsersLiked = remember(car?.likeCount) {
        (car?.likeCount ?: 0) > 0
    }

    // Each flag holds one modal or dialog open until the matching dismiss or confirm handler
    // clears it. The flags are remembered, so they survive recomposition but not leaving the
    // screen.
    val showCreateCarModal = remember { mutableStateOf(false) }
    val showCarDeleteDialog = remember { mutableStateOf(false) }
    val showPictureDeleteDialog = remember { mutableStateOf(false) }

    // Id of the picture the user is currently on. It is handed to CarDetailScreenBoxContent and
    // read when a picture delete is confirmed.
    val selectedImage = remember { mutableStateOf<String?>(null) }
    val showReportModal = remember { mutableStateOf(false) }

    // The edit sheet and the report sheet have separate states, so one sheet's open or closed
    // state never affects the other. skipPartiallyExpanded makes each sheet open straight to full
    // height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val bottomSheetReportState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Handles the result from ImageSelectionActivity. Only RESULT_OK with a data URI and a
    // non-null carId starts an upload; a cancel or a null URI does nothing.
    val pickImageLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The description is read from the same key namespace that onAddImageClick uses
                // for its extras, and it is null when the activity sent none.
                result.data?.data?.let {
                    carId?.let { groupId ->
                        carDetailViewModel.saveImage(
                            context = context,
                            uri = it,
                            refId = groupId,
                            refType = PictureType.CAR_GALLERY,
                            description = result.data?.extras?.getString(
                                "ImageSelectionActivity.extraDescription"
                            )
                        )
                    }
                }
            }
        }

    // A confirm dialog comes first. Its answer goes to ReportClickHandler,
    // which opens the report modal on confirm. Nothing happens without a carId.
    val onReportClick: () -> Unit = {
        carId?.let { id ->
            DialogUtil.showConfirm(
                context = context,
                title = R.string.Car_Action_Report_Confirm_Title,
                message = R.string.Car_Action_Report_Confirm_Text,
                onConfirm = ReportClickHandler(showReportModal)
            )
        }
    }

    // The three extras switch on cropping, filtering and a description field in the picker. Its
    // answer comes back through pickImageLauncher.
    val onAddImageClick: () -> Unit = {
        val intent = Intent(context, ImageSelectionActivity::class.java).apply {
            putExtra("ImageSelectionActivity.extraUseCrop", true)
            putExtra("ImageSelectionActivity.extraUseFilter", true)
            putExtra("ImageSelectionActivity.extraUseDescription", true)
        }
        pickImageLauncher.launch(intent)
    }

    // The bar is rebuilt only when carId, editable or car?.likedByUser changes. Any other value
    // captured in these lambdas keeps the value it had when the bar was last built.
    val topBarState =
        remember(carId, editable, car?.likedByUser) {
            if (editable) {
                // Each menu item pairs a string resource id with its localized label. The click
                // handler gets the id back and uses it as the item key, so every id in the list
                // needs a branch in the when.
                TopBarState(
                    optionsMenu = listOf(
                        R.string.Car_ContextMenu_Edit_Action_Title to context.getString(R.string.Car_ContextMenu_Edit_Action_Title),
                        R.string.General_Delete to context.getString(R.string.General_Delete),
                        R.string.Group_Edit_Page_Pictures_Title to context.getString(R.string.Group_Edit_Page_Pictures_Title)
                    ),
                    onOptionsMenuItemClicked = { id: Int ->
                        when (id) {
                            // Opens CreateCarModal further down. That modal only renders while
                            // editable is true.
                            R.string.Car_ContextMenu_Edit_Action_Title -> showCreateCarModal.value =
                                true

                            R.string.General_Delete -> showCarDeleteDialog.value = true
                            // Uses the same picker flow as onAddImageClick, so images added from
                            // the menu also arrive through pickImageLauncher.
                            R.string.Group_Edit_Page_Pictures_Title -> onAddImageClick()
                        }
                    }
                )
            } else {
                // A read-only viewer gets a like toggle in place of the edit actions, plus a menu
                // with Report as its only item.
                TopBarState(
                    actions = {
                        LikeButton(toggled = likedByUser) {
                            // Builds a CarLikeToggle from carId and the view model, then calls it
                            // with the new toggle value from LikeButton.
                            CarLikeToggle(
                                carId,
                                carDetailViewModel
                            )(it)
                        }
                    },
                    optionsMenu = listOf(
                        R.string.ActivityButton_Report to context.getString(R.string.ActivityButton_Report)
                    ),
                    onOptionsMenuItemClicked = { id: Int ->
                        when (id) {
                            // Routes through the confirm dialog in onReportClick and does not open
                            // the report modal directly.
                            R.string.ActivityButton_Report -> onReportClick()
                        }
                    }
                )
            }
        }

    // The error value is a string resource id, since it is resolved with context.getString below.
    val error by carDetailViewModel.error.observeAsState()

    // Brand and model go on two lines. Example: brand "A" and model "B" give "A\nB"; a null brand
    // gives just "B"; both null give an empty title.
    val title = remember(car?.brand, car?.model) {
        car?.brand?.let { "$it\n" }.orEmpty() + car?.model.orEmpty()
    }

    // Does nothing without a carId. The result passed to onComplete goes to a
    // CarDeleteResultHandler built with the snackbar callback, the context and the nav controller.
    val onConfirmDeleteCarClick: () -> Unit = {
        carId?.let { id ->
            carDetailViewModel.deleteCar(carId = id, onComplete = {
                CarDeleteResultHandler(onShowSnackBar, context, screenNavController)(it)
            })
        }
    }

    // Needs both a carId and a selected image id, so a confirm with nothing selected is ignored.
    val onConfirmDeletePictureClick: () -> Unit = {
        carId?.let { id ->
            selectedImage.value?.let { imageId ->
                carDetailViewModel.deleteImage(carId = id, imageId, onComplete = {
                    PictureDeleteResultHandler(onShowSnackBar, context)(it)
                })
            }
        }
    }

    // Runs again only when error changes to a different value. Any non-null error shows a snackbar
    // and leaves the screen, so the user never sees a half-loaded car.
    LaunchedEffect(error) {
        error?.let {
            onShowSnackBar(context.getString(it), null, null)
            screenNavController.popBackStack()
        }
    }

    // A null carId starts no load, so car stays null and the spinner stays on screen.
    LaunchedEffect(carId) {
        carId?.let { carDetailViewModel.loadDetails(carId = it) }
    }

    // The details and the report modal render only after car is loaded. The edit modal and both
    // delete dialogs sit outside that check and depend only on editable and their own flags.
    RoadsScreen(
        state = topBarState,
        onShowScreen = onShowScreen,
        content = {
            car?.let {
                // The carId null check lets ReportModal receive a non-null id.
                if (showReportModal.value && carId != null) {
                    ReportModal(
                        carId,
                        successMessage = stringResource(R.string.Car_Report_Succeeded),
                        errorMessage = stringResource(R.string.Car_Report_Failed),
                        onComplete = { DismissReportModal(showReportModal)() },
                        onDismiss = { DismissReportModalAgain(showReportModal)() },
                        sheetState = bottomSheetReportState
                    )
                }

                // The whole detail body scrolls vertically and its top corners are clipped to a 20
                // dp radius. The constraints scope is passed on to CarDetailScreenBoxContent.
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                        .verticalScroll(rememberScrollState())
                ) {

                    // rememberUpdatedState wraps the lists as State so the content can read the
                    // latest value. Null uploads are passed as an empty list, while null stored
                    // pictures stay null.
                    CarDetailScreenBoxContent(
                        editable,
                        rememberUpdatedState(carImages),
                        rememberUpdatedState(loadingImages.orEmpty()),
                        selectedImage,
                        screenNavController,
                        hasUsersLiked,
                        it,
                        title,
                        rememberUpdatedState(likedUsers),
                        hasCarImages,
                        onAddImageClick,
                        showPictureDeleteDialog
                    )(this)
                }
            } ?: run {
                // Shown whenever car is null: before the first load, when carId is null, or until
                // an error pops the screen.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    RoadsCircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                    )
                }
            }

            if (editable && showCreateCarModal.value)
                CreateCarModal(
                    dto = car,
                    sheetState = sheetState,
                    onDismissRequest = { CarDetailCreateCarDismiss(showCreateCarModal)() },
                    onComplete = { CarDetailCreateCarConfirm(carId, carDetailViewModel, showCreateCarModal)() },
                    onShowSnackBar = onShowSnackBar
                )

            if (editable && showCarDeleteDialog.value)
                ConfirmCarDeleteDialog(
                    onConfirmDeleteClick = onConfirmDeleteCarClick,
                    onDismissRequest = {
                        CarDetailDeleteDialogDismiss(showCarDeleteDialog)()
                    }
                )

            if (editable && showPictureDeleteDialog.value)
                ConfirmPictureDeleteDialog(
                    onConfirmDeleteClick = onConfirmDeletePictureClick,
                    onDismissRequest = {
                        CarDetailPictureDeleteDismiss(showPictureDeleteDialog)()
                    }
                )
        },
    )
}

/**
 * Shows one pager over the stored pictures followed by any uploads still in progress, and reports
 * the id on the current page through onSelectionChange. With no items it shows a fixed placeholder
 * drawable.
 */
@Composable
fun CarDetailHeader(
    pictureIds: List<String>?,
    loadingImages: List<String>?,
    modifier: Modifier = Modifier,
    onSelectionChange: (String?) -> Unit = {},
    onImageClick: (String, Boolean) -> Unit = { _, _ -> }
) {
    // Keys on the lists' toString, so the list is rebuilt when their contents change, not when an
    // equal list arrives as a new instance. Example: pictureIds [a, b] and one upload URI give
    // three items, with the upload at index 2.
    val items = remember(pictureIds.toString(), loadingImages.toString()) {
        mutableListOf<ImageSlideItem>().apply {
            pictureIds?.let {
                addAll(it.map { ImageSlideItem(isRoadsImage = true, isLoading = false, imageId = it) })
            }
            loadingImages?.let {
                addAll(it.map { ImageSlideItem(isRoadsImage = false, isLoading = true, uri = Uri.parse(it)) })
            }
        }
    }

    // Upload count seen on the previous run of the effect below. It starts at 0, so uploads
    // already present on first composition count as new.
    val lastLoadingImagesSize = remember { mutableIntStateOf(0) }

    // The page count is read through a lambda, so the pager follows items as that list is rebuilt.
    val pagerState = rememberPagerState { items.size }
    val currentPage = pagerState.currentPage

    // Clamps the page index because the pager's current page can point past the end after items
    // shrink. Example: 3 items while on page 2, then one is deleted, gives min(2, 1) = 1. With no
    // items the result is null.
    val imageOnPageChange = remember(items, currentPage) {
        if(items.isEmpty())
            null
        else
            items[min(pagerState.currentPage, items.size - 1)]
    }

    // The indicator only appears when there is more than one page, and the value is recomputed
    // when the item count changes.
    val showPageIndicator = remember(items.size) { mutableStateOf(items.size > 1) }

    // Keyed on the id, so swiping between pages fires the callback only when the id differs. A
    // null value is passed on as null.
    LaunchedEffect(imageOnPageChange?.imageId) {
        onSelectionChange(imageOnPageChange?.imageId)
    }

    // Jump to the last page when a new upload has been added
    LaunchedEffect(loadingImages?.size) {
        // Example: the count goes from 0 to 1, so the pager jumps to index items.size - 1, where
        // the upload sits. When the count drops after an upload finishes, only the stored count is
        // updated and the page does not move.
        if ((loadingImages?.size ?: 0) > lastLoadingImagesSize.intValue)
            pagerState.scrollToPage(items.size - 1)

        lastLoadingImagesSize.intValue = loadingImages?.size ?: 0
    }

    // The placeholder gets the caller's modifier, so it takes the same space as the slider would.
    if(items.isNotEmpty()) {
        Box(
            modifier = modifier
        ) {
            MultiSourceImageSlider(
                modifier = Modifier.fillMaxSize(),
                items = items,
                state = pagerState,
                onImageClick = onImageClick
            )

            if (showPageIndicator.value) {
                // A semi-transparent pill near the bottom edge behind the page dots, drawn on top
                // of the slider.
                Box(
                    modifier = Modifier
                        .alpha(0.7f)
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 25.dp)
                        .background(
                            color = MaterialTheme.colorScheme.background,
                            shape = RoundedCornerShape(50.dp)
                        )
                        .padding(
                            vertical = 8.dp,
                            horizontal = 8.dp
                        )
                ) {
                    RoadsPageIndicator(
                        pagerState = pagerState
                    )
                }
            }
        }
    } else {
        // The empty content description means accessibility services give this image no label.
        Image(
            painter = painterResource(R.drawable.car_detail),
            contentDescription = "",
            contentScale = ContentScale.Crop,
            modifier = modifier
        )
    }
}

/**
 * Shows the gallery of users who liked the car, with a footer text picked by how many prominent
 * users are listed and how many further likes there are. A null list shows nothing.
 */
@Composable
fun CarLikeGallery(
    likedUserIds: List<String>?,
    additionalLikes: Int = 0
) {
    likedUserIds?.let {
        // Example: 2 listed ids with additionalLikes 5 pick the multiple-user plural text with 5
        // filled in. An empty list always gets the zero-prominent text, whatever additionalLikes
        // is.
        val footerText = when {
            it.size == 1 -> when (additionalLikes) {
                0 -> stringResource(R.string.UserList_Variant_LikeCar_OneProminentUser_Text_zero)
                1 -> stringResource(R.string.UserList_Variant_LikeCar_OneProminentUser_Text_one)
                else -> stringResource(
                    R.string.UserList_Variant_LikeCar_OneProminentUser_Text_other,
                    additionalLikes
                )
            }

            it.size > 1 -> when (additionalLikes) {
                0 -> stringResource(R.string.UserList_Variant_LikeCar_MultipleProminentUser_Text_zero)
                1 -> stringResource(R.string.UserList_Variant_LikeCar_MultipleProminentUser_Text_one)
                else -> stringResource(
                    R.string.UserList_Variant_LikeCar_MultipleProminentUser_Text_other,
                    additionalLikes
                )
            }

            else -> stringResource(R.string.UserList_Variant_LikeCar_ZeroProminentUser_Text)
        }

        LikeGallery(profileIds = it, text = footerText)
    }
}

/**
 * Shows registration year, mileage and comment. The section is left out when all three are null.
 */
@Composable
fun GeneralSection(
    modifier: Modifier = Modifier,
    registrationDate: Date?,
    mileage: Int?,
    comment: String?
) {
    if (registrationDate != null || mileage != null || comment != null) {
        RoadsSection(
            title = stringResource(R.string.Car_Properties_Section_General),
            modifier = modifier
        ) {

            if (registrationDate != null) {
                val registrationYear =
                    remember(registrationDate) {
                        // Only the year is shown. Calendar.getInstance uses the device's default
                        // time zone, so a date close to New Year can show the adjacent year.
                        Calendar.getInstance().apply { time = registrationDate }.get(Calendar.YEAR)
                    }

                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_RegistrationDate),
                    text = registrationYear.toString()
                )

            }

            if (mileage != null) {
                // The first configured locale decides how the distance is formatted.
                val metricsLocalization = LocalConfiguration.current.locales[0]
                val distanceText =
                    MetricsLocalizationUtil.meterToDistanceString(
                        metricsLocalization!!,
                        mileage
                    )
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_Mileage),
                    text = distanceText
                )
            }

            // The comment is shown in a multiline field set to read-only, so the same control
            // style is used without allowing edits.
            comment?.let {
                RoadsSectionMultilineInput(
                    value = it,
                    readOnly = true
                )
            }
        }
    }
}

/**
 * Shows power, displacement, fuel type, transmission and drive layout, and is left out when all
 * five are null. Enum values are shown through their labelId string resources.
 */
@Composable
fun EngineSection(
    modifier: Modifier = Modifier,
    power: Int?,
    cubicCapacity: Int?,
    fuelType: CarFuelType?,
    transmission: CarTransmission?,
    engineTransmissionLayout: CarEngineTransmissionLayout?
) {
    // Read before the check because wattToPowerString needs a Context as well as the locale.
    val context = LocalContext.current

    if (power != null || cubicCapacity != null || fuelType != null || transmission != null || engineTransmissionLayout != null) {
        // Read once for the whole section and shared by the power and displacement formatters.
        val metricsLocalization = LocalConfiguration.current.locales[0]

        RoadsSection(
            title = stringResource(R.string.Car_Properties_Section_Engine),
            modifier = modifier
        ) {
            if (power != null) {
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_Power),
                    text = MetricsLocalizationUtil.wattToPowerString(
                        context,
                        metricsLocalization!!,
                        power
                    )
                )
            }
            if (cubicCapacity != null) {
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_EngineDisplacement),
                    text = MetricsLocalizationUtil.cubicCentiMeterToCubicCapacityString(
                        metricsLocalization!!,
                        cubicCapacity
                    )
                )
            }
            if (fuelType != null)
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_FuelType),
                    text = stringResource(fuelType.labelId)
                )

            if (transmission != null)
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_Transmission),
                    text = stringResource(transmission.labelId)
                )

            if (engineTransmissionLayout != null)
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_EngineTransmissionLayout),
                    text = stringResource(engineTransmissionLayout.labelId)
                )
        }
    }
}

/**
 * Shows where and when the car was built plus three yes-only flags. A false flag is treated like
 * null, so a car with only false flags and no place or date gets no section.
 */
@Composable
fun OriginalitySection(
    modifier: Modifier = Modifier,
    manufacturePlace: String?,
    manufactureDate: Date?,
    manufacturerCertificate: Boolean?,
    matchingNumbers: Boolean?,
    colorMatching: Boolean?
) {
    if (manufacturePlace != null || manufactureDate != null || manufacturerCertificate == true || matchingNumbers == true || colorMatching == true) {
        RoadsSection(
            title = stringResource(R.string.Car_Properties_Originality),
            modifier = modifier
        ) {
            if (manufacturePlace != null)
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_manufactorPlace),
                    text = manufacturePlace
                )

            if (manufactureDate != null) {
                // Only the year is shown, worked out in the device's default time zone as in
                // GeneralSection.
                val year = remember(manufactureDate) {
                    Calendar.getInstance().apply { time = manufactureDate }.get(Calendar.YEAR)
                }
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_manufactorDate),
                    text = year.toString()
                )
            }

            // Each flag row is shown only for true, and its text is always the localized "yes".
            if (manufacturerCertificate == true)
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_manufactorCertificate),
                    text = stringResource(R.string.General_Yes)
                )

            if (matchingNumbers == true)
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_matchingNumbers),
                    text = stringResource(R.string.General_Yes)
                )

            if (colorMatching == true)
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_matchingColors),
                    text = stringResource(R.string.General_Yes)
                )
        }
    }
}

/**
 * Shows body style, doors, seats, colors and steering side, and is left out when all six are null.
 * Seats are shown as a plain number and the colors as their raw strings, not as resources.
 */
@Composable
fun MiscellaneousSection(
    modifier: Modifier = Modifier,
    bodyStyle: CarBodyStyle?,
    numberOfDoors: CarNumberOfDoors?,
    numberOfSeats: Int?,
    colorExterior: String?,
    colorInterior: String?,
    steeringWheelPosition: CarSteeringWheelPosition?
) {
    if (bodyStyle != null || numberOfDoors != null || numberOfSeats != null || colorExterior != null || colorInterior != null || steeringWheelPosition != null) {
        RoadsSection(
            title = stringResource(R.string.Car_Properties_Section_Other),
            modifier = modifier
        ) {
            if (bodyStyle != null)
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_BodyStyle),
                    text = stringResource(bodyStyle.labelId)
                )

            if (numberOfDoors != null)
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_NumberOfDoors),
                    text = stringResource(numberOfDoors.labelId)
                )

            if (numberOfSeats != null)
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_NumberOfSeats),
                    text = numberOfSeats.toString()
                )

            if (colorExterior != null)
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_ColorExterior),
                    text = colorExterior
                )

            if (colorInterior != null)
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_ColorInterior),
                    text = colorInterior
                )

            if (steeringWheelPosition != null)
                RoadsSectionInfoField(
                    label = stringResource(R.string.Car_Properties_SteeringWheelPosition),
                    text = stringResource(steeringWheelPosition.labelId)
                )
        }
    }
}

/**
 * The value given to onLabelClick is matched against the label resource ids, so the dialog has to
 * pass back the id of the tapped label; any other value does nothing. Cancel is listed before
 * Confirm.
 */
@Composable
fun ConfirmCarDeleteDialog(
    onConfirmDeleteClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    val dialogItems = listOf(
        R.string.Car_ContextMenu_Delete_Cancel_Title,
        R.string.Car_ContextMenu_Delete_Confirm_Title
    )

    // Remembered on both callbacks, so a new click lambda is built only when the caller passes
    // different callbacks.
    val onClick = remember(
        onConfirmDeleteClick,
        onDismissRequest
    ) {
        { index: Int ->
            when (index) {
                R.string.Car_ContextMenu_Delete_Cancel_Title -> onDismissRequest()
                R.string.Car_ContextMenu_Delete_Confirm_Title -> onConfirmDeleteClick()
            }
        }
    }

    SimpleDialog(
        labels = dialogItems,
        onLabelClick = onClick,
        onDismissRequest = onDismissRequest
    )
}

/**
 * Same pattern as ConfirmCarDeleteDialog, but with Delete listed before Cancel and the general
 * labels in place of the car-specific ones.
 */
@Composable
fun ConfirmPictureDeleteDialog(
    onConfirmDeleteClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    val dialogItems = listOf(
        R.string.General_Delete,
        R.string.General_Cancel,
    )

    // A value that matches neither id is ignored, so only these two labels trigger an action.
    val onClick = remember(
        onConfirmDeleteClick,
        onDismissRequest
    ) {
        { index: Int ->
            when (index) {
                R.string.General_Cancel -> onDismissRequest()
                R.string.General_Delete -> onConfirmDeleteClick()
            }
        }
    }

    SimpleDialog(
        labels = dialogItems,
        onLabelClick = onClick,
        onDismissRequest = onDismissRequest
    )
}
