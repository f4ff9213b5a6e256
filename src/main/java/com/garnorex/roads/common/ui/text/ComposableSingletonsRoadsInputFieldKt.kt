package com.garnorex.roads.common.ui.text

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.theme.basicRedLight

/**
 * Red rounded border drawn around the field while an error is visible.
 *
 * @see [RoadsInputField]
 */
internal val errorBorder: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .border(
                width = 2.dp,
                color = basicRedLight,
                shape = RoundedCornerShape(10.dp)
            )
            .fillMaxSize()
    )
}
