/*
 * Shows a full-screen bottom sheet where the user searches for a place or route, picks a history
 * entry, or uses the device's current location. Typed text is debounced and then sent to
 * LocationSearchViewModel for suggestions. Every kind of pick goes through the view model's
 * selectLocation or selectRoute. The view model then publishes selectedLocation or selectedRoute,
 * which this screen observes. A non-null selection is handed to the caller's callback, and the
 * sheet then hides and dismisses itself. History loads once when the sheet enters composition, and
 * the view model's clear runs when it leaves.
 */
package com.garnorex.roads.location

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.garnorex.roads.R
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.common.util.DialogUtil
import com.garnorex.roads.common.util.LocationUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun LocationSearchModal(
    tag: SearchHistoryItemTag,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    currentLocation: Location? = null,
    includeRoutes: Boolean = false,
    onDismissRequest: () -> Unit = {},
    onLocationSelect: (Location) -> Unit = {},
    onRouteSelect: (String) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The first configured locale; only its language code is passed to the history and suggestion
    // queries.
    val locale = context.resources.configuration.locales[0]
    // Keyed on context, so the location client is created again only when the context changes.
    val fusedLocationClient = remember(context) {
        LocationServices.getFusedLocationProviderClient(context)
    }
    // Search text. An empty string shows the history view, and each change restarts the debounce
    // effect below.
    var value by remember { mutableStateOf("") }

    val viewModel: LocationSearchViewModel = hiltViewModel()
    // A null initial value keeps the selection effects below from firing until the view model
    // publishes a selection.
    val selectedLocation = viewModel.selectedLocation.observeAsState(initial = null)
    val selectedRoute = viewModel.selectedRouteId.observeAsState(initial = null)
    val history = viewModel.history.observeAsState(initial = null)
    val suggestions = viewModel.suggestions.observeAsState(initial = null)

    // Hides the sheet in a coroutine and calls onDismissRequest once that job completes. The
    // trailing Unit makes the lambda return Unit instead of the completion handle.
    val onCloseClick = {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            onDismissRequest()
        }
        Unit
    }

    // Each cast assumes that type matches the container subclass, LOCATION for the location
    // container and ROUTE for the route container. Any other type is ignored.
    val onSuggestionClick = { it: SearchSuggestionContainer ->
        when (it.type) {
            SearchType.LOCATION -> {
                val location =
                    (it as LocationSearchSuggestionContainer).content
                viewModel.selectLocation(location, tag)
            }

            SearchType.ROUTE -> {
                val routeId =
                    (it as RouteSearchSuggestionContainer).content
                viewModel.selectRoute(routeId, tag)
            }

            else -> {}
        }

        Unit
    }
    // mapboxId is null when the coordinates come from the device instead of a search result.
    val onLocationSelected = { latitude: Double,
                               longitude: Double,
                               mapboxId: String? ->
        viewModel.selectLocation(latitude, longitude, tag, mapboxId)
    }
    // Adapts a history entry's Point by reading latitude() and longitude() explicitly, so the
    // order of the arguments is correct.
    val onLocationHistoryItemClick = remember(onLocationSelected) {
        { mapboxId: String, coordinate: Point ->
            onLocationSelected(
                coordinate.latitude(),
                coordinate.longitude(),
                mapboxId
            )
        }
    }
    val onRouteHistoryItemClick = { id: String, name: String ->
        viewModel.selectRoute(id, name, tag)

        Unit
    }
    val onDeleteHistoryClick = {
        viewModel.deleteHistory(tag)
        Unit
    }

    // Requests a single balanced-power fix with no cancellation token. A successful but null
    // result is passed to LocationUtil.handleNoLocation instead of selecting anything.
    val onLocationPermissionGranted = {
        fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            null
        )
            .addOnSuccessListener { location ->
                location?.let {
                    onLocationSelected(location.latitude, location.longitude, null)
                } ?: LocationUtil.handleNoLocation(context)
            }
    }
    // Only coarse location is requested. A denial shows an alert explaining why the address is
    // needed.
    val coarseLocationPermissionRequestLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                onLocationPermissionGranted()
            } else {
                DialogUtil.showAlert(
                    context,
                    R.string.LocationPermission_Generic_Title,
                    R.string.LocationPermission_Purpose_UserAddress_Text,
                )
            }
        }
    // If the permission check passes, the location is fetched at once; otherwise the coarse
    // permission prompt is launched first.
    val onRequestCurrentLocationClick: () -> Unit = {
        if (PermissionsManager.areLocationPermissionsGranted(context)) {
            onLocationPermissionGranted()
        } else {
            coarseLocationPermissionRequestLauncher.launch(
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }

    // The Unit key means history loads once each time the sheet enters composition.
    LaunchedEffect(key1 = Unit) {
        viewModel.loadHistory(locale.language, tag)
    }
    // Keyed on the selection, so each new non-null value fires once. The caller is notified before
    // the sheet starts closing.
    LaunchedEffect(key1 = selectedLocation.value) {
        selectedLocation.value?.let {
            onLocationSelect(it)
            onCloseClick()
        }
    }
    LaunchedEffect(key1 = selectedRoute.value) {
        selectedRoute.value?.let {
            onRouteSelect(it)
            onCloseClick()
        }
    }
    // Each keystroke cancels the previous effect while it waits, so typing "a" then "ab" within a
    // second sends one query for "ab". The query also runs once with the empty string one second
    // after the sheet opens.
    LaunchedEffect(key1 = value) {
        // Debounce typing before querying suggestions
        delay(1000)

        viewModel.getSuggestions(value, locale.language, tag, currentLocation, includeRoutes)
    }

    // The view model's clear is called when the sheet leaves composition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            viewModel.clear()
        }
    }

    // The back label closes through onCloseClick, which hides the sheet before dismissing it. The
    // sheet's own dismiss request goes straight to onDismissRequest.
    RoadsModalBottomSheet(
        modifier = modifier.fillMaxSize(),
        title = stringResource(R.string.RouteGenerator_Request_LocationSearch_Title),
        leftLabel = stringResource(R.string.General_Back),
        onLeftLabelClick = onCloseClick,
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
    ) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                SearchInputField(
                    value = value,
                    onValueChange = {
                        value = it
                    },
                    placeholder = stringResource(R.string.Dashboard_Banner_LocationSearch_TextField_Placeholder),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                )

                // Crossfades between the history view when the text is empty and the suggestion
                // list otherwise. The typed text is passed as the highlight for the suggestions.
                Crossfade(targetState = value.isEmpty()) { isValueEmpty ->
                    if (isValueEmpty) {
                        LocationSearchEmptyView(
                            history = history.value,
                            onLocationHistoryItemClick = onLocationHistoryItemClick,
                            onRouteHistoryItemClick = onRouteHistoryItemClick,
                            onDeleteHistoryClick = onDeleteHistoryClick,
                            onRequestCurrentLocationClick = onRequestCurrentLocationClick,
                        )
                    } else {
                        LocationSearchFilledView(
                            highlight = value,
                            suggestions = suggestions.value,
                            onSuggestionClick = onSuggestionClick
                        )
                    }
                }
            }
        }
    }
}
