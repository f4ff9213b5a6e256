/*
 * Lets the user set a home region during onboarding, either by typing an address and picking a
 * suggestion or by taking the device's current position, and then confirming it. Each keystroke
 * asks the view model for suggestions. Both a picked suggestion and a location fix go to
 * updateLocation, and the address the view model then publishes is written back into the field and
 * drops focus. The upper area crossfades between the suggestion list and an illustration with a
 * title. The confirm button hands the stored center and exact locations to the caller.
 */
package com.garnorex.roads.start.onboarding.stage.location

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.common.location.Location
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.OutlineButton
import com.garnorex.roads.common.ui.button.WhiteButton
import com.garnorex.roads.common.ui.search.SearchSuggestionItem
import com.garnorex.roads.common.ui.text.OnboardingInputField
import com.garnorex.roads.common.util.DialogUtil
import com.garnorex.roads.common.util.LocationUtil

/**
 * The callback receives whatever the view model holds when the confirm button is pressed; both
 * arguments are nullable, so the caller must handle a missing current location.
 */
@Composable
fun LocationStage(
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onLocationSet: (center: Location?, current: Location?) -> Unit
) {
    val locationViewModel: LocationViewModel = hiltViewModel()

    // The LiveData-backed states read null until the view model posts a value, so every read below
    // falls back for null; uiState is collected as a flow and always has a value.
    val suggestions = locationViewModel.suggestions.observeAsState()
    val address = locationViewModel.address.observeAsState()
    val centerLocation = locationViewModel.centerLocation.observeAsState()
    val currentLocation = locationViewModel.exactLocation.observeAsState()
    val uiState = locationViewModel.uiState.collectAsState()

    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Kept in sync by onFocusChanged on the input field, and read by showSuggestions to decide
    // what the upper area shows.
    var inputHasFocus by remember { mutableStateOf(false) }

    // Suggestions are only shown while the input is focused and there is something to show
    val showSuggestions = remember(inputHasFocus, suggestions.value?.size) {
        // For example, a focused field with 3 suggestions gives true, while a focused field with a
        // null or empty list, or an unfocused field, gives false.
        inputHasFocus && (suggestions.value?.size ?: 0) > 0
    }

    // The language of the primary locale is sent with every suggestion request and every
    // coordinate lookup.
    val locale = LocalContext.current.resources.configuration.locales[0]

    // Keyed on context, so the same client is reused across recompositions.
    val locationProvider = remember(context) {
        LocationServices.getFusedLocationProviderClient(context)
    }

    // Local text state; the effect keyed on address overwrites it whenever a resolved address
    // arrives.
    var inputValue by remember { mutableStateOf("") }

    // Updates the field first, then requests suggestions for the new text on every change,
    // including the empty string sent by the clear button.
    val onInputChanged: (String) -> Unit = { newValue ->
        inputValue = newValue

        locationViewModel.getSuggestions(newValue, locale.language)
    }

    // Requests one high-accuracy fix with no cancellation token. A non-null result is sent as
    // latitude, longitude and language so the view model can resolve it, and a null result is
    // passed to handleNoLocation.
    val onLocationPermissionGranted: () -> Unit = {
        locationProvider.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnSuccessListener { location ->
                if (location != null) {
                    locationViewModel.updateLocation(
                        location.latitude,
                        location.longitude,
                        locale.language
                    )
                } else {
                    LocationUtil.handleNoLocation(context)
                }
            }
    }

    // Only coarse location is requested. A grant fetches the position at once, and a denial shows
    // an alert explaining why the region is needed.
    val coarseLocationPermissionRequestLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                onLocationPermissionGranted()
            } else {
                DialogUtil.showAlert(
                    context,
                    R.string.LocationPermission_Generic_Title,
                    R.string.LocationPermission_Purpose_UserRegion_Text
                )
            }
        }

    // Runs on first composition and whenever the address changes. Forcing focus off hides the
    // suggestions, because showSuggestions needs focus. A null address, as at startup, resets the
    // field to empty.
    LaunchedEffect(address.value) {
        focusManager.clearFocus(force = true)

        inputValue = address.value ?: ""
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.padding(paddingValues)
    ) {
        // The weights in this column are 10.2, 0.67, 4.67 and 0.5, so this area gets about 10.2 /
        // 16.04 ≈ 64% of the height left after the fixed-size children.
        Crossfade(
            targetState = showSuggestions,
            modifier = Modifier.weight(10.2F),
            label = "LocationStage.suggestionsCrossfade"
        ) { visible ->
            if (visible && !suggestions.value.isNullOrEmpty()) {
                suggestions.value?.let { suggestionList ->
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Aligned to the bottom so the list sits directly above the input field,
                        // and any empty space stays at the top.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomStart)
                                .background(
                                    Color.White.copy(alpha = 0.1f),
                                    shape = RoundedCornerShape(10.dp)
                                ),
                            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                        ) {
                            // Every row but the last gets a divider: with 3 items, indices 0 and 1
                            // show one and index 2 does not. The typed text is passed as the
                            // highlight.
                            itemsIndexed(suggestionList) { index, item ->
                                SearchSuggestionItem(
                                    highlight = inputValue,
                                    label = item.fullAddress,
                                    showDivider = index < suggestionList.size - 1,
                                    color = Color.White,
                                    onClick = {
                                        locationViewModel.updateLocation(item)
                                    }
                                )
                            }
                        }
                    }
                }
            } else {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The three equal-weight spacers split the free height evenly above the icon,
                    // between icon and title, and below the title.
                    Spacer(modifier = Modifier.weight(1F))

                    Icon(
                        painterResource(R.drawable.ic_onboarding_location),
                        contentDescription = "",
                        tint = Color.Unspecified
                    )

                    Spacer(modifier = Modifier.weight(1F))

                    Text(
                        text = stringResource(R.string.Onboarding_V2_Location_Title),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = RoadsByPorscheTheme.typography.title2Regular
                    )

                    Spacer(modifier = Modifier.weight(1F))
                }
            }
        }

        LocationInput(
            value = inputValue,
            onValueChange = onInputChanged,
            onDone = { focusManager.clearFocus(force = true) },
            isLoading = uiState.value.isLoading,
            trailingIcon = if (inputValue.isNotEmpty()) {
                // The clear icon is only supplied while there is text, so an empty field shows no
                // trailing icon.
                @Composable {
                    ClearButton(
                        onClick = {
                            onInputChanged("")

                            locationViewModel.clearLocation()
                        }
                    )
                }
            } else null,
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged { inputHasFocus = it.hasFocus }
        )

        Spacer(modifier = Modifier.weight(0.67F))

        // If PermissionsManager reports location permission already granted, the fix is fetched
        // directly; otherwise the coarse permission prompt is launched and its result decides the
        // next step.
        CurrentLocationButton(
            onClick = {
                if (PermissionsManager.areLocationPermissionsGranted(context)) {
                    onLocationPermissionGranted()
                } else {
                    coarseLocationPermissionRequestLauncher.launch(
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                }
            }
        )

        Spacer(modifier = Modifier.weight(4.67F))

        Text(
            text = stringResource(R.string.Onboarding_V2_Location_Info_Title),
            color = Color.White.copy(alpha = 0.5f),
            style = RoadsByPorscheTheme.typography.caption1,
        )

        Spacer(modifier = Modifier.weight(0.5F))

        // Keyed on the State holders rather than their values; the lambda reads .value when
        // clicked, so it always passes the latest locations.
        val onSetClick = remember(onLocationSet, centerLocation, currentLocation) {
            {
                onLocationSet(centerLocation.value, currentLocation.value)
            }
        }

        // Stays inactive until both a center location and a resolved address exist, for example
        // after a suggestion is picked and its address arrives.
        WhiteButton(
            title = stringResource(R.string.Onboarding_V2_Location_Button_Title),
            modifier = Modifier.padding(bottom = 24.dp),
            onClick = onSetClick,
            active = centerLocation.value != null && address.value != null
        )
    }
}

