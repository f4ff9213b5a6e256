/*
 * Keeps one composable lambda in an object so callers reuse the same instance. It renders the
 * direction arrow drawable as an Icon tinted white, with an empty content description.
 */
package com.garnorex.roads.start.onboarding.stage.location

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R

object ComposableSingletonsLocationStageKt {

    // White direction arrow icon used by the location stage
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_direction_arrow),
            contentDescription = "",
            tint = Color.White
        )
    }
}
