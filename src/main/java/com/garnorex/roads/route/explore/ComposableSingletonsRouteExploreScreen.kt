/*
 * Holds a composable lambda that draws the add icon tinted white with an empty content
 * description.
 */
package com.garnorex.roads.route.explore

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R

internal val lambda1: @Composable () -> Unit =
    {
        Icon(painter = painterResource(R.drawable.ic_add_30), "", tint = Color.White)
    }
