/*
 * Shows the intro screen of the driving-preference onboarding stage: a formatted title and a
 * subtitle centered in the free space above a full-width white button. The screen keeps no state
 * of its own, and the only way to move on is through onNextStageRequest.
 */
package com.garnorex.roads.start.onboarding.stage.drivingpref

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
fun DrivingPrefIntroStage(
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onNextStageRequest: () -> Unit = {},
) {
    val context = LocalContext.current
    // Built once per composition of this screen with remember and no keys, so the formatting work
    // is not repeated on recomposition.
    val title = remember {
        StringFormatUtil.markupToBold(
            context.getString(R.string.OnboardingV2_DriverProfileIntro_Title),
        )
    }

    Column(
        modifier = modifier
            .padding(paddingValues)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one below the subtitle have equal weight, so they split the leftover
        // height in half and the title and subtitle sit centered between the top and the button.
        Spacer(modifier = Modifier.weight(weight = 1f))

        // Title
        Text(
            text = title,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = RoadsByPorscheTheme.typography.largeTitleRegular,
        )

        Spacer(modifier = Modifier.height(height = 50.dp))

        // Subtitle
        Text(
            text = stringResource(id = R.string.OnboardingV2_DriverProfileIntro_Subtitle),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = RoadsByPorscheTheme.typography.title2Regular,
        )

        Spacer(modifier = Modifier.weight(weight = 1f))

        // Next Button
        WhiteButton(
            title = stringResource(id = R.string.OnboardingV2_DriverProfileIntro_ButtonTitle),
            modifier = Modifier.fillMaxWidth(),
            onClick = onNextStageRequest,
        )

        // Keeps a 24dp gap between the button and the bottom edge.
        Spacer(modifier = Modifier.height(height = 24.dp))
    }
}
