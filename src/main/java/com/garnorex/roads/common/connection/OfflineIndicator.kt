/*
 * Shows the given content full-screen and, while NetworkUtil.hasNetwork reports no connection,
 * lays a red 50dp banner with an internet error message across its top. The banner slides in
 * vertically when the connection drops and slides out when it returns.
 */
package com.garnorex.roads.common.connection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.theme.basicRedLight
import com.garnorex.roads.common.util.NetworkUtil

@Composable
fun OfflineIndicator(content: @Composable () -> Unit) {
    // The initial value true keeps the banner hidden until the LiveData emits, so a screen never
    // flashes the error before the first real network state arrives.
    val hasNetwork by NetworkUtil.hasNetwork.observeAsState(true)
    Box(modifier = Modifier.fillMaxSize()) {
        // The content is drawn first, so the banner composed after it overlays the content instead
        // of pushing it down.
        content()
        AnimatedVisibility(
            visible = !hasNetwork,
            enter = slideInVertically(),
            exit = slideOutVertically()
        ) {
            Box(
                modifier = Modifier
                    .background(basicRedLight, RectangleShape)
                    .fillMaxWidth()
                    .height(50.dp)
                    .align(Alignment.TopStart)
            ) {
                // The bottom padding nudges the text slightly above the banner's vertical centre.
                Text(text = stringResource(id = R.string.General_Error_Internet),
                    style = RoadsByPorscheTheme.typography.subHeadline,
                    color = Color.White,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(bottom = 5.dp)
                )
            }
        }
    }
}
