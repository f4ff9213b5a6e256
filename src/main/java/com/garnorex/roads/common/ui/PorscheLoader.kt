/*
 * Draws a fixed-look busy indicator: the background colour with 10dp rounded corners, 20dp of
 * padding, and a 48dp spinner centred inside. Unless the caller's modifier forces another size,
 * the tile measures 88dp square.
 */
package com.garnorex.roads.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The app's busy indicator: a brand red spinner on a rounded tile of the background colour.
 */
@Composable
fun PorscheLoader(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(10.dp))
            .padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        RoadsCircularProgressIndicator(modifier = Modifier.size(48.dp))
    }
}
