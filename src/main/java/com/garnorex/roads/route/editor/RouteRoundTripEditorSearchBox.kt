/*
 * Draws a read-only location field inside a tinted, padded box, with a transparent box stacked
 * over it that catches taps and calls showLocationSearchModal. The field shows the current label,
 * or the MyLocation title string when the label is null.
 */
package com.garnorex.roads.route.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garnorex.roads.R
import com.garnorex.roads.location.SearchInputField

@Composable
fun RouteRoundTripEditorSearchBox(
    locationLabel: State<String?>,
    alpha: Float,
    directionsUIVisible: Boolean,
    showLocationSearchModal: () -> Unit
) {
    // Background comes before padding and clip, so the tint fills the whole area without rounding,
    // while the 10 dp rounding applies only to the content inset by 20 dp.
    Box(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(
                MaterialTheme.colorScheme.onBackground.copy(
                    alpha = if (isSystemInDarkTheme()) 0.08f else 0.05f
                )
            )
            .padding(20.dp)
            .clip(RoundedCornerShape(10.dp))
    ) {
        // readOnly blocks typing, and alpha fades only this field, not the overlay above it.
        SearchInputField(
            value = locationLabel.value
                ?: stringResource(R.string.RouteEditor_Search_MyLocation_Title),
            placeholder = stringResource(R.string.Dashboard_Banner_LocationSearch_TextField_Placeholder),
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha),
            readOnly = true,
        )

        val clickInterceptionModifier = Modifier
            .fillMaxSize(1f)
            .background(Color.Transparent)

        // Declared after the field, so it is drawn on top and gets taps first. While
        // directionsUIVisible is true, clickable is disabled and no click is reported.
        Box(
            modifier = clickInterceptionModifier.clickable(
                enabled = !directionsUIVisible,
                onClick = showLocationSearchModal
            )
        )
    }
}
