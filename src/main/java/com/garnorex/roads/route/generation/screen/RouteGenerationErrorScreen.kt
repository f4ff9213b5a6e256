/*
 * Displays a fixed route generation failure screen inside the shared RoadsScreen scaffold.
 * RouteGenerationErrorScreen builds a titled top bar state and passes it, with the content and the
 * onShowScreen callback, to RoadsScreen. The preview renders the content alone in
 * RoadsByPorscheTheme.
 */
package com.garnorex.roads.route.generation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garnorex.roads.R
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.screen.rememberTopBarState
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.topbar.TopBarState

/**
 * The message is fixed: content takes no arguments, so every failure shows the same text.
 * onShowScreen is handed the top bar state.
 */
@Composable
internal fun RouteGenerationErrorScreen(
    onShowScreen: (TopBarState?) -> Unit
) {
    RoadsScreen(
        state = rememberTopBarState(title = stringResource(R.string.RouteGenerator_Response_Title)),
        content = {
            RouteGenerationErrorScreenContent()
        },
        onShowScreen = onShowScreen
    )
}

@Composable
fun RouteGenerationErrorScreenContent() {
    // Fills the whole content area and centers both ways, so the two texts sit as one block
    // mid-screen.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.MyRoads_Error_Title),
            style = RoadsByPorscheTheme.typography.largeTitle
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Width is limited to 75 percent, so on a 400 dp area the text wraps at 300 dp, keeping
        // side margins.
        Text(
            modifier = Modifier.fillMaxWidth(0.75f),
            text = stringResource(id = R.string.RouteProposal_IdNotFound),
            style = RoadsByPorscheTheme.typography.title2Regular,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun RouteGenerationErrorScreenPreview() {
    // Renders only the content, without the RoadsScreen top bar.
    RoadsByPorscheTheme {
        RouteGenerationErrorScreenContent()
    }
}
