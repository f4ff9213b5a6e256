package com.garnorex.roads.dashboard.preset

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator

@OptIn(ExperimentalFoundationApi::class)
object ComposableSingletonsRouteProposalPresetSliderKt {
    // The add icon of the "create route" item, in the brand red.
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(45.dp),
            painter = painterResource(id = R.drawable.ic_add_30),
            contentDescription = "",
            tint = RoadsByPorscheTheme.colorScheme.brandRed
        )
    }

    // lambda_2 to lambda_4 are the three identical loading placeholders shown while the presets
    // load; animateItemPlacement needs the LazyItemScope receiver.
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        LoadingPresetItem(modifier = Modifier.animateItemPlacement())
    }

    internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
        LoadingPresetItem(modifier = Modifier.animateItemPlacement())
    }

    internal var lambda_4: @Composable LazyItemScope.() -> Unit = {
        LoadingPresetItem(modifier = Modifier.animateItemPlacement())
    }

    // Takes no inputs: a plain progress indicator.
    internal var lambda_5: @Composable () -> Unit = {
        RoadsCircularProgressIndicator()
    }
}
