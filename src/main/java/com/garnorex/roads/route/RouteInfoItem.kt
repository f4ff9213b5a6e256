/*
 * Two overloads of a Compose item stack an icon above a title and a subtitle, all centered in a
 * column. Each text crossfades when its string changes. The first overload lays a resource icon
 * over a faint tinted hexagon in a fixed 45 dp square. The second draws the icon for an
 * environment label, with a width of the given ratio times 45 dp that animates whenever the ratio
 * changes. Previews render each overload, and each dark variant reuses its light preview.
 */
package com.garnorex.roads.route

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentLabel
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import kotlin.math.roundToInt

/**
 * Shows information in a column about a route
 *
 * @param icon resource id for an icon to display above the title
 * @param title text item describing the information
 * @param subtitle text item containing related data details
 * @param modifier the modifier to be applied to this composable
 */
@Composable
fun RouteInfoItem(
    @DrawableRes icon: Int,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // A fixed 45 dp box with centered content makes the hexagon backdrop and the icon share
        // one center. The hexagon is drawn first, so the icon lands on top of it.
        Box(
            modifier = Modifier
                .padding(bottom = 6.dp)
                .size(45.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Alpha 0.1 keeps the hexagon a faint backdrop, tinted with the same onBackground
            // color as the icon.
            Image(
                painter = painterResource(id = R.drawable.ic_hexagon),
                contentDescription = "",
                alpha = 0.1f,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground),
            )

            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground),
            )
        }

        // Crossfade is keyed on the string, so a new title fades over the old one instead of
        // replacing it at once. An equal string starts no fade.
        Crossfade(
            targetState = title
        ) { text ->
            Text(
                text = text,
                style = RoadsByPorscheTheme.typography.subHeadlineBold,
                color = MaterialTheme.colorScheme.onBackground
            )
        }

        Crossfade(
            targetState = subtitle
        ) { text ->
            Text(
                text = text,
                style = RoadsByPorscheTheme.typography.caption2,
                color = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}

/**
 * Shows information in a column about a route
 *
 * @param environment [RouteEnvironmentLabel] the icon is based on
 * @param ratio ratio [RouteEnvironmentIcon] should be drawn with
 * @param title text item describing the information
 * @param subtitle text item containing related data details
 * @param modifier the modifier to be applied to this composable
 * @param color [Color] of the text
 */
@Composable
fun RouteInfoItem(
    environment: RouteEnvironmentLabel,
    ratio: Float,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground
) {
    // The starting value is the target width in dp, rounded to a whole number. For example, ratio
    // 0.34 gives 45 × 0.34 = 15.3, which rounds to 15. remember keeps the Animatable across
    // recompositions, so the width is not reset on each recomposition.
    val factor = remember { Animatable((45 * ratio).roundToInt().toFloat()) }
    // Because the effect is keyed on ratio, it restarts on each change and animates from the
    // current width to the new rounded target. A restart cancels any running animation, so the
    // width heads only toward the latest ratio.
    LaunchedEffect(key1 = ratio) {
        factor.animateTo((ratio * 45).roundToInt().toFloat())
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Only the height is fixed at 45 dp, so items stay level while the icon inside grows and
        // shrinks.
        Box(
            modifier = Modifier
                .padding(bottom = 6.dp)
                .height(45.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The width follows the animated value, with a 4 dp minimum so a ratio of zero still
            // leaves a visible icon. aspectRatio 1 makes the height equal the width. BottomCenter
            // overrides the box's TopStart alignment, so the icon sits on the bottom edge and
            // grows upward.
            RouteEnvironmentIcon(
                environment = environment,
                modifier = Modifier
                    .widthIn(4.dp)
                    .width(factor.value.dp)
                    .aspectRatio(1F)
                    .align(Alignment.BottomCenter)
            )
        }
        Crossfade(
            targetState = title
        ) { text ->
            Text(
                text = text,
                style = RoadsByPorscheTheme.typography.subHeadlineBold,
                color = color
            )
        }

        Crossfade(
            targetState = subtitle
        ) { text ->
            Text(
                text = text,
                style = RoadsByPorscheTheme.typography.caption2,
                color = color
            )
        }
    }
}

@Preview
@Composable
fun RouteInfoItemPreview() {
    RoadsByPorscheTheme {
        // The preview draws only when the map holds an ENVIRONMENT entry; with no entry it shows
        // nothing.
        ROUTE_PARAMETER_SETS[RouteParameter.ENVIRONMENT]?.let {
            RouteInfoItem(
                icon = it.icon,
                title = it.title,
                subtitle = it.defaultSubtitle
            )
        }
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun RouteInfoItemPreviewDark() {
    // Only the night-mode annotation differs from the light preview; the content is identical.
    RouteInfoItemPreview()
}

@Preview
@Composable
fun RouteInfoItemEnvironmentPreview() {
    RoadsByPorscheTheme {
        // A ratio of 0.34 yields a 15 dp icon width, following the rounding shown for the
        // animation.
        RouteInfoItem(
            environment = RouteEnvironmentLabel.MOUNTAIN,
            ratio = 0.34f,
            title = "Mock",
            subtitle = "Subtitle"
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun RouteInfoItemEnvironmentPreviewDark() {
    // Reuses the environment preview under the night-mode annotation.
    RouteInfoItemEnvironmentPreview()
}
