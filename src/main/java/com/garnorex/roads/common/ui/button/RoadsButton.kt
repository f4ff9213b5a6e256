package com.garnorex.roads.common.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Component that displays a customizable Button following the "Roads by Porsche" theme guidelines.
 *
 * @param title Title for the Button
 * @param subtitle Optional subtitle shown below the title
 * @param modifier Apply modifiers to the button. Useful to add padding or other things
 * @param colors Determine the colors the button will have, depending on whether it is active or not
 * @param horizontalArrangement Horizontal arrangement of the button's content
 * @param onClick Callback executed when button is clicked
 * @param active Determines if the button is active or not. An inactive button can't be clicked
 * @param isLoading Replaces the `>` icon with a loading circular indicator and disables clicks when `true`
 */
@Composable
fun RoadsButton(
    title: String?,
    modifier: Modifier = Modifier,
    colors: RoadsButtonColors = RoadsButtonDefaults.buttonColors(),
    subtitle: String? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    onClick: () -> Unit = {},
    active: Boolean = true,
    isLoading: Boolean = false,
) {
    // Colors depend only on `active`, so a loading button keeps its active colors while clicks are
    // blocked.
    val backgroundColor = colors.containerColor(active)
    val textColor = colors.textColor(enabled = active)
    // Modifier order matters here. The clip comes before clickable and background, so the ripple
    // and the fill both follow the 10dp rounded corners. Clickable comes before padding, so the
    // horizontal padding is still part of the tap area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable(enabled = active && !isLoading, onClick = remember(onClick) { { onClick() } })
            .defaultMinSize(minHeight = 50.dp)
            .background(backgroundColor.value)
            .padding(PaddingValues(horizontal = 15.dp))
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The text column and the trailing icon are the Row's only two children, so
        // horizontalArrangement decides their placement. Center groups them in the middle, while
        // SpaceBetween pushes the icon to the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // A null title or subtitle leaves its line out entirely. With both null, only the
                // trailing icon or indicator is shown.
                if (title != null) {
                    Text(
                        text = title,
                        color = textColor.value,
                        style = RoadsByPorscheTheme.typography.titleButton,
                    )
                }
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = textColor.value,
                        style = RoadsByPorscheTheme.typography.caption2,
                    )
                }
            }
            if (isLoading) {
                // The indicator is sized from the available height and then forced square so it
                // stays circular. It takes the text color so it matches the chevron it replaces.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .fillMaxHeight(0.4f)
                        .aspectRatio(ratio = 1f),
                    color = textColor.value,
                    trackColor = Color.Transparent,
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.chevron_right),
                    contentDescription = "",
                    tint = textColor.value,
                )
            }
        }
    }
}

/**
 * Covers the active, inactive, loading, subtitle and arrangement combinations side by side.
 */
@Composable
@Preview(showBackground = true)
fun RoadsButtonPreview() {
    RoadsByPorscheTheme {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(20.dp)) {
            RoadsButton("Button")
            RoadsButton("Button", active = false)
            RoadsButton("Button", isLoading = true)
            RoadsButton("Button", subtitle = "Subtitle")

            RoadsButton(
                title = "Button",
                horizontalArrangement = Arrangement.SpaceBetween,
                subtitle = "Subtitle",
            )

            RoadsButton(
                title = "Button",
                horizontalArrangement = Arrangement.SpaceBetween,
                active = false,
                subtitle = "Subtitle",
            )

            RoadsButton(
                title = "Button",
                horizontalArrangement = Arrangement.SpaceBetween,
            )
            RoadsButton(
                title = "Button",
                horizontalArrangement = Arrangement.SpaceBetween,
                active = false,
            )
            RoadsButton(
                title = "Button",
                horizontalArrangement = Arrangement.SpaceAround,
                active = false,
            )
            RoadsButton(
                title = "Button",
                horizontalArrangement = Arrangement.SpaceEvenly,
            )
        }
    }
}
