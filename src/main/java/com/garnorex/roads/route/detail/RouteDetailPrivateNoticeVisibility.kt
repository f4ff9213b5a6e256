/*
 * Builds the content lambda for an AnimatedVisibility block that shows the private notice at full
 * width with the same padding on every side.
 */
package com.garnorex.roads.route.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * isEditable is read inside the lambda, so the owner flag follows the state each time the content
 * composes.
 */
internal fun RouteDetailPrivateNoticeVisibility(
    horizontalPadding: Dp,
    isEditable: State<Boolean>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    RouteDetailPrivateNotice(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontalPadding),
        isOwner = isEditable.value
    )
}
