/*
 * Renders a location-picking step of group creation. A search field drives a
 * LocationSearchViewModel, and any location that view model reports as selected is forwarded to
 * the GroupModalViewModel. An empty query shows search history and a current-location action. A
 * non-empty query shows suggestions fetched after a one-second pause in typing. Suggestion taps,
 * history taps and the device-location path all call selectLocation or selectRoute tagged
 * DASHBOARD, and the selectedLocation observer then pushes the result outward.
 */
package com.garnorex.roads.groups.modal

import android.location.Location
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Point
import com.garnorex.roads.R
import com.garnorex.roads.common.util.DialogUtil
import com.garnorex.roads.common.util.LocationUtil
import com.garnorex.roads.groups.viewmodel.GroupModalViewModel
import com.garnorex.roads.location.LocationSearchEmptyView
import com.garnorex.roads.location.LocationSearchFilledView
import com.garnorex.roads.location.LocationSearchSuggestionContainer
import com.garnorex.roads.location.LocationSearchViewModel
import com.garnorex.roads.location.RouteSearchSuggestionContainer
import com.garnorex.roads.location.SearchHistoryItemTag
import com.garnorex.roads.location.SearchInputField
import com.garnorex.roads.location.SearchSuggestionContainer
import com.garnorex.roads.location.SearchType

import kotlinx.coroutines.delay

@Composable
fun CreateGroupLocationStage(
    viewModel: GroupModalViewModel,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Uses the language of the first configured locale, and passes the same value to history
    // loading and suggestion queries.
    val language = context.resources.configuration.locales[0].language
    // Keyed on context, so the fused location client is created again only when the context
    // changes, not on every recomposition.
    val mapboxFusedLocationProviderClient = remember(context) {
        LocationServices.getFusedLocationProviderClient(context)
    }

    var searchValue by remember { mutableStateOf("") }

    // hiltViewModel scopes this instance to the nearest ViewModelStoreOwner, so its state survives
    // recompositions of this stage.
    val locationSearchViewModel: LocationSearchViewModel = hiltViewModel()
    val selectedLocation by locationSearchViewModel.selectedLocation.observeAsState()
    val history by locationSearchViewModel.history.observeAsState()
    val suggestions by locationSearchViewModel.suggestions.observeAsState()

    // The casts assume each container's type field matches its concrete class; a LOCATION item of
    // another class would throw ClassCastException. Types other than LOCATION and ROUTE are
    // ignored.
    val onSuggestionClick: (item: SearchSuggestionContainer) -> Unit = { suggestion ->
        when (suggestion.type) {
            SearchType.LOCATION -> locationSearchViewModel.selectLocation(
                (suggestion as LocationSearchSuggestionContainer).content,
                SearchHistoryItemTag.DASHBOARD,
            )

            SearchType.ROUTE -> locationSearchViewModel.selectRoute(
                (suggestion as RouteSearchSuggestionContainer).content,
                SearchHistoryItemTag.DASHBOARD,
            )

            else -> Unit
        }
    }
    // History entries carry only a Point, so latitude and longitude are read from it in the order
    // selectLocation expects.
    val onLocationHistoryItemClick: (mapboxId: String, coordinate: Point) -> Unit =
        { mapboxId, coordinate ->
            locationSearchViewModel.selectLocation(
                coordinate.latitude(),
                coordinate.longitude(),
                SearchHistoryItemTag.DASHBOARD,
                mapboxId,
            )
        }
    val onRouteHistoryItemClick: (routeId: String, name: String) -> Unit =
        { routeId, name ->
            locationSearchViewModel.selectRoute(
                routeId,
                name,
                SearchHistoryItemTag.DASHBOARD,
            )
        }
    val onDeleteHistoryClick: () -> Unit = {
        locationSearchViewModel.deleteHistory(SearchHistoryItemTag.DASHBOARD)
    }
    // Requests one fresh fix at balanced power accuracy with no cancellation token. A non-null fix
    // is selected with a null mapbox id. A null result goes to LocationUtil.handleNoLocation
    // instead, and nothing is selected.
    val onLocationPermissionGranted: () -> Unit = {
        mapboxFusedLocationProviderClient
            .getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, null)
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    locationSearchViewModel.selectLocation(
                        location.latitude,
                        location.longitude,
                        SearchHistoryItemTag.DASHBOARD,
                        null,
                    )
                } else {
                    LocationUtil.handleNoLocation(context)
                }
            }
    }
    // The callback runs when the system permission dialog returns. A grant continues to the
    // location request, while a denial shows an explanatory alert and does not ask again.
    val coarseLocationPermissionRequestLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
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
    // Checks the existing grant first, so the permission dialog appears only when it is needed.
    // Only the coarse location permission is requested here.
    val onRequestCurrentLocationClick: () -> Unit = {
        if (PermissionsManager.areLocationPermissionsGranted(context)) {
            onLocationPermissionGranted()
        } else {
            coarseLocationPermissionRequestLauncher.launch(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    // Keyed on Unit, so history loads once when the stage enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        locationSearchViewModel.loadHistory(language, SearchHistoryItemTag.DASHBOARD)
    }
    // Runs again whenever selectedLocation changes. A null value, when nothing has been chosen
    // yet, forwards nothing to the group view model.
    LaunchedEffect(selectedLocation) {
        selectedLocation?.let {
            viewModel.selectLocation(it)
        }
    }
    // Each keystroke changes searchValue, which cancels the previous effect while it waits, so
    // only a value left unchanged for 1000 ms reaches getSuggestions. For example, typing "par"
    // and then "pari" within half a second queries only "pari". The effect also runs on first
    // composition with the empty string.
    LaunchedEffect(searchValue) {
        // Debounce typing before querying suggestions
        delay(1000)
        locationSearchViewModel.getSuggestions(searchValue, language, SearchHistoryItemTag.DASHBOARD, null, false)
    }
    // Calls clear on the search view model when this stage leaves composition. Because that view
    // model can outlive the composable, its state from this visit must be reset here rather than
    // on recomposition.
    DisposableEffect(Unit) {
        onDispose { locationSearchViewModel.clear() }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            SearchInputField(
                value = searchValue,
                placeholder = stringResource(R.string.Dashboard_Banner_LocationSearch_TextField_Placeholder),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                onValueChange = { searchValue = it },
            )

            // Switches on the raw, undebounced query. Clearing the text therefore shows the empty
            // view at once, while suggestions still hold the result of the last debounced query
            // until a new one arrives.
            Crossfade(
                targetState = searchValue.isEmpty(),
                label = "CreateGroupLocationStage.crossfade",
            ) {
                if (it)
                    LocationSearchEmptyView(
                        history = history,
                        onLocationHistoryItemClick = onLocationHistoryItemClick,
                        onRouteHistoryItemClick = onRouteHistoryItemClick,
                        onDeleteHistoryClick = onDeleteHistoryClick,
                        onRequestCurrentLocationClick = onRequestCurrentLocationClick,
                    )
                else
                    LocationSearchFilledView(
                        highlight = searchValue,
                        suggestions = suggestions,
                        onSuggestionClick = onSuggestionClick,
                    )
            }
        }
    }
}
