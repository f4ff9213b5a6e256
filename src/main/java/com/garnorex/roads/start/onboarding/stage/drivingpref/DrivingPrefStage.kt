/*
 * Shows an onboarding step that loads driving preferences through a view model, shows a spinner
 * until the list arrives, then lets the user swipe through the preferences and confirm one with a
 * button. The view model's LiveData feeds DrivingPrefStage, which passes the list to
 * DrivingPreferenceSelection. That composable owns the PagerState, takes the title and description
 * from the settled page, and blends three metrics between neighbouring pages while a swipe is in
 * progress. Each settled choice is reported back to the view model through onSelectionChange.
 * DrivingPreferenceBadgeSelection draws the swipeable names under a rotating frame and a pulsing
 * halo, and DrivingPreferenceValueIndicator draws one metric as a ring around an icon.
 */
package com.garnorex.roads.start.onboarding.stage.drivingpref

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.material.math.MathUtils
import com.garnorex.roads.backend.api.appv2.preferences.driving.model.response.DrivingPreferenceDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsPageIndicator
import com.garnorex.roads.common.ui.button.WhiteButton
import com.garnorex.roads.R
import kotlin.math.abs
import kotlin.math.min

@Composable
fun DrivingPrefStage(
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onDrivingPrefSelected: (preferenceId: String) -> Unit = {}
) {
    // The view model comes from Hilt, so it is shared with anything else that asks for it from the
    // same ViewModelStoreOwner.
    val viewModel = hiltViewModel<DrivingPrefViewModel>()
    // observeAsState yields null until the LiveData first emits, which is what drives the spinner
    // branch below.
    val drivingPrefs by viewModel.drivingPrefs.observeAsState()
    val selectedDrivingPref by viewModel.selectedDrivingPref.observeAsState()
    // Falls back to page 1 while the list or the selection is still null. If the selected id is
    // not in the list, it also falls back to page 1.
    val initialPage = remember(drivingPrefs, selectedDrivingPref) {
        // Example: with ids [a, b, c] and "c" selected, the index is 2; an unknown id gives -1,
        // which takeIf turns into null.
        drivingPrefs?.let { prefs ->
            selectedDrivingPref?.let { pref ->
                prefs.indexOfFirst { it.id == pref }.takeIf { it >= 0 }
            }
        } ?: 1
    }
    val defaultDirection = LocalLayoutDirection.current
    // Only the left inset of paddingValues is resolved, using the current layout direction, and it
    // is applied to both sides of the button; the direction is not a remember key.
    val buttonPaddingValues = remember(paddingValues) {
        PaddingValues(horizontal = paddingValues.calculateLeftPadding(defaultDirection))
    }

    // Keyed on Unit, so loading starts once when this step enters composition and is not repeated
    // on recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadDrivingPrefs()
    }

    // The list acts as the crossfade target, so the spinner fades into the content when the list
    // changes from null to a value; only the top inset is applied here.
    Crossfade(
        targetState = drivingPrefs,
        modifier = modifier
            .padding(top = paddingValues.calculateTopPadding())
            .fillMaxHeight(),
        label = "DrivingPrefStage.loadingCrossfade"
    ) { drivingPrefList ->
        drivingPrefList?.let {
            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) gives the selection all the height that the button does not use. The
                // pager reads initialPage only when it is first created, so a later change to
                // initialPage does not move it.
                DrivingPreferenceSelection(
                    drivingPrefs = it,
                    modifier = Modifier.weight(1f),
                    useDarkMode = true,
                    useProfileMode = false,
                    initialPage = initialPage,
                    onSelectionChange = { preferenceId -> viewModel.selectDrivingPref(preferenceId) }
                )
                // The button is active only for a non-null, non-empty id; onClick uses the
                // selection value from the latest composition and does nothing when it is null.
                WhiteButton(
                    title = stringResource(R.string.Onboarding_V2_CarBrands_Button_Title),
                    modifier = Modifier
                        .padding(buttonPaddingValues)
                        .padding(top = 10.dp, bottom = 24.dp),
                    onClick = { selectedDrivingPref?.let { onDrivingPrefSelected(it) } },
                    active = !selectedDrivingPref.isNullOrEmpty(),
                )
            }
        } ?: Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(30.dp),
                color = Color.White
            )
        }
    }
}

