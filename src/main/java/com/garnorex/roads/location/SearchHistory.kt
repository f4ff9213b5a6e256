package com.garnorex.roads.location

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R

internal val lambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_poi_region),
        contentDescription = ""
    )
}

/**
 * Pads the navigation icon by 5 dp on both left and right, 10 dp wider overall; lambda1 has no
 * padding.
 */
internal val lambda2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_start_navigation_light),
        contentDescription = "",
        modifier = Modifier
            .padding(horizontal = 5.dp)
    )
}
