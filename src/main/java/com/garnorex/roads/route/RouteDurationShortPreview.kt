/*
 * Design-time preview that renders RouteDuration with a short duration of 128 seconds.
 */
package com.garnorex.roads.route

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun RouteDurationShortPreview() {
    RouteDuration(
        durationInSeconds = 128,
    )
}
