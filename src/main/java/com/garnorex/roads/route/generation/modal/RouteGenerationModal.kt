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
    val viewModel = hiltViewModel<RouteGenerationModalViewModel>()

    val uiState by viewModel.uiState.collectAsState()
    val savedRouteId by viewModel.savedRouteId.observeAsState()
    val selectedImages by viewModel.selectedImages.observeAsState(emptyList())
    val recommendedTitle by viewModel.recommendedTitle.observeAsState(null)
    val recommendedDescription by viewModel.recommendedDescription.observeAsState(null)
    val context = LocalContext.current

    val onSaveButtonClick: (RouteMetaData) -> Unit = { result ->
        val acceptProposalRequestDTO = result.run {
            AcceptRouteProposalRequestDTO(
                name = title,
                description = description,
                suggestedSeasons = selectedSeasons,
                publish = isPublic,
            )
        }

        if (routeProposalResponseId == null) {
            // With no proposal id nothing is saved, uiState never finishes, and the sheet stays
            // open.
            L.e { "routeProposalResponseId is null" }
        } else {
            viewModel.saveRoute(
                routeProposalResponseId,
                acceptProposalRequestDTO,
                context
            )
        }
    }

    val onGetRecommendedTextsClick: () -> Unit = {
        if (routeProposalResponseId != null) {
            viewModel.loadRecommendedTexts(routeProposalResponseId)
        }
    }

    // Log received recommendations
    LaunchedEffect(recommendedTitle, recommendedDescription) {
        L.i { "title: $recommendedTitle, description: $recommendedDescription" }
    }

    // Runs on every new uiState. onFinished gets the saved id before the sheet is dismissed.
    LaunchedEffect(uiState) {
        if (uiState.isFinished) {
            onFinished(savedRouteId)
            onDismissRequest()
        }
    }

    // Null recommendations become empty strings, so the fields start empty until texts are loaded.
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
    RoadsModalBottomSheet(
        modifier = modifier.fillMaxSize(),
        title = stringResource(R.string.RoutePublisher_NavigationBar_Save_Title),
        cancelText = stringResource(R.string.General_Cancel),
        onDismissRequest = onDismissRequest,
        sheetState = sheetState
    ) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()

        // Keyed on title, so when a new recommended title arrives any typed title is replaced. The
        // same holds for the description below.
        var selectedTitle by rememberSaveable(title) { mutableStateOf(title) }
        // Keyed on description, so a new recommendation overwrites the typed text. A null
        // recommendation reaches here as an empty string.
        var selectedDescription by rememberSaveable(description) { mutableStateOf(description) }
        // Changes only when imageSelection changes. It uses remember rather than rememberSaveable,
        // so it is not restored from saved state.
        val selectedImages by remember(imageSelection) {
            mutableStateOf(imageSelection ?: emptyList())
        }
        var selectedSeasons by rememberSaveable(seasonSelection) {
            mutableStateOf(seasonSelection ?: emptyList())
        }
        var selectedIsPublic by rememberSaveable(isPublic) { mutableStateOf(isPublic) }

        // Maps each invalid field to its error text. An empty map means no errors are shown. That
        // is also the condition for revalidating on every edit.
        val status = rememberSaveable { mutableStateOf(mapOf<FormInput, String>()) }

        // True until recommended texts have been requested once
        var isInitialTextRequest by remember { mutableStateOf(true) }
        // Recomputed whenever either key changes. Generating takes priority, so the loading label
        // shows even on the first request.
        val aiText = remember(isInitialTextRequest, isGeneratingTexts) {
            mutableIntStateOf(
                when {
                    isGeneratingTexts -> R.string.RoutePublisher_Button_GenerateTexts_Loading
                    isInitialTextRequest -> R.string.RoutePublisher_Button_GenerateTexts
                    else -> R.string.RoutePublisher_Button_GenerateTexts_Reload
                }
            )
        }

        val context = LocalContext.current

        // Bounds are inclusive and counted in UTF-16 chars. A 4-char title is too short, 5 to 100
        // chars pass, and 101 is too long. Descriptions allow 5 to 1000.
        val minTextLength = 5
        val maxTitleLength = 100
        val maxDescriptionLength = 1000

        // Validates title and description, stores the errors and returns whether the input is valid
        val checkInput = {
            status.value = mutableMapOf<FormInput, String>().let { statusMap ->
                if (selectedTitle.isEmpty()) {
                    statusMap += FormInput.Title to context.getString(R.string.RoutePublisher_Title_Error_NoTitleIsFilled)
                } else if (selectedTitle.length < minTextLength) {
                    statusMap += FormInput.Title to context.getString(
                        R.string.RoutePublisher_Title_Error_TitleIsTooShort,
                        selectedTitle.length
                    )
                } else if (selectedTitle.length > maxTitleLength) {
                    statusMap += FormInput.Title to context.getString(
                        R.string.RoutePublisher_Title_Error_TitleIsTooLong,
                        selectedTitle.length
                    )
                }

                // Checked independently of the title, so both fields can show an error after one
                // save attempt.
                if (selectedDescription.isEmpty()) {
                    statusMap += FormInput.Description to context.getString(R.string.RoutePublisher_Description_Error_NoDescriptionIsFilled)
                } else if (selectedDescription.length < minTextLength) {
                    statusMap += FormInput.Description to context.getString(
                        R.string.RoutePublisher_Description_Error_DescriptionIsTooShort,
                        selectedDescription.length
                    )
                } else if (selectedDescription.length > maxDescriptionLength) {
                    statusMap += FormInput.Description to context.getString(
                        R.string.RoutePublisher_Description_Error_DescriptionIsTooLong,
                        selectedDescription.length
                    )
                }
                statusMap
            }

            status.value.isEmpty()
        }

        val onSaveButtonClick: () -> Unit = {
            if (checkInput() && selectedImages.isNotEmpty()) {
                onSaveClick(
                    RouteMetaData(
                        title = selectedTitle,
                        description = selectedDescription,
                        selectedImages = selectedImages,
                        selectedSeasons = selectedSeasons,
                        isPublic = selectedIsPublic,
                    )
                )
            } else {
                // Any failed save scrolls to the top, where the title and description errors are
                // shown.
                coroutineScope.launch { scrollState.animateScrollTo(0) }
            }
        }

        // Revalidate while errors are shown
        LaunchedEffect(selectedTitle, selectedDescription) {
            // Validation only reruns while errors are visible. Before the first failed save,
            // typing never shows errors; after it, errors clear as soon as the text becomes valid.
            if (status.value.isNotEmpty()) {
                checkInput()
            }
        }

        // Once any generation has started, the idle label becomes the reload text for the rest of
        // this sheet's life.
        LaunchedEffect(isGeneratingTexts) {
            if (isGeneratingTexts) {
                isInitialTextRequest = false
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Crossfades between the three label resource ids when aiText changes.
            Crossfade(
                targetState = aiText.intValue,
                label = "RouteSaveModal.aiLabelCrossfade",
            ) {
                // Disabled during generation, so no second request starts while one is running.
                TextButton(
                    onClick = onGetRecommendedTextsClick,
                    enabled = !isGeneratingTexts,
                ) {
                    // it is the string resource id chosen by aiText.
                    Text(stringResource(it))
                }
            }

            // Title *
            RoadsModalSection(
                title = stringResource(R.string.RoutePublisher_Title_Title),
                subtitle = stringResource(R.string.RoutePublisher_Title_Description),
                content = {
                    OutlinedTextField(
                        value = selectedTitle,
                        onValueChange = { selectedTitle = it },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isLoading,
                        isError = status.value.containsKey(FormInput.Title),
                        supportingText = { status.value[FormInput.Title]?.let { Text(it) } },
                    )
                }
            )

            // Description *
            RoadsModalSection(
                title = stringResource(R.string.RoutePublisher_Description_Title),
                subtitle = stringResource(R.string.RoutePublisher_Description_Description),
                content = {
                    OutlinedTextField(
                        value = selectedDescription,
                        onValueChange = { selectedDescription = it },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isLoading,
                        isError = status.value.containsKey(FormInput.Description),
                        supportingText = { status.value[FormInput.Description]?.let { Text(it) } },
                    )
                }
            )

            // Image *
            RoadsModalSection(
                title = stringResource(R.string.RoutePublisher_Image_Title),
                subtitle = stringResource(R.string.RoutePublisher_Image_Description),
                content = {
                    Text("${selectedImages.size}")
                }
            )

            // Season *
            RoadsModalSection(
                title = stringResource(R.string.RoutePublisher_Season_Title),
                subtitle = stringResource(R.string.RoutePublisher_Season_Subtitle),
                content = {
                    Row {
                        // One chip per RouteSeason constant, in declaration order.
                        RouteSeason.values().forEach { season ->
                            FilterChip(
                                selected = season in selectedSeasons,
                                onClick = {
                                    selectedSeasons = if (season in selectedSeasons) {
                                        // A season is only added when absent, so the list never
                                        // holds duplicates. Removing drops its single entry.
                                        selectedSeasons - season
                                    } else {
                                        // Appends, so the list keeps the order in which seasons
                                        // were picked.
                                        selectedSeasons + season
                                    }
                                },
                                label = { Text(season.name) },
                            )
                        }
                    }
                }
            )

            // Publish
            RoadsModalSection(
                title = stringResource(R.string.RoutePublisher_Publish_Title)
            ) {
                Switch(
                    checked = selectedIsPublic,
                    onCheckedChange = { selectedIsPublic = it },
                    enabled = !isLoading,
                )
            }

            // Animates when the visibility switch toggles. The button text is the same in both
            // states.
            Crossfade(
                targetState = selectedIsPublic,
                label = "RouteGenerationModal.saveButtonCrossfade"
            ) {
                Button(
                    onClick = onSaveButtonClick,
                    enabled = !isLoading,
                ) {
                    Text(stringResource(R.string.RoutePublisher_NavigationBar_Save_Title))
                }
            }
        }
    }
}
