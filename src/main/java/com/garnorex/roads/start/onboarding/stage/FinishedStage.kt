/*
 * Draws the last onboarding screen: a markdown title, a subtitle and a finish button, centred in a
 * column. Weighted spacers share the free vertical height, which places the text block slightly
 * above centre and pushes the button to the bottom. The caller owns the click handling and the
 * loading state.
 */
package com.garnorex.roads.start.onboarding.stage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.WhiteButton

import dev.jeziellago.compose.markdowntext.MarkdownText

@Composable
fun FinishedStage(
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onFinishClick: () -> Unit
) {
    Column(
        modifier = modifier.padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The three spacers have weights 1, 0.25 and 1. With 225dp left over they get 100dp, 25dp
        // and 100dp.
        Spacer(Modifier.weight(1F))
        // The title string is rendered as markdown. Its style is the theme's large title, made
        // white and centred.
        MarkdownText(
            markdown = stringResource(R.string.Onboarding_V2_Finish_2_Title),
            style = RoadsByPorscheTheme.typography.largeTitle.copy(color = Color.White)
                .copy(textAlign = TextAlign.Center)
        )
        Spacer(Modifier.weight(0.25F))

        Text(
            text = stringResource(R.string.Onboarding_V2_Finish_2_Subtitle),
            color = Color.White,
            style = RoadsByPorscheTheme.typography.title2Regular,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.weight(1F))

        // The 24dp bottom padding keeps the button off the screen edge. `isLoading` is passed
        // through unchanged.
        WhiteButton(
            stringResource(R.string.Onboarding_V2_Finish_2_Button_Title),
            Modifier.padding(bottom = 24.dp),
            onFinishClick,
            isLoading = isLoading
        )
    }
}