/**
 * Clipping before clickable keeps the touch ripple inside the circle.
 */
@Composable
fun ClearButton(onClick: () -> Unit = {}) {
    Icon(
        painter = painterResource(R.drawable.ic_close_30),
        contentDescription = "",
        tint = Color.White.copy(alpha = 0.5f),
        modifier = Modifier
            .clip(CircleShape)
            .clickable(enabled = true, onClick = onClick)
    )
}

/**
 * Places the field title above the input with 5dp between them and passes loading state and the
 * optional trailing icon through to the input field.
 */
@Composable
fun LocationInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onDone: () -> Unit,
    isLoading: Boolean = false,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.Onboarding_V2_Location_TextField_Title),
            color = Color.White,
            style = RoadsByPorscheTheme.typography.subHeadline
        )

        // Runs the caller's onDone first and then the standard Done action, so the caller clears
        // focus before the default behaviour runs.
        val keyboardActions = remember(onDone) {
            KeyboardActions(
                onDone = {
                    onDone()

                    defaultKeyboardAction(ImeAction.Done)
                }
            )
        }

        OnboardingInputField(
            value = value,
            onValueChange = onValueChange,
            hintText = stringResource(R.string.Onboarding_V2_Location_TextField_Placeholder),
            isLoading = isLoading,
            trailingIcon = trailingIcon,
            keyboardActions = keyboardActions
        )
    }
}

/**
 * Full width, at least 50dp tall, with a location pin icon before the label; the click is passed
 * through unchanged.
 */
@Composable
fun CurrentLocationButton(onClick: () -> Unit = {}) {
    OutlineButton(
        label = stringResource(R.string.Dashboard_LocationSelection_CurrentLocation_Title),
        color = Color.White,
        iconLeft = {
            Icon(
                Icons.Default.LocationOn,
                contentDescription = null
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 50.dp),
        onClick = onClick
    )
}
