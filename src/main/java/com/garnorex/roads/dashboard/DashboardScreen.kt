/*
 * Builds the dashboard home screen in Compose. DashboardScreen gets the dashboard and shared view
 * models, holds the visibility flags of three bottom sheets, and turns clicks into navigation
 * routes or sheet toggles. A change of the location argument reloads the view model, and a
 * resolved location name is passed up to the caller. A spinner shows while the view model's init
 * state is UNINITIALIZED; once it is INITIALIZED, DashboardScreenLoaded observes the view model's
 * streams and shows most sections only after their stream has a non-null value, all under a
 * weather banner with a greeting overlay. DashboardSection gives each block the same title row,
 * optional trailing button and body layout.
 */
package com.garnorex.roads.dashboard

import android.icu.util.MeasureUnit
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.mapbox.common.location.Location
import com.garnorex.roads.R
import com.garnorex.roads.backend.account.model.AccountDTO
import com.garnorex.roads.backend.recommendation.model.response.RouteProposalPresetRecommendationDTO
import com.garnorex.roads.backend.story.model.response.StoryResponseDTO
import com.garnorex.roads.backend.weather.model.WeatherCondition
import com.garnorex.roads.common.SharedViewModel
import com.garnorex.roads.common.layout.StretchyHeaderLayout
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.toShortString
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.button.RoadsButton
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.common.util.MetricsLocalizationUtil
import com.garnorex.roads.dashboard.greeting.GreetingMoment
import com.garnorex.roads.dashboard.greeting.GreetingText
import com.garnorex.roads.dashboard.preset.RouteProposalPresetSlider
import com.garnorex.roads.dashboard.preview.ProposedItem
import com.garnorex.roads.dashboard.preview.RouteOfTheWeekItem
import com.garnorex.roads.dashboard.survey.SurveyItem
import com.garnorex.roads.dashboard.weather.WeatherBanner
import com.garnorex.roads.dashboard.weather.WeatherWidget
import com.garnorex.roads.location.LocationSearchModal
import com.garnorex.roads.location.SearchHistoryItemTag
import com.garnorex.roads.profile.ProfileSearchModal
import kotlinx.coroutines.launch

