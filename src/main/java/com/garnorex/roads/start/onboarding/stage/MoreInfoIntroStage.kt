/*
 * Shows the intro screen that comes before the extra onboarding questions: a title with bold
 * formatting, a subtitle and a white button that returns control to the caller through
 * onNextStageRequest. The caller supplies the scaffold padding and decides which stage comes next.
 * This composable keeps no state beyond the cached title.
 */
package com.garnorex.roads.start.onboarding.stage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.WhiteButton
import com.garnorex.roads.common.util.StringFormatUtil

@Composable
fun MoreInfoIntroStage(
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onNextStageRequest: () -> Unit = {},
) {
    val context = LocalContext.current
    // remember has no keys, so it caches the formatted title: the resource lookup and markupToBold
    // run only when this composable first enters composition, not on each recomposition.
    val welcomeTitle = remember {
        StringFormatUtil.markupToBold(context.getString(R.string.Onboarding_V2_Welcome_2_Title))
    }
    Column(
        modifier = modifier
            .padding(paddingValues)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This weighted spacer and the one below the subtitle split the leftover height equally,
        // so the text block sits centred between the top and the button.
        Spacer(Modifier.weight(1f))
        Text(
            text = welcomeTitle,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = RoadsByPorscheTheme.typography.largeTitleRegular,
        )
        Spacer(Modifier.height(50.dp))
        Text(
            text = stringResource(R.string.Onboarding_V2_Welcome_1_Subtitle),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = RoadsByPorscheTheme.typography.title2Regular,
        )
        Spacer(Modifier.weight(1f))
        // The arguments are positional: the label, then the modifier, then the click callback,
        // which defaults to a no-op.
        WhiteButton(
            stringResource(R.string.Onboarding_V2_Welcome_2_Button_Title),
            Modifier.fillMaxWidth(),
            onNextStageRequest
        )
        Spacer(Modifier.height(24.dp))
    }
}
