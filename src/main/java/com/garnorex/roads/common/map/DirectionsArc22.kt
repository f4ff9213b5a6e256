/*
 * Draws one arc of the directions control as a clickable icon inside an animated visibility scope.
 * The constructor captures the arc's visibility flag, its click handler and an alpha State.
 * Invoking it first supplies the directions ripple configuration, then renders the icon.
 */
package com.garnorex.roads.common.map

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.garnorex.roads.R
import com.garnorex.roads.common.ui.shape.DirectionsShape

/**
 * Class to build a single arc of the directions UI
 */
internal class DirectionsArc22(
    private val visible: Boolean,
    private val onClick: () -> Unit,
    private val alpha: State<Float>
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The ripple configuration applies only to the content inside this block, so the icon's
        // click ripple uses the directions styling.
        CompositionLocalProvider(LocalRippleConfiguration provides DirectionsRippleTheme.configuration()) {
            // The icon fills its parent and is clipped to DirectionsShape before clickable, so the
            // ripple stays inside the arc. Clicks work only while visible is true. The alpha comes
            // from alpha.value, so a change to that State updates the drawn opacity.
            Icon(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .clip(shape = DirectionsShape)
                    .clickable(enabled = visible, onClick = onClick)
                    .alpha(alpha.value),
                painter = painterResource(id = R.drawable.ic_direction),
                tint = Color.Unspecified,
                contentDescription = ""
            )
        }
    }
}