/**
 * Entry composable of the dashboard. The three modal sheets are drawn after the main content and
 * only while their flag is true, so each sheet is removed from composition as soon as its flag
 * resets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(
    screenNavController: NavController = rememberNavController(),
    location: Location? = null,
    onShowScreen: (TopBarState?) -> Unit,
    onLocationChange: (String) -> Unit,
) {

    // Scope tied to this composition, used to run the suspend hide() animation of the location
    // sheet from a click handler.
    val coroutineScope = rememberCoroutineScope()

    // Prefer the view model of the hosting view's owner, fall back to the local owner.
    val sharedViewModel: SharedViewModel = LocalView.current.findViewTreeViewModelStoreOwner()?.let {
        // The owner found on the hosting view decides how long the returned instance lives, so
        // screens under the same host share one SharedViewModel.
        hiltViewModel<SharedViewModel>(it)
    } ?: hiltViewModel<SharedViewModel>()

    val viewModel: DashboardViewModel = hiltViewModel()
    // Observed with a null initial value, so any code reading savedLocation must handle the case
    // where nothing has been posted yet.
    val savedLocation by viewModel.savedLocation.observeAsState(initial = null)
    val locationName by viewModel.locationName.observeAsState()
    // Each sheet skips the half-open state, so it is either fully open or hidden.
    val createRouteModalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The flags below decide whether a sheet is composed at all; the sheet states only drive its
    // animation.
    var showCreateModal by remember { mutableStateOf(false) }
    val locationSearchSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showLocationSearchModal by remember { mutableStateOf(false) }
    val profileSearchSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showProfileSearchModal by remember { mutableStateOf(false) }

    val onSettingsClicked = {
        screenNavController.navigate(ScreenRoute.Settings.route)
    }

    val onFaqClicked = {
        screenNavController.navigate(ScreenRoute.Faq.route)
    }

    // Toggles the location sheet from the top bar label. Opening only sets the flag. Closing
    // animates the sheet away first, and the flag is cleared after that.
    val onLocationLabelClicked: () -> Unit = {
        if (showLocationSearchModal) {
            coroutineScope.launch {
                locationSearchSheetState.hide()
            }.invokeOnCompletion {
                showLocationSearchModal = false
            }
        } else {
            showLocationSearchModal = true
        }
    }

    val onMyRoutesClicked = {
        screenNavController.navigate(ScreenRoute.MyRoutes.route)
    }

    // The chosen recommendation is cached in the shared view model before navigating, so it is
    // stored by the time the route change happens.
    val onRoutePresetClicked: (RouteProposalPresetRecommendationDTO) -> Unit = { recommendation ->
        sharedViewModel.cacheRouteProposalRecommendation(recommendation)
        val route = savedLocation?.let {
            "${it.latitude},${it.longitude}"
        } ?: ""
        screenNavController.navigate(
            ScreenRoute.RouteGeneration.withParams(
                route,
                recommendation.id
            )
        )
    }

    val onRouteClicked: (String) -> Unit = { routeId ->
        screenNavController.navigate(ScreenRoute.RouteDetails.withParams(routeId))
    }

    val onRouteOfWeekClicked: (String) -> Unit = { proposalId ->
        screenNavController.navigate(ScreenRoute.RouteOfWeekGeneration.withParams(proposalId))
    }

    val onUserClicked: (String) -> Unit = { profileId ->
        screenNavController.navigate(ScreenRoute.Profile.withParams(profileId))
    }

    // Opens the user's own profile with editable set to "true". The latLng pair is added only when
    // a saved location exists, so the route has either two or three parameters.
    val onProfileClicked: (String) -> Unit = { profileId ->
        val params = mutableListOf(
            "profileId" to profileId,
            "editable" to "true"
        )
        savedLocation?.let { params.add("latLng" to it.toShortString()) }
        screenNavController.navigate(ScreenRoute.Profile.withParams(params))
    }

    val onCreateRouteClicked = { showCreateModal = true }

    val onFindUsersClicked = { showProfileSearchModal = true }

    // Only the story id is passed on, and the rest of the story object is dropped.
    val onStoryClicked: (StoryResponseDTO) -> Unit = { story ->
        val params = mutableListOf(
            "storyId" to story.id
        )
        screenNavController.navigate(ScreenRoute.Story.withParams(params))
    }

    // Runs on first composition, even when location is null, and again each time the location
    // argument changes, so the view model reloads for each new position.
    LaunchedEffect(location) {
        viewModel.load(location)
    }

    // Passes the name up only once it is non-null. A repeated equal value does not restart the
    // effect, so the caller hears only about real changes.
    LaunchedEffect(locationName) {
        locationName?.let {
            onLocationChange(it)
        }
    }

    RoadsScreen(
        onShowScreen = onShowScreen
    ) {
        // The top bar sits above the content box in a Column, so the loading spinner and the
        // loaded content are both placed below it.
        Column {
            val user by viewModel.user.observeAsState()

            // Shows the literal "Dashboard" until the view model resolves a location name. toggled
            // mirrors whether the location sheet is open.
            DashboardTopBar(
                title = locationName ?: "Dashboard",
                toggled = showLocationSearchModal,
                onLocationLabelClicked = { onLocationLabelClicked() },
                onProfileClicked = {
                    user?.primaryProfile?.publicProfile?.also {
                        onProfileClicked(it.id)
                    }
                },
                onSettingsClicked = onSettingsClicked,
                pictureId = user?.primaryProfile?.publicProfile?.profilePictureId,
            )

            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Read on each recomposition. Only the two listed states render anything; any
                // other state leaves the box empty.
                when (viewModel.initState.value) {
                    DashboardInitState.UNINITIALIZED ->
                        DashboardScreenLoading(modifier = Modifier.align(Alignment.Center))
                    // The click handlers after dashboardViewModel are passed by position, so their
                    // order must match the parameter list of DashboardScreenLoaded.
                    DashboardInitState.INITIALIZED ->
                        DashboardScreenLoaded(
                            user = user,
                            dashboardViewModel = viewModel,
                            onFaqClicked,
                            onMyRoutesClicked,
                            onRoutePresetClicked,
                            onRouteClicked,
                            onRouteOfWeekClicked,
                            onUserClicked,
                            onCreateRouteClicked,
                            onFindUsersClicked,
                            onStoryClicked
                        )
                    else -> {}
                }
            }
        }
    }

    if (showCreateModal) {
        CreateRouteModal(
            location = savedLocation,
            screenNavController = screenNavController,
            onDismissRequest = { showCreateModal = false },
            sheetState = createRouteModalSheetState
        )
    }

    if (showLocationSearchModal) {
        // A location picked in the sheet goes straight to viewModel.load, which takes the same
        // path as a new location argument.
        LocationSearchModal(
            SearchHistoryItemTag.DASHBOARD,
            sheetState = locationSearchSheetState,
            onDismissRequest = { showLocationSearchModal = false },
            onLocationSelect = { viewModel.load(it) }
        )
    }

    if (showProfileSearchModal) {
        // Opens the chosen profile with only its id, so unlike the avatar path it is not marked
        // editable.
        ProfileSearchModal(
            onDismissRequest = { showProfileSearchModal = false },
            onProfileClick = { userId ->
                screenNavController.navigate(ScreenRoute.Profile.withParams(userId))
            },
            sheetState = profileSearchSheetState
        )
    }
}

@Composable
fun DashboardScreenLoading(modifier: Modifier = Modifier) {
    RoadsCircularProgressIndicator(modifier)
}

/**
 * Lays out the loaded dashboard. It observes the view model's streams and adds a section for each
 * one that has a value, inside a scroll container. A banner header sits on top, with the weather
 * widget and greeting drawn over it.
 */
