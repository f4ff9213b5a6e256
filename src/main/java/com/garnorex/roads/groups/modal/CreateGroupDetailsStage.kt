/*
 * Renders the scrollable details step of group creation. Each input reads its value from
 * GroupModalViewModel LiveData and sends every edit back through a view model method, so the view
 * model owns the form data. Only the custom tag being typed is held locally. When the published
 * validation errors change, an effect moves focus to the first field with an error or scrolls back
 * to the top. While the creation state reports isUploading, the text fields, image selector and
 * tag input are disabled.
 */
package com.garnorex.roads.groups.modal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.common.image.selection.ImageSelector
import com.garnorex.roads.common.modal.RoadsModalSection
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.OutlineButton
import com.garnorex.roads.common.ui.text.RoadsInputField
import com.garnorex.roads.groups.components.TagDeselectionView
import com.garnorex.roads.groups.components.TagSelectionView
import com.garnorex.roads.groups.elements.VisibilityDescriptionView
import com.garnorex.roads.groups.viewmodel.GroupCreationUiState
import com.garnorex.roads.groups.viewmodel.GroupModalViewModel

@Composable
fun CreateGroupDetailsStage(viewModel: GroupModalViewModel) {
    // Both fields start with an empty string until the LiveData emits, so the inputs never receive
    // null.
    val currentGroupName: String by viewModel.groupName.observeAsState("")
    val currentGroupDescription: String by viewModel.groupDescription.observeAsState("")
    // The half-typed custom tag is kept only here, and rememberSaveable keeps it across
    // recreation. It reaches the view model only when the keyboard's Done action fires.
    var customTagValue by rememberSaveable { mutableStateOf("") }
    // The value stays null until the view model publishes a paging source. While it is null, the
    // recommendation block further down is not composed at all.
    val recommendedTags = viewModel.recommendedTags
        .observeAsState(null)
        .value
        ?.collectAsLazyPagingItems()
    // The selected tags may be null, so they are replaced with an empty list when passed to
    // TagSelectionView.
    val selectedTags by viewModel.selectedTags.observeAsState(null)
    val customTags by viewModel.customTags.observeAsState(emptyList())
    val selectedImages by viewModel.selectedImages.observeAsState(emptyList())
    val locationName by viewModel.selectedLocationName.observeAsState(null)
    val groupCreationUiState by viewModel.groupCreationUiState.observeAsState(GroupCreationUiState())
    // Errors are keyed by CreateGroupInputLabel, and each value is shown directly as the matching
    // field's errorText.
    val validationErrors by viewModel.validationErrors.observeAsState(mapOf())
    val scrollState = rememberScrollState()

    // These requesters are attached to the name and description fields through focusRequester, and
    // the validation effect below calls them.
    val nameInputFocusRequester = FocusRequester()
    val descriptionInputFocusRequester = FocusRequester()

    // The Unit key runs the load once each time this stage enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadRecommendedTags() }
    // Focus the first field with an error, otherwise scroll back to the top
    LaunchedEffect(validationErrors) {
        // The branch order sets the priority between errors. If both NAME and DESCRIPTION are
        // present, only the name field gets focus. An empty map takes the else branch and scrolls
        // to the top.
        when {
            validationErrors.containsKey(CreateGroupInputLabel.NAME) -> {
                nameInputFocusRequester.requestFocus()
            }

            validationErrors.containsKey(CreateGroupInputLabel.DESCRIPTION) -> {
                descriptionInputFocusRequester.requestFocus()
            }

            else -> {
                scrollState.animateScrollTo(0)
            }
        }
    }

    Column(modifier = Modifier.verticalScroll(scrollState)) {
        // The visibility is read through value rather than observed, and it falls back to PUBLIC
        // while the LiveData holds null.
        VisibilityDescriptionView(
            visibility = viewModel.groupVisibility.value ?: Visibility.PUBLIC,
        )

        Spacer(Modifier.height(20.dp))

        RoadsModalSection(
            title = stringResource(R.string.Group_Create_Title_Title),
            description = stringResource(R.string.Group_Create_Title_Text),
        ) {
            // The hint string resource receives 5 as its format argument.
            RoadsInputField(
                value = currentGroupName,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(nameInputFocusRequester),
                hintText = stringResource(R.string.Group_Create_Title_Placeholder, 5),
                enabled = !groupCreationUiState.isUploading,
                onValueChange = { viewModel.setGroupName(it) },
                errorText = validationErrors[CreateGroupInputLabel.NAME],
            )
        }

        Spacer(Modifier.height(20.dp))

        RoadsModalSection(
            title = stringResource(R.string.Group_Create_Picture_Title),
            description = stringResource(R.string.Group_Create_Picture_Text),
        ) {
            // With multiSelect off and maxImages set to 1, at most one picture can be chosen. The
            // selector hands its whole current list to selectImages.
            ImageSelector(
                enabled = !groupCreationUiState.isUploading,
                multiSelect = false,
                maxImages = 1,
                selectedImages = selectedImages,
                onSelectedImagesChange = { images -> viewModel.selectImages(images) },
            )
        }

        Spacer(Modifier.height(20.dp))

        RoadsModalSection(
            title = stringResource(R.string.Group_Create_Description_Title),
            description = stringResource(R.string.Group_Create_Description_Text),
        ) {
            // Unlike the name field, this field is multi-line and at least 150 dp tall.
            RoadsInputField(
                value = currentGroupDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 150.dp)
                    .focusRequester(descriptionInputFocusRequester),
                hintText = stringResource(R.string.Group_Create_Description_Placeholder),
                singleLine = false,
                enabled = !groupCreationUiState.isUploading,
                onValueChange = { viewModel.setGroupDescription(it) },
                errorText = validationErrors[CreateGroupInputLabel.DESCRIPTION],
            )
        }

        Spacer(Modifier.height(20.dp))

        RoadsModalSection(
            title = stringResource(R.string.Group_Create_Tags_Title),
            description = stringResource(R.string.Group_Create_Tags_Text),
        ) {
            // The field is updated locally on each keystroke. On Done, the text is passed to
            // addCustomTag exactly as typed, even when it is empty, and the field is then cleared.
            RoadsInputField(
                value = customTagValue,
                modifier = Modifier.fillMaxWidth(),
                hintText = stringResource(R.string.Group_Create_Tags_Placeholder),
                singleLine = true,
                enabled = !groupCreationUiState.isUploading,
                onValueChange = { customTagValue = it },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        viewModel.addCustomTag(customTagValue)
                        customTagValue = ""
                    },
                ),
            )

            // The heading and chips appear only after recommended tags are available. Tapping a
            // chip toggles its selection in the view model.
            recommendedTags?.let {
                Spacer(Modifier.height(2.dp))
                Text(
                    text = stringResource(R.string.Group_Create_Tags_Recommendation_Title),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
                    style = RoadsByPorscheTheme.typography.footnoteBold,
                )
                TagSelectionView(
                    tags = it,
                    selectedTags = selectedTags ?: emptyList(),
                    onClick = { tag -> viewModel.toggleTagSelection(tag) },
                )
            }

            // The heading and removable chips are shown only when at least one custom tag exists.
            // Tapping a chip removes that tag.
            customTags?.let {
                if (it.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.Group_Create_Tags_Custom_Title),
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
                        style = RoadsByPorscheTheme.typography.footnoteBold,
                    )
                    TagDeselectionView(
                        tags = it,
                        onClick = { tag -> viewModel.removeCustomTag(tag) },
                    )
                }
            }
        }

        Spacer(Modifier.height(20.dp))

        RoadsModalSection(
            title = stringResource(R.string.Group_Create_Venue_Title),
            description = stringResource(R.string.Group_Create_Venue_Text),
        ) {
            // The placeholder is resolved here so it can be used as the fallback label when no
            // location has been chosen.
            val placeholder = stringResource(R.string.Group_Create_Venue_Placeholder)
            // The button label shows the chosen location name once one is set. Clicking it asks
            // the view model to switch to the location stage.
            OutlineButton(
                label = locationName ?: placeholder, modifier = Modifier
                    .height(60.dp)
                    .fillMaxWidth(),
                textStyle = RoadsByPorscheTheme.typography.titleButton,
                onClick = { viewModel.showLocationStage() },
            )
        }

        // A 60 dp spacer closes the column, leaving room below the venue button at the end of the
        // scroll.
        Spacer(Modifier.height(60.dp))
    }
}
