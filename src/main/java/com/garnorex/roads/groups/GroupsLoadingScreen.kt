/*
 * Fills all available space and draws a circular progress indicator in its centre.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator

@Composable
fun GroupsLoadingScreen() {
    Box(
        modifier = Modifier.fillMaxSize(fraction = 1f),
        contentAlignment = Alignment.TopStart
    ) {
        // Aligning the child to the centre overrides the box's TopStart content alignment, so the
        // indicator sits in the middle of the box.
        RoadsCircularProgressIndicator(
            Modifier.align(Alignment.Center)
        )
    }

}
