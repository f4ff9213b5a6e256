package com.garnorex.roads.common.ui.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * [WhiteButton] displays a standard white button with black text and border.
 *
 * @param title The text label to display on the button.
 * @param modifier The [Modifier] used to style the layout of the button.
 * @param onClick The callback triggered when the button is clicked. Defaults to `{}`.
 * @param active Whether the button is enabled and interactable. Defaults to `true`.
 * @param isLoading Whether to show a loading indicator instead of the button text. Defaults to `false`.
 */
@Composable
fun WhiteButton(
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    active: Boolean = true,
    isLoading: Boolean = false
) {
    // The height is applied after the caller's modifier, so a height set by the caller constrains
    // the 60dp and takes precedence. The four colors are passed by position, so their order must
    // follow the parameters of RoadsButtonDefaults.buttonColors.
    RoadsButton(
        title = title,
        modifier = modifier.height(60.dp),
        colors = RoadsButtonDefaults.buttonColors(
            Color.White,
            Color.Black,
            Color.Black,
            Color.White.copy(alpha = .2f)
        ),
        active = active,
        isLoading = isLoading,
        onClick = onClick,
    )
}

/**
 * Preview for [WhiteButton] that demonstrates active and disabled states.
 */
@Preview
@Composable
fun WhiteButtonPreview() {
    RoadsByPorscheTheme {
        Column {
            // Active and disabled buttons are stacked so both color sets can be compared in one
            // preview.
            WhiteButton(title = "Send Invites", active = true)
            Spacer(modifier = Modifier.height(8.dp))
            WhiteButton(title = "Send Invites", active = false)
        }
    }
}
