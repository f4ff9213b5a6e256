/*
 * Centres a progress spinner in a box that has no size of its own. The spinner fills whatever the
 * modifier and the parent allow, so the caller's modifier decides its size.
 */
package com.garnorex.roads.common.comment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator

/**
 * A spinner that fills the size the modifier gives it.
 */
@Composable
fun LargeLoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        RoadsCircularProgressIndicator(modifier = Modifier.fillMaxSize())
    }
}
