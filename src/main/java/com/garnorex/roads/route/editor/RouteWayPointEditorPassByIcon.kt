/*
 * Draws the drawable resource named by passByIconId as an Icon that fills its available size. The
 * tint is Color.Unspecified, so the drawable's own colours show, and the content description is
 * empty.
 */
package com.garnorex.roads.route.editor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

private class RouteWayPointEditorPassByIcon(
    private val passByIconId: Int
) {

    @Composable
    operator fun invoke(itemScope: AnimatedVisibilityScope) {
        Icon(
            painter = painterResource(id = passByIconId),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize(),
            tint = Color.Unspecified
        )
    }
}
