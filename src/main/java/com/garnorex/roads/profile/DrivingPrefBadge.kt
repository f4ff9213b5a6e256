/*
 * Round badge that shows the driving preference image through BrandImage, padded 5dp inside a
 * background-filled circle. Taps reach onDrivingPrefBadgeClick only when editable is true; with
 * editable false the clickable is disabled and the badge ignores taps.
 */
package com.garnorex.roads.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.garnorex.roads.backend.common.model.response.ImageType
import com.garnorex.roads.start.onboarding.stage.brands.BrandImage

/**
 * Round badge with the image of the user's driving preference. Only my own profile (editable)
 * reacts to taps, to change the preference.
 */
@Composable
internal fun DrivingPrefBadge(
    drivingPreferenceType: ImageType?,
    drivingPreferenceImageId: String?,
    modifier: Modifier = Modifier,
    editable: Boolean = false,
    onDrivingPrefBadgeClick: () -> Unit = DrivingPrefBadgeAction
) {
    // clip comes before background and clickable, so the fill and the click ripple are drawn
    // inside the circle.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.background, CircleShape)
            .clickable(enabled = editable, onClick = onDrivingPrefBadgeClick),
        contentAlignment = Alignment.Center
    ) {
        // Image id and type may each be null; both are passed to BrandImage as they are.
        BrandImage(
            modifier = Modifier
                .fillMaxSize()
                .padding(5.dp),
            imageId = drivingPreferenceImageId,
            imageType = drivingPreferenceType
        )
    }
}
