/*
 * Draws an add icon from one of two drawables chosen by showDark, which defaults to the system
 * dark theme, so callers pass it only to force one look.
 */
package com.garnorex.roads.common.icon

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R

@Composable
fun RoundAddIcon20(modifier: Modifier = Modifier, showDark: Boolean = isSystemInDarkTheme()) {
    // The caller's modifier is passed to Icon unchanged.
    Icon(
        painter = painterResource(
            id = if (showDark) {
                R.drawable.ic_btn_add_thumb_dark_20
            } else {
                R.drawable.ic_btn_add_thumb_light_20
            }
        ),
        contentDescription = "",
        modifier = modifier
    )
}