@Composable
fun DrivingPreferenceSelection(
    drivingPrefs: List<DrivingPreferenceDTO>,
    modifier: Modifier = Modifier,
    useDarkMode: Boolean = true,
    useProfileMode: Boolean = false,
    initialPage: Int = 1,
    onSelectionChange: (String) -> Unit = {}
) {
    // The page count is read from the lambda, so it follows the size of the current list.
    val pagerState = rememberPagerState(initialPage) { drivingPrefs.size }
    // This is the fractional scroll position. Example: currentPage 2 with an offset fraction of
    // -0.25 gives 1.75.
    val pagePosition = pagerState.currentPage + pagerState.currentPageOffsetFraction
    // Holds the preference on the settled page; the title and description below are derived from
    // it and fall back to empty strings while it is null.
    val selectedSettings = remember { mutableStateOf<DrivingPreferenceDTO?>(null) }
    val selectedSettingsTitle = remember(selectedSettings.value) {
        selectedSettings.value?.name?.text?.text ?: ""
    }
    val selectedSettingsDescription = remember(selectedSettings.value) {
        selectedSettings.value?.description?.text?.text ?: ""
    }
    // One color per page, all the same; the list is rebuilt only when the page count changes.
    val pageIndicatorColors = remember(pagerState.pageCount) {
        List(pagerState.pageCount) {
            if (useDarkMode) Color.White else Color.Black
        }
    }
    // toInt truncates, and the position is never negative, so 1.75 gives page 1 and a fraction of
    // 0.75.
    val currentPage = remember(pagePosition) { pagePosition.toInt() }
    val pageFraction = remember(pagePosition, currentPage) { pagePosition - currentPage }
    // The foreground is the page the position has passed, and the background is the next page,
    // clamped to the last index. On the last page both are the same item, so the blended values
    // stay constant. An empty list gives index -1 and null.
    val currentDrivingPrefForeground = remember(currentPage) { drivingPrefs.getOrNull(currentPage) }
    val currentDrivingPrefBackground = remember(currentPage) {
        drivingPrefs.getOrNull(min(currentPage + 1, drivingPrefs.size - 1))
    }
    // lerp returns a + (b - a) * t. Example: curvature ratios 0.2 and 0.6 at a fraction of 0.75
    // give 0.5. A missing ratio counts as 0.
    val curvatureRatio = remember(pagePosition) {
        MathUtils.lerp(
            currentDrivingPrefForeground?.routePreferenceDTO?.curvatureRatio ?: 0f,
            currentDrivingPrefBackground?.routePreferenceDTO?.curvatureRatio ?: 0f,
            pageFraction
        )
    }
    // Speed is scaled down to the indicator's progress range
    val feelGoodSpeed = remember(pagePosition) {
        // Example: speeds 120 and 180 at a fraction of 0.5 blend to 150, and dividing by 300 gives
        // a progress of 0.5.
        MathUtils.lerp(
            currentDrivingPrefForeground?.routePreferenceDTO?.feelGoodSpeed?.toFloat() ?: 0f,
            currentDrivingPrefBackground?.routePreferenceDTO?.feelGoodSpeed?.toFloat() ?: 0f,
            pageFraction
        ) / 300f
    }
    // The slope ratio is blended the same way, using the same foreground, background and fraction.
    val slopeRatio = remember(pagePosition) {
        MathUtils.lerp(
            currentDrivingPrefForeground?.routePreferenceDTO?.slopeRatio ?: 0f,
            currentDrivingPrefBackground?.routePreferenceDTO?.slopeRatio ?: 0f,
            pageFraction
        )
    }

    // The selection follows the settled page rather than the current page, so it does not change
    // in the middle of a swipe. The list is also a key, so a new list is read again.
    LaunchedEffect(drivingPrefs, pagerState.settledPage) {
        selectedSettings.value = drivingPrefs.getOrNull(pagerState.settledPage)
    }

    // mutableStateOf uses structural equality, so writing an equal preference does not restart
    // this effect. Each change to a different preference reports its id once, and null is skipped.
    LaunchedEffect(selectedSettings.value) {
        selectedSettings.value?.let { onSelectionChange(it.id) }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title crossfades only when the settled preference changes, not while the user is
            // dragging.
            Crossfade(
                targetState = selectedSettingsTitle,
                label = "DrivingPreferenceSelection.titleCrossfade"
            ) {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = if (useDarkMode) Color.White else Color.Black,
                    textAlign = TextAlign.Center,
                    style = RoadsByPorscheTheme.typography.title1
                )
            }
            // The badge pager shares pagerState, so swiping the names drives every derived value
            // in this composable.
            DrivingPreferenceBadgeSelection(
                drivingPrefs = drivingPrefs,
                pagerState = pagerState,
                initialPage = initialPage,
                modifier = Modifier.padding(top = 15.dp, bottom = 25.dp),
                userDarkMode = useDarkMode,
                useProfileMode = useProfileMode
            )
            RoadsPageIndicator(
                pagerState = pagerState,
                colors = pageIndicatorColors
            )
        }
        // The minimum height of 90 dp keeps short descriptions from shrinking the layout, and
        // animateContentSize smooths the jump when the text needs more lines.
        Crossfade(
            targetState = selectedSettingsDescription,
            modifier = Modifier.animateContentSize(),
            label = "DrivingPreferenceSelection.titleCrossfade"
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 90.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 50.dp),
                    color = if (useDarkMode) Color.White else Color.Black,
                    textAlign = TextAlign.Center,
                    style = RoadsByPorscheTheme.typography.title3Regular
                )
            }
        }
        // The three rings update continuously during a swipe, because their progress values are
        // keyed on pagePosition.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            DrivingPreferenceValueIndicator(
                label = stringResource(R.string.DriverProfile_Metric_CurveRatio),
                iconId = R.drawable.ic_curvy_30,
                progress = curvatureRatio,
                userDarkMode = useDarkMode
            )
            DrivingPreferenceValueIndicator(
                label = stringResource(R.string.DriverProfile_Metric_Speed),
                iconId = R.drawable.ic_speed_30,
                progress = feelGoodSpeed,
                userDarkMode = useDarkMode
            )
            DrivingPreferenceValueIndicator(
                label = stringResource(R.string.DriverProfile_Metric_Elevation),
                iconId = R.drawable.ic_elevation_30,
                progress = slopeRatio,
                userDarkMode = useDarkMode
            )
        }
    }
}

