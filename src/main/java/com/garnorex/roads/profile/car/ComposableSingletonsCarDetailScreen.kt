/*
 * Holds one shared composable lambda that draws the add icon from drawable resources, tinted
 * white, with an empty content description string.
 */
package com.garnorex.roads.profile.car

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R

internal object ComposableSingletonsCarDetailScreenKt {
    internal val `lambda-1`: @Composable () -> Unit =
        {
            Icon(painterResource(R.drawable.ic_add_20), "", tint = Color.White)
        }
}
