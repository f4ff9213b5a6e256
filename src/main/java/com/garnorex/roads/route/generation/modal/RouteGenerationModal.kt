/*
 * Shows a full-height bottom sheet where the user names, describes, illustrates and optionally
 * publishes a route built from a route proposal. RouteGenerationModal reads state from a Hilt view
 * model, turns the sheet's result into an accept-proposal request and sends it to the view model.
 * It closes itself once the view model reports that the work is finished. RouteSaveModal holds the
 * editable copies of each field, checks title and description through RouteInputChecker and sends
 * the collected values out through onSaveClick. Recommended texts go back into the sheet as new
 * initial values.
 */
package com.garnorex.roads.route.generation.modal

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.R
import com.garnorex.roads.backend.route.model.RouteSeason
import com.garnorex.roads.backend.route.model.request.AcceptRouteProposalRequestDTO
import com.garnorex.roads.common.image.selection.SelectedImageData
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.common.modal.RoadsModalSection
import com.garnorex.roads.common.ui.FormInput
import kotlinx.coroutines.launch

/**
 * This component represents a bottom sheet modal for creating a route.
 *
 * @param sheetState The state object for managing the behavior of the bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RouteGenerationModal(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    routeProposalResponseId: String?,
    onDismissRequest: () -> Unit,
    onFinished: (String?) -> Unit,
) {
    // The view model is obtained through Hilt, so saving and text-generation state live outside
    // this composable and are not reset when it recomposes.
    val viewModel = hiltViewModel<RouteGenerationModalViewModel>()

    // uiState is collected as a flow, while the remaining values are LiveData observed as state.
    // savedRouteId has no initial value, so it is null until the view model posts one.
    val uiState by viewModel.uiState.collectAsState()
    val savedRouteId by viewModel.savedRouteId.observeAsState()
    val selectedImages by viewModel.selectedImages.observeAsState(emptyList())
    // Both recommendations start as null and are turned into empty strings before they reach the
    // sheet.
    val recommendedTitle by viewModel.recommendedTitle.observeAsState(null)
    val recommendedDescription by viewModel.recommendedDescription.observeAsState(null)
    val context = LocalContext.current

    val onSaveButtonClick: (RouteMetaData) -> Unit = { result ->
        val acceptProposalRequestDTO = result.run {
            // Maps the sheet's result onto the request: title becomes name, selectedSeasons
            // becomes suggestedSeasons and isPublic becomes publish.
            AcceptRouteProposalRequestDTO(
                name = title,
                description = description,
                suggestedSeasons = selectedSeasons,
                publish = isPublic,
            )
        }

        if (routeProposalResponseId == null) {
            // Without a proposal id the view model is never called, so this click only writes an
            // error to the log.
            L.e { "routeProposalResponseId is null" }
        } else {
            // The Android context is passed along with the id and request, so the view model gets
            // everything the save needs from this call.
            viewModel.saveRoute(
                routeProposalResponseId,
                acceptProposalRequestDTO,
                context
            )
        }
    }

    // The button does nothing when there is no proposal id, and nothing is logged in that case.
    val onGetRecommendedTextsClick: () -> Unit = {
        if (routeProposalResponseId != null) {
            viewModel.loadRecommendedTexts(routeProposalResponseId)
        }
    }

    // Log received recommendations
    LaunchedEffect(recommendedTitle, recommendedDescription) {
        // Runs on first composition, so the two null starting values are logged once, and runs
        // again whenever either recommendation changes.
        L.i { "title: $recommendedTitle, description: $recommendedDescription" }
    }

    // Keyed on the whole state object, so it runs again for every new state, but it acts only when
    // isFinished is true.
    LaunchedEffect(uiState) {
        if (uiState.isFinished) {
            // onFinished runs before the dismiss request, so the caller gets the saved id (null if
            // none was posted) while the sheet is still shown.
            onFinished(savedRouteId)
            onDismissRequest()
        }
    }

    // seasonSelection and isPublic are not passed, so the sheet starts with no season preset and
    // publishing switched off.
    RouteSaveModal(
        modifier = modifier,
        sheetState = sheetState,
        title = recommendedTitle.orEmpty(),
        description = recommendedDescription.orEmpty(),
        imageSelection = selectedImages,
        isLoading = uiState.isUploading,
        isGeneratingTexts = uiState.isGeneratingTexts,
        onSelectedImagesChange = { viewModel.selectImages(it) },
        onDismissRequest = onDismissRequest,
        onGetRecommendedTextsClick = onGetRecommendedTextsClick,
        onSaveClick = onSaveButtonClick,
    )
}

/*
* Bottom sheet for editing title, description, images, seasons and visibility of a route before saving
*/
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RouteSaveModal(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    title: String = "",
    description: String = "",
    imageSelection: List<SelectedImageData>? = null,
    seasonSelection: List<RouteSeason>? = null,
    isPublic: Boolean = false,
    isLoading: Boolean = false,
    isGeneratingTexts: Boolean = false,
    onSelectedImagesChange: (List<SelectedImageData>) -> Unit = {},
    onDismissRequest: () -> Unit,
    onGetRecommendedTextsClick: () -> Unit = {},
    onSaveClick: (RouteMetaData) -> Unit = {},
) {
    // The title comes from a string resource and the left action is labelled Cancel. That action
    // and outside dismissal both go to onDismissRequest.
    RoadsModalBottomSheet(
        modifier = modifier.fillMaxSize(),
        title = stringResource(R.string.RoutePublisher_NavigationBar_Save_Title),
        leftLabel = stringResource(R.string.General_Cancel),
        onDismissRequest = onDismissRequest,
        sheetState = sheetState
    ) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current

        // These values are keyed on their initial inputs. When a new recommended title or
        // description arrives, the saved state is thrown away and the factory runs again, which
        // replaces any text the user typed. Otherwise the values survive configuration changes.
        val selectedTitle = rememberSaveable(title, init = TitleStateFactory(title))
        val selectedDescription = rememberSaveable(description, init = DescriptionStateFactory(description))
        // The images use plain remember, so unlike the fields around them they are not restored
        // after the activity is recreated. They reset whenever imageSelection changes.
        val selectedImages = remember(imageSelection) { mutableStateOf(imageSelection ?: emptyList()) }
        val selectedSeasons = rememberSaveable(seasonSelection, init = SeasonsStateFactory(seasonSelection))
        val isMadePublic = rememberSaveable(isPublic, init = IsMadePublicStateFactory(isPublic))

        // Errors are not saveable, so any shown validation messages start over after the activity
        // is recreated.
        val errors = remember(calculation = ErrorsStateFactory)

        // True until recommended texts have been requested once
        val firstTime = remember { mutableStateOf(true) }
        // Generating takes priority, so the loading label shows even on the first request.
        val getTextsTitle = when {
            // Example: before any request the default label shows. While a request runs, the
            // loading label wins even if firstTime is still true. Once firstTime is false and no
            // request runs, the reload label shows.
            isGeneratingTexts -> R.string.RoutePublisher_Button_GenerateTexts_Loading
            firstTime.value -> R.string.RoutePublisher_Button_GenerateTexts
            else -> R.string.RoutePublisher_Button_GenerateTexts_Reload
        }

        // Titles have 5 to 100 chars, descriptions at most 1000.
        val checkInput = RouteInputChecker(
            minTitleChars = 5,
            localContext = context,
            maxTitleChars = 100,
            maxDescriptionChars = 1000,
            selectedTitle = selectedTitle,
            selectedDescription = selectedDescription,
            errors = errors,
        )
        // Groups the checker, the outer save callback, the coroutine scope, the scroll state and
        // every field holder into one handler, which the save button at the bottom receives.
        val onSaveButtonClick = SaveButtonClickHandler(
            checkInput = checkInput,
            onSaveClick = onSaveClick,
            scope = coroutineScope,
            selectedTitle = selectedTitle,
            selectedDescription = selectedDescription,
            selectedImages = selectedImages,
            selectedSeasons = selectedSeasons,
            isMadePublic = isMadePublic,
            scrollState = scrollState,
        )

        // Revalidate while errors are shown
        LaunchedEffect(selectedTitle.value, selectedDescription.value) {
            // Calling the returned object with () runs the check. Each edit to either field
            // relaunches this effect and cancels the previous run. The effect also runs once on
            // first composition.
            RouteSaveErrorCheck(checkInput, errors)()
        }
        LaunchedEffect(isGeneratingTexts) {
            // Relaunches each time isGeneratingTexts changes and hands the current value together
            // with the firstTime holder to the reset logic.
            RouteSaveFirstTimeReset(isGeneratingTexts, firstTime)()
        }

        // The whole form scrolls as one column, with a 30 dp gap between sections. The scroll
        // state is the same one given to the save handler.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The helper is built with the busy flag and the callback, and is then called with the
            // label resource chosen above.
            RouteSaveGetTextsButton(isGeneratingTexts, onGetRecommendedTextsClick)(getTextsTitle)

            // Title *
            RoadsModalSection(
                title = stringResource(R.string.RoutePublisher_Title_Title),
                description = stringResource(R.string.RoutePublisher_Title_Description),
                content = { RouteSaveTitleField(isLoading, selectedTitle, errors)() }
            )

            // Description *
            RoadsModalSection(
                title = stringResource(R.string.RoutePublisher_Description_Title),
                description = stringResource(R.string.RoutePublisher_Description_Description),
                content = { RouteSaveDescriptionField(isLoading, selectedDescription, errors)() }
            )

            // Image *
            RoadsModalSection(
                title = stringResource(R.string.RoutePublisher_Image_Title),
                description = stringResource(R.string.RoutePublisher_Image_Description),
                content = { RouteSaveImageSelector(isLoading, onSelectedImagesChange, selectedImages)() }
            )

            // Season *
            RoadsModalSection(
                title = stringResource(R.string.RoutePublisher_Season_Title),
                description = stringResource(R.string.RoutePublisher_Season_Subtitle),
                content = { SeasonSelectionContent(selectedSeasons)() }
            )

            // Publish
            RoadsModalSection(
                title = stringResource(R.string.RoutePublisher_Publish_Title),
                content = { PublishSwitchContent(isLoading, isMadePublic)() }
            )

            // Animates between the publish and the save label when the switch toggles.
            Crossfade(
                targetState = isMadePublic.value,
                label = "RouteGenerationModal.saveButtonCrossfade",
                content = { PublishButtonContent(onSaveButtonClick, isLoading)(it) }
            )
        }
    }
}
