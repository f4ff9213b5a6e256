/*
 * Shows a loading overlay while a route is generated: five stacked icon-and-label items fade and
 * slide in and out above a "please wait" text, with a close button and a progress indicator. Which
 * item shows is decided by RouteGenerationTransitionViewModel, whose iconVisibility flow carries
 * one flag per item. The overlay starts the view model's animation when it enters composition and
 * ends it on disposal, so timing lives in the view model and these composables only render the
 * flags. AnimatedTransitionItem adds the enter and exit motion around TransitionItem, which draws
 * the image and label for one TransitionState.
 */
package com.garnorex.roads.route.generation.overlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.overlay.RoadsOverlay

@Composable
fun RouteGenerationTransitionOverlay(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so recompositions
    // reuse the same view model and its running animation.
    val viewModel = hiltViewModel<RouteGenerationTransitionViewModel>()
    // collectAsState recomposes this overlay on every emission; each flag below drives exactly one
    // item.
    val iconVisibility by viewModel.iconVisibility.collectAsState()

    // Keyed on Unit, this runs once per entry into composition, not on each recomposition, so the
    // animation is not restarted when a flag changes.
    LaunchedEffect(Unit) {
        viewModel.startAnimation()
    }

    // Pairs with the start above: when the overlay leaves composition, for example after the close
    // callback hides it, the view model is told to stop.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.endAnimation()
        }
    }

    RoadsOverlay(
        onCloseClick,
        modifier
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // All five items share one Box with no offsets, so they occupy the same spot; during a
            // hand-over the leaving item and the arriving one overlap while one fades out and the
            // other fades in.
            Box {
                AnimatedTransitionItem(
                    transitionState = TransitionState.ROUTE,
                    visible = iconVisibility.routeVisible
                )
                AnimatedTransitionItem(
                    transitionState = TransitionState.ADJUST,
                    visible = iconVisibility.adjustVisible
                )
                AnimatedTransitionItem(
                    transitionState = TransitionState.TACHOMETER,
                    visible = iconVisibility.tachometerVisible
                )
                AnimatedTransitionItem(
                    transitionState = TransitionState.COUNTRY_ROAD,
                    visible = iconVisibility.countryRoadVisible
                )
                AnimatedTransitionItem(
                    transitionState = TransitionState.CAR,
                    visible = iconVisibility.carVisible
                )
            }

            Text(
                text = stringResource(id = R.string.RouteGenerator_Response_Loading_PleaseWait_Title),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.subHeadline,
            )
        }

        // The same onCloseClick is passed to RoadsOverlay above and to this button; the button is
        // drawn after the content, so it sits on top at the top-right corner.
        OverlayCloseButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(20.dp),
            onClick = onCloseClick
        )

        // fillMaxHeight(0.24f) with BottomCenter makes a band covering the lowest 24% of the
        // overlay, and TopStart puts the indicator at the top of that band, about 76% of the way
        // down.
        Box(
            modifier = Modifier
                .fillMaxHeight(0.24f)
                .align(Alignment.BottomCenter)
        ) {
            RoadsCircularProgressIndicator(modifier = Modifier.align(Alignment.TopStart))
        }

    }
}

@Composable
fun OverlayCloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The onBackground fill with a background-coloured tint inverts the theme colours, so the icon
    // contrasts in both light and dark themes.
    Icon(
        painter = painterResource(id = R.drawable.ic_close_20),
        contentDescription = "",
        modifier = modifier
            .background(MaterialTheme.colorScheme.onBackground, CircleShape)
            .clip(CircleShape)
            .clickable { onClick() },
        tint = MaterialTheme.colorScheme.background

    )
}

@Preview
@Composable
fun OverlayCloseButtonPreview() {
    RoadsByPorscheTheme() {
        OverlayCloseButton()
    }
}

@Preview
@Composable
fun OverlayCloseButtonPreviewDark() {
    OverlayCloseButtonPreview()
}

@Composable
fun AnimatedTransitionItem(
    transitionState: TransitionState,
    modifier: Modifier = Modifier,
    visible: Boolean
) {
    // The density is read here because the offset lambdas are not composable and cannot read
    // LocalDensity themselves.
    val density = LocalDensity.current
    // An item enters from 50dp to the right and exits 50dp to the left, so the sequence appears to
    // move right to left while fading.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + slideInHorizontally(
            initialOffsetX = { with(density) { 50.dp.roundToPx() } }
        ),
        exit = fadeOut() + slideOutHorizontally(
            targetOffsetX = { -with(density) { 50.dp.roundToPx() } }
        ),
    ) {
        TransitionItem(
            transitionState = transitionState,
            modifier = modifier
        )
    }
}

@Composable
fun TransitionItem(
    transitionState: TransitionState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isSystemInDarkTheme selects the light or dark image variant, and Color.Unspecified keeps
        // the image's own colours instead of tinting it.
        Icon(
            painter = painterResource(transitionState.getImageId(isSystemInDarkTheme())),
            contentDescription = "",
            tint = Color.Unspecified
        )
        Text(
            text = stringResource(transitionState.labelId),
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.title2,
        )
    }
}
