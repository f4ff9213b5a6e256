/*
 * Shows a bottom sheet that offers three ways to create a route (generate a round trip, plan with
 * waypoints, import a GPX file) and turns each choice into a navigation call. The
 * NavController-bound CreateRouteModal builds the three click handlers and hands them to the
 * stateless overload. That overload lays out three cards inside the shared modal sheet. Each card
 * wrapper picks a light or dark icon plus its text resources and passes them to
 * CreateRouteModalButton, which draws the card. The caller owns the sheet state and the dismiss
 * handling.
 */
package com.garnorex.roads.dashboard

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.mapbox.common.location.Location
import com.garnorex.roads.R
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.toShortString

/**
 * Binds the sheet to navigation: the discover and plan actions carry the current location into
 * their editor when one is known, while import ignores it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateRouteModal(
    modifier: Modifier = Modifier,
    location: Location? = null,
    screenNavController: NavController,
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
) {
    CreateRouteModal(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        onDiscoverClick = {
            val route = location?.toShortString()?.let { loc ->
                ScreenRoute.RouteRoundTripEditor.withParams(loc)
            } ?: ScreenRoute.RouteRoundTripEditor.route
            screenNavController.navigate(route)
        },
        onPlanClick = {
            val route = location?.toShortString()?.let { loc ->
                ScreenRoute.RouteWayPointEditor.withParams(loc)
            } ?: ScreenRoute.RouteWayPointEditor.route
            screenNavController.navigate(route)
        },
        onImportGPXClick = {
            screenNavController.navigate(
                ScreenRoute.RouteGeneration.withParams(listOf("gpxImport" to "true"))
            )
        }
    )
}

/**
 * Stateless overload: the click callbacks default to no-ops, so it can render in a preview without
 * any NavController.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateRouteModal(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    onDiscoverClick: () -> Unit = {},
    onPlanClick: () -> Unit = {},
    onImportGPXClick: () -> Unit = {}
) {
    // Only onDismissRequest reaches the sheet; the card clicks here do not call it, so closing the
    // sheet after a choice is left to the callbacks or the caller.
    RoadsModalBottomSheet(
        modifier = modifier.fillMaxSize(),
        title = stringResource(R.string.RouteCreation_Title),
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        leftLabel = stringResource(R.string.General_Cancel),
    ) {
        // spacedBy(20.dp) puts 20dp between neighbouring cards only, not above the first card or
        // below the last.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // The call order here sets the on-screen order of the cards, from top to bottom.
            DiscoverRouteModalButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onDiscoverClick
            )

            PlanRouteModalButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onPlanClick
            )

            ImportRouteModalButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onImportGPXClick
            )
        }
    }
}

/**
 * The icon is picked from the system dark setting during composition, so a theme change recomposes
 * with the other drawable; the texts come from the generator string resources.
 */
@Composable
fun DiscoverRouteModalButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    CreateRouteModalButton(
        iconId = if (isSystemInDarkTheme()) R.drawable.ic_discover_dark else R.drawable.ic_discover_light,
        headline = stringResource(R.string.RouteCreation_Action_Generator_Title),
        description = stringResource(R.string.RouteCreation_Action_Generator_Text),
        subline = stringResource(R.string.RouteCreation_Action_Generator_Button),
        enabled = enabled,
        modifier = modifier,
        onClick = onClick
    )
}

@Composable
fun PlanRouteModalButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    CreateRouteModalButton(
        iconId = if (isSystemInDarkTheme()) R.drawable.ic_plan_dark else R.drawable.ic_plan_light,
        headline = stringResource(R.string.RouteCreation_Action_Editor_Title),
        description = stringResource(R.string.RouteCreation_Action_Editor_Text),
        subline = stringResource(R.string.RouteCreation_Action_Editor_Button),
        enabled = enabled,
        modifier = modifier,
        onClick = onClick
    )
}

/**
 * Same pattern as the other two wrappers, using the import drawables and strings.
 */
@Composable
fun ImportRouteModalButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    CreateRouteModalButton(
        iconId = if (isSystemInDarkTheme()) R.drawable.ic_import_dark else R.drawable.ic_import_light,
        headline = stringResource(R.string.RouteCreation_Action_Import_Title),
        description = stringResource(R.string.RouteCreation_Action_Import_Text),
        subline = stringResource(R.string.RouteCreation_Action_Import_Button),
        enabled = enabled,
        modifier = modifier,
        onClick = onClick
    )
}

/**
 * Draws one selectable card: an icon on the left, then a column with headline, description and a
 * call-to-action line ending in a chevron.
 */
@Composable
fun CreateRouteModalButton(
    @DrawableRes iconId: Int,
    headline: String,
    description: String,
    subline: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // Disabled buttons are dimmed
    val alpha = if (enabled) 1.0f else 0.3f

    // contentColor is transparent, so children get no usable default colour; each Text sets
    // onSurface itself and the leading icon uses its own colours.
    Surface(
        shape = RoundedCornerShape(15.dp),
        color = MaterialTheme.colorScheme.surface,
        contentColor = Color.Transparent,
        shadowElevation = 5.dp,
        modifier = modifier
    ) {
        // Modifier order matters: clip before clickable keeps the ripple inside the rounded
        // corners, and clickable before padding makes the whole card, padding included, the touch
        // target. Alpha comes last, so it dims only the row's content, while the Surface
        // background and shadow stay fully opaque when disabled.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(15.dp))
                .clickable(onClick = onClick, enabled = enabled)
                .fillMaxWidth()
                .padding(20.dp)
                .alpha(alpha),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Color.Unspecified keeps the drawable's own colours, which is why separate light and
            // dark icon resources are chosen above.
            Icon(
                painter = painterResource(id = iconId),
                tint = Color.Unspecified,
                contentDescription = ""
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = headline,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = RoadsByPorscheTheme.typography.headline,
                )

                // A 5dp gap between headline and description, then 10dp below before the action
                // line.
                Spacer(modifier = Modifier.size(5.dp))

                Text(
                    text = description,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = RoadsByPorscheTheme.typography.footnote,
                )

                Spacer(modifier = Modifier.size(10.dp))

                // The action text and chevron are centred vertically on each other, unlike the
                // outer row, which aligns to the top.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = subline,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = RoadsByPorscheTheme.typography.footnoteBold,
                    )

                    // Unlike the leading icon, the chevron is tinted with onSurface, so one
                    // drawable works in both light and dark themes.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_right_20),
                        tint = MaterialTheme.colorScheme.onSurface,
                        contentDescription = ""
                    )
                }
            }
        }
    }
}

/**
 * Renders the stateless overload with its defaults, so all three cards appear enabled and clicking
 * them does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun CreateRouteModalButtonPreview() {
    RoadsByPorscheTheme {
        CreateRouteModal(
            onDismissRequest = {},
            sheetState = rememberModalBottomSheetState(),
        )
    }
}
