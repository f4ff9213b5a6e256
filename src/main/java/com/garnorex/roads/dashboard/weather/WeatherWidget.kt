/*
 * Shows a compact white weather readout as an icon for the condition followed by a temperature
 * string the caller has already formatted, spaced 5 dp apart and centred vertically, plus previews
 * that render it inside the app theme.
 */
package com.garnorex.roads.dashboard.weather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garnorex.roads.backend.weather.model.WeatherCondition
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun WeatherWidget(condition: WeatherCondition, temperature: String, isDaytime: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon depends on both condition and time of day and can be null, in which case only
        // the temperature text is drawn.
        val iconId = condition.iconId(isDaytime)
        if (iconId != null)
            Icon(
                painter = painterResource(iconId),
                contentDescription = "",
                tint = Color.White,
            )
        Text(
            text = temperature,
            color = Color.White,
            style = RoadsByPorscheTheme.typography.subHeadline,
        )
    }
}

@Preview
@Composable
fun WeatherWidgetPreview() {
    RoadsByPorscheTheme {
        // The sample uses a cloudy daytime condition at "10°".
        WeatherWidget(WeatherCondition.CLOUDY, "10°", true)
    }
}

@Preview
@Composable
fun WeatherWidgetPreviewDark() {
    // Renders exactly the same themed content as the preview above.
    WeatherWidgetPreview()
}