@Composable
fun DrivingPreferenceValueIndicator(
    label: String,
    iconId: Int,
    progress: Float,
    modifier: Modifier = Modifier,
    userDarkMode: Boolean = true
) {
    // BoxWithConstraints exposes maxHeight, which decides whether the label below is drawn.
    BoxWithConstraints(modifier = modifier) {
        val contentColor = if (userDarkMode) Color.White else Color.Black
        val backgroundColor = if (userDarkMode) Color.White.copy(alpha = 0.1f) else Color.Black.copy(alpha = 0.05f)
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon and the progress ring share this 65 dp circle; the ring fills the box, so
            // it surrounds the icon.
            Box(
                modifier = Modifier
                    .height(65.dp)
                    .aspectRatio(1f)
                    .background(backgroundColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(iconId),
                    contentDescription = "",
                    tint = contentColor
                )
                CircularProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.fillMaxSize(),
                    color = contentColor,
                    strokeWidth = 5.dp,
                    strokeCap = StrokeCap.Round
                )
            }
            // The label is only shown when there is enough vertical space
            if (this@BoxWithConstraints.maxHeight >= 90.dp) {
                Text(
                    text = label,
                    color = contentColor,
                    style = RoadsByPorscheTheme.typography.footnote
                )
            }
        }
    }
}