@Composable
fun DashboardScreenLoaded(
    user: AccountDTO?,
    dashboardViewModel: DashboardViewModel,
    onFaqClicked: () -> Unit,
    onMyRoutesClicked: () -> Unit,
    onRoutePresetClicked: (RouteProposalPresetRecommendationDTO) -> Unit,
    onRouteClicked: (String) -> Unit,
    onRouteOfWeekClicked: (String) -> Unit,
    onUserClicked: (String) -> Unit,
    onCreateRouteClicked: () -> Unit,
    onFindUsersClicked: () -> Unit,
    onStoryClicked: (StoryResponseDTO) -> Unit
) {

    // Starts as CLEAR_SUNNY so the banner has a condition to draw before the first value arrives.
    // The elvis checks further down also cover a null posted later.
    val weatherCondition by dashboardViewModel.weatherCondition.observeAsState(
        initial = WeatherCondition.CLEAR_SUNNY
    )
    val temperature by dashboardViewModel.temperature.observeAsState(initial = null)
    // Kept as State objects rather than delegated values, so the lambdas below read .value only
    // when they run.
    val recommendation = dashboardViewModel.actionRecommendation.observeAsState(initial = null)
    val routeProposalPresetList = dashboardViewModel.routeProposalPresetFlow.observeAsState(initial = null)
    val lastRouteProposalRecommendation = dashboardViewModel.routeProposalRecommendation.observeAsState(initial = null)
    // Every list stream starts as null, and each section below is skipped until its stream posts a
    // non-null value.
    val routesForRegion by dashboardViewModel.routesForRegionFlow.observeAsState(initial = null)
    val allStoriesForRegion by dashboardViewModel.allStoriesForRegion.observeAsState(initial = null)
    val storiesForRegion by dashboardViewModel.storiesForRegion.observeAsState(initial = null)
    val surveyForRegion by dashboardViewModel.surveyForRegion.observeAsState(initial = null)
    val moreRoutesForRegion = dashboardViewModel.routeSearchFilterForRegion.observeAsState(initial = null)
    val profilesForRegion by dashboardViewModel.profilesForRegionFlow.observeAsState(initial = null)

    val horizontalPadding = 20.dp
    // Header height in pixels is the screen width divided by this ratio. For example, 400 dp at
    // density 2.5 is 1000 px, which gives a header of about 613 px. The banner uses the same
    // ratio, so the header and banner have the same height.
    val aspectRatio = remember { 1.6304348f }
    val density = LocalDensity.current
    val screenWidth = with(density) {
        LocalConfiguration.current.screenWidthDp.dp.toPx()
    }
    // Remembered without a key, so the value from the first composition is kept on later
    // recompositions.
    val listTopInset = remember {
        screenWidth / aspectRatio
    }
    val context = LocalContext.current
    // Recomputed only when the temperature changes. It formats the value in Celsius using the
    // first locale of the device configuration, and shows "-" while there is no temperature.
    val temperatureString = remember(temperature) {
        temperature?.let {
            context.resources
                .configuration
                .locales[0]
                .let { locale ->
                    MetricsLocalizationUtil.localizeTemperature(
                        locale = locale,
                        temperature = it,
                        unit = MeasureUnit.CELSIUS
                    )
                }
        } ?: "-"
    }
    // The outer box rounds the top corners and makes the whole dashboard one vertical scroll, so
    // the header and every section scroll together.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .verticalScroll(rememberScrollState())
    ) {
        // Stacks the header-and-body layout with the overlay column. The overlay is drawn second,
        // so it appears on top of the banner.
        Box {
            StretchyHeaderLayout(
                headerHeight = listTopInset,
                header = {
                    WeatherBanner(
                        condition = weatherCondition ?: WeatherCondition.CLEAR_SUNNY,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.6304348f)
                    )
                },
                verticalArrangement = Arrangement.spacedBy(40.dp),
                bodyModifier = Modifier.offset(y = (-30).dp),
                body = {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        // The localized title and description are used when present. If one is
                        // null, that field falls back to its originalText.
                        recommendation.value?.let { action ->
                            RoadsButton(
                                title = action.title.text.text ?: action.title.text.originalText,
                                subtitle = action.description.text.text ?: action.description.text.originalText,
                                horizontalArrangement = Arrangement.SpaceBetween,
                                modifier = Modifier
                                    .height(60.dp)
                                    .padding(horizontal = horizontalPadding)
                            )
                        }
                        // The preset list is a paging flow that is collected here, and the slider
                        // reports both preset taps and the create-route tap.
                        routeProposalPresetList.value?.let { routeProps ->
                            RouteProposalPresetSlider(
                                items = routeProps.collectAsLazyPagingItems(),
                                onPresetClick = onRoutePresetClicked,
                                contentPadding = PaddingValues(horizontal = horizontalPadding),
                                onCreateRouteClick = onCreateRouteClicked,
                            )
                        }
                    }

                    routesForRegion?.let { pagingFlow ->
                        DashboardSection(
                            title = stringResource(R.string.Dashboard_Section_TopRoutes_Header_Title),
                            headlinePadding = PaddingValues(horizontal = horizontalPadding)
                        ) {
                            // When present, the last route proposal is shown as the first, extra
                            // item ahead of the paged routes.
                            val lastProposal = lastRouteProposalRecommendation.value
                            val routeProposalPager =
                                pagingFlow.collectAsLazyPagingItems()
                            val itemCount = routeProposalPager.itemCount
                            // Items are keyed by route id, so the row keeps item identity when
                            // pages load or refresh.
                            LazyRow(
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                if (lastProposal != null) {
                                    item {
                                        RouteOfTheWeekItem(
                                            dto = lastProposal,
                                            modifier = Modifier.clickable { onRouteOfWeekClicked(lastProposal.payload.id) }
                                        )
                                    }
                                }
                                items(
                                    count = itemCount,
                                    key = routeProposalPager.itemKey { it.id }
                                ) { index ->
                                    routeProposalPager[index]?.let {
                                        ProposedItem(
                                            dto = it,
                                            modifier = Modifier
                                                .padding(
                                                    start = if(index==0&&lastProposal==null) horizontalPadding else 0.dp,
                                                    end = if(index==itemCount-1) horizontalPadding else 0.dp
                                                )
                                                .clickable {
                                                    onRouteClicked(it.id)
                                                }
                                        )
                                    }
                                }
                            }
                        }
                    }
                    allStoriesForRegion?.let {
                        // The full story pager is collected only to check its item count. The
                        // section is hidden when the pager is empty, including before its first
                        // page has loaded.
                        val storyPager = it.collectAsLazyPagingItems()
                        if (storyPager.itemCount > 0) {
                            DashboardSection(
                                title = stringResource(R.string.Dashboard_Section_Story_Header_Title),
                                headlinePadding = PaddingValues(horizontal = horizontalPadding)
                            ) {
                                // The slider receives the separate storiesForRegion stream. The
                                // trailing () calls the composable value that StorySliderSection
                                // returns.
                                StorySliderSection(
                                    dashboardViewModel,
                                    horizontalPadding,
                                    onStoryClicked,
                                    dashboardViewModel.storiesForRegion.observeAsState()
                                )()
                            }
                        }
                    }

                    surveyForRegion?.let {
                        // The survey handlers are built from the view model, so choice and close
                        // actions go back to it.
                        SurveyItem(
                            surveyData = it,
                            onChoiceClick = SurveyChoiceSelected(dashboardViewModel),
                            onCloseClick = SurveyClosed(dashboardViewModel)
                        )
                    }

                    moreRoutesForRegion.value?.let {
                        DashboardSection(
                            title = stringResource(R.string.Dashboard_Section_MoreRoutes_Header_Title),
                            headlinePadding = PaddingValues(horizontal = horizontalPadding),
                            button = {
                                Row(
                                    modifier = Modifier
                                        .shadow(4.dp, CircleShape)
                                        .background(Color.White, CircleShape)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                            onClick = onMyRoutesClicked
                                        )
                                        .padding(horizontal = 5.dp, vertical = 1.dp),
                                ) {
                                    Text(
                                        text = stringResource(R.string.RouteProposalPresetSlider_SeeAll_Title),
                                        style = RoadsByPorscheTheme.typography.caption2Bold
                                    )
                                    Icon(
                                        imageVector = Icons.Default.ArrowForward,
                                        tint = Color.Black,
                                        contentDescription = null
                                    )
                                }
                            }
                        ) {
                            // Called the same way as the story slider: the section object is built
                            // first, then invoked as a composable.
                            DiscoverRoutesSection(dashboardViewModel, it, onRouteClicked)()
                        }
                    }

                    profilesForRegion?.let {
                        DashboardSection(
                            title = stringResource(R.string.Dashboard_Section_People_Header_Title),
                            headlinePadding = PaddingValues(horizontal = horizontalPadding),
                            button = {
                                Row(
                                    modifier = Modifier
                                        .shadow(4.dp, CircleShape)
                                        .background(Color.White, CircleShape)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                            onClick = onFindUsersClicked
                                        )
                                        .padding(horizontal = 5.dp, vertical = 1.dp),
                                ) {
                                    Text(
                                        text = stringResource(R.string.RouteProposalPresetSlider_SeeAll_Title),
                                        style = RoadsByPorscheTheme.typography.caption2Bold
                                    )
                                    Icon(
                                        imageVector = Icons.Default.ArrowForward,
                                        tint = Color.Black,
                                        contentDescription = null
                                    )
                                }
                            }
                        ) {
                            RegionUsersSection(it, horizontalPadding, onUserClicked)()
                        }
                    }

                    DashboardSection(
                        title = stringResource(R.string.Dashboard_Section_MoreInfo_Header_Title),
                        headlinePadding = PaddingValues(horizontal = horizontalPadding)
                    ) {
                        FaqInfoItem(horizontalPadding, onFaqClicked)()
                    }
                }
            )
            // Overlay centred over the banner. It scrolls with the content because it sits inside
            // the scrolled box.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.align(Alignment.TopCenter)
            ) {
                // A full-width spacer whose height is the width divided by the ratio, for example
                // about 54 dp on a 400 dp wide screen. It pushes the widget down from the top
                // edge.
                Spacer(modifier = Modifier.fillMaxWidth().aspectRatio(7.352941f))
                WeatherWidget(
                    condition = weatherCondition ?: WeatherCondition.CLEAR_SUNNY,
                    temperature = temperatureString,
                    isDaytime = GreetingMoment.isDayTime()
                )
                // The display name may be null when the account has no public profile.
                GreetingText(user?.primaryProfile?.publicProfile?.displayName, Modifier.padding(top = 7.dp))
            }
        }
    }
}

/**
 * Shared section frame: a title row with an optional trailing button, and the body below it, 15 dp
 * apart. headlinePadding applies only to the title row, so bodies such as horizontal lists can set
 * their own padding and run to the screen edges.
 */
@Composable
fun DashboardSection(
    title: String,
    headlinePadding: PaddingValues,
    button: @Composable RowScope.() -> Unit = {},
    body: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(headlinePadding)
                .fillMaxWidth()
        ) {
            // The weight makes the title take all width the button leaves free, and long titles
            // are cut to one line with an ellipsis instead of pushing the button out.
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.title3,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )
            // The default button is an empty lambda, so sections without one still get a
            // full-width row with only the title.
            button()
        }

        body()
    }
}
