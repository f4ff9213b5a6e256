/*
 * Shows the onboarding completion screen with an icon, a title and a subtitle stacked in a
 * centered column, then advances after a fixed pause. 1.5 seconds after first composition it calls
 * onNextStageRequest. Weighted spacers split the leftover height to place the content.
 */
package com.garnorex.roads.start.onboarding.stage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import kotlinx.coroutines.delay

@Composable
fun PreFinishedStage(
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onNextStageRequest: () -> Unit = {}
) {
    // Keyed on Unit, so recomposition does not restart the timer. If the stage leaves composition
    // before 1500 ms, the coroutine is cancelled and the callback never fires.
    LaunchedEffect(Unit) {
        delay(1500)
        onNextStageRequest()
    }
    Column(
        modifier = modifier
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Spacer weights total 2.363, so 1000 px of leftover height gives about 423 px above the
        // icon, 58 px before the title, 96 px before the subtitle and 423 px below.
        Spacer(modifier = Modifier.weight(1f))
        // An unspecified tint draws the drawable in its own colors instead of tinting it with the
        // content color.
        Icon(
            painter = painterResource(R.drawable.ic_onboarding_finished),
            contentDescription = "",
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.weight(0.136f))
        Text(
            text = stringResource(R.string.Onboarding_V2_Finish_1_Title),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = RoadsByPorscheTheme.typography.largeTitle
        )
        Spacer(modifier = Modifier.weight(0.227f))
        Text(
            text = stringResource(R.string.Onboarding_V2_Finish_1_Subtitle),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = RoadsByPorscheTheme.typography.title2Regular
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}