@Composable
fun DrivingPreferenceBadgeSelection(
    drivingPrefs: List<DrivingPreferenceDTO>?,
    pagerState: PagerState,
    initialPage: Int,
    modifier: Modifier = Modifier,
    userDarkMode: Boolean = true,
    useProfileMode: Boolean = false
) {
    // This acts as a latch: it stays false until the current page first differs from initialPage,
    // and after that it is never reset.
    val initialPageImpulse = remember {
        mutableStateOf(false)
    }
    // The transition state starts hidden; targetState changes in the effects below drive the halo
    // pulse.
    val haloVisibility = remember {
        MutableTransitionState(false)
    }

    // Remembers once the user has paged away from the initial page
    LaunchedEffect(pagerState.currentPage) {
        // This check prevents the latch from being cleared when the user pages back to
        // initialPage.
        if (!initialPageImpulse.value) {
            initialPageImpulse.value = pagerState.currentPage != initialPage
        }
    }

    // Every page the pager settles on after the user first moves shows the halo, so it does not
    // flash on the first settle at the initial page.
    LaunchedEffect(pagerState.settledPage) {
        if (initialPageImpulse.value) {
            haloVisibility.targetState = true
        }
    }

    // The enter transition is snap(0), so the halo appears at once. When it is idle and visible,
    // the target is set back to false, which plays the fade and the 2x scale-out as a single
    // pulse.
    LaunchedEffect(haloVisibility.currentState) {
        if (haloVisibility.isIdle && haloVisibility.currentState) {
            haloVisibility.targetState = false
        }
    }

    BoxWithConstraints(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Example: a maxWidth of 400 dp gives an itemWidth of 120 dp, so each centred page is 160
        // dp wide. haloMargin is 102.21 dp, making the halo and frame 195.58 dp wide. frameMargin
        // is 87.76 dp, making the chevron row 224.48 dp wide.
        val itemWidth = remember(maxWidth) { maxWidth * 0.3f }
        val haloMargin = remember(itemWidth) { itemWidth - 17.79f.dp }
        val frameMargin = remember(itemWidth) { itemWidth - 32.24f.dp }
        val pagePosition = pagerState.currentPage + pagerState.currentPageOffsetFraction
        // Each page step turns the layer by 90 degrees, so a position of 2.5 gives 225 degrees;
        // the halo and the frame rotate together.
        val haloGraphicsLayer = remember<GraphicsLayerScope.() -> Unit>(pagePosition) {
            { rotationZ = pagePosition * 90f }
        }
        val frameGraphicsLayer = remember<GraphicsLayerScope.() -> Unit>(pagePosition) {
            { rotationZ = pagePosition * 90f }
        }

        // The halo uses the same margin and square shape as the frame, so both rotate about the
        // same centre.
        AnimatedVisibility(
            visibleState = haloVisibility,
            modifier = Modifier
                .padding(horizontal = haloMargin)
                .fillMaxWidth()
                .aspectRatio(1f)
                .graphicsLayer(haloGraphicsLayer),
            enter = fadeIn(
                animationSpec = snap(0)
            ),
            exit = fadeOut() + scaleOut(targetScale = 2f)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        if (userDarkMode) Color.White.copy(alpha = 0.1f) else Color.Black.copy(alpha = 0.05f),
                        CircleShape
                    )
            )
        }
        val iconTintColor = if (userDarkMode) Color.White.copy(alpha = 0.1f) else Color.Black.copy(alpha = 0.05f)
        Icon(
            painter = painterResource(R.drawable.ic_driving_pref_frame),
            contentDescription = "",
            modifier = Modifier
                .padding(horizontal = haloMargin)
                .fillMaxWidth()
                .aspectRatio(1f)
                .graphicsLayer(frameGraphicsLayer),
            tint = iconTintColor
        )
        // The row is wider than the frame, so the chevrons sit just outside it; the first chevron
        // is rotated 180 degrees to point the other way.
        Row(
            modifier = Modifier
                .padding(horizontal = frameMargin)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            val iconTintColor = if (userDarkMode) Color.White else Color.Black
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right_15),
                contentDescription = "",
                modifier = Modifier.rotate(degrees = 180f),
                tint = iconTintColor
            )
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right_15),
                contentDescription = "",
                tint = iconTintColor
            )
        }
        // The pager is drawn last, so it lies above the halo and the frame. The horizontal padding
        // of itemWidth on each side leaves parts of the neighbouring pages visible.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = itemWidth)
        ) { page ->
            val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
            val drivingPref = drivingPrefs?.getOrNull(page)
            // pageOffset is the distance of this page from the current position. Alpha falls from
            // 1 at the centre to 0.5 at one page or more away; an offset of 0.4 gives 0.8.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .graphicsLayer {
                        alpha = 1f - min(abs(pageOffset), 1f) * 0.5f
                    },
                contentAlignment = Alignment.Center
            ) {
                // Profile mode switches the name to the smaller footnote style.
                Text(
                    text = drivingPref?.name?.text?.text ?: "",
                    color = if (userDarkMode) Color.White else Color.Black,
                    textAlign = TextAlign.Center,
                    style = if (useProfileMode) {
                        RoadsByPorscheTheme.typography.footnote
                    } else {
                        RoadsByPorscheTheme.typography.title3Regular
                    }
                )
            }
        }
    }
}
