/*
 * Shows a cropped banner image picked from the time of day and the weather condition, and
 * crossfades whenever the picked image changes.
 */
package com.garnorex.roads.dashboard.weather

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.garnorex.roads.backend.weather.model.WeatherCondition
import com.garnorex.roads.dashboard.greeting.GreetingMoment
import com.garnorex.roads.dashboard.greeting.GreetingsBannerImage

@Composable
fun WeatherBanner(condition: WeatherCondition, modifier: Modifier = Modifier) {
    // The image depends on the current moment of the day and is only recomputed when the condition changes
    val imageId = remember(condition) {
        // GreetingMoment.now() is read only when the condition changes, so a new moment on its own
        // leaves the image as it is.
        GreetingsBannerImage.getImageIdFor(GreetingMoment.now(), condition)
    }
    // Crossfade animates only when imageId differs from its previous value.
    Crossfade(targetState = imageId) { animatedImageId ->
        Image(
            painter = painterResource(id = animatedImageId),
            contentDescription = "",
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }
}
