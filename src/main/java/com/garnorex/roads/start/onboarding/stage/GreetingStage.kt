/*
 * Shows a centered welcome screen for one onboarding stage: a title built from a localized
 * template and the user's name, rendered as Markdown, above a localized subtitle, both in white. A
 * timed effect calls the supplied callback to advance, so the caller decides what the next stage
 * is.
 */
package com.garnorex.roads.start.onboarding.stage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import dev.jeziellago.compose.markdowntext.MarkdownText
import kotlinx.coroutines.delay

@Composable
fun GreetingStage(
    name: String,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    onNextStageRequest: () -> Unit
) {
    val context = LocalContext.current

    // Move on to the next stage automatically after a short pause.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so the 1500 ms timer starts once per entry into composition
        // and a changed name does not restart it; leaving composition early cancels it, and the
        // callback is then not called.
        delay(1_500)
        onNextStageRequest()
    }

    // The name fills the template's format argument, and the result is rebuilt only when the name
    // changes.
    val title = remember(name) {
        context.getString(R.string.Onboarding_V2_Welcome_1_Title, name)
    }

    // Padding comes before fillMaxSize, so the content is centered within the area inside the
    // given padding.
    Column(
        modifier = modifier
            .padding(paddingValues)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MarkdownText(
            markdown = title,
            modifier = Modifier.padding(bottom = 50.dp),
            style = RoadsByPorscheTheme.typography.largeTitleRegular.copy(
                color = Color.White,
                textAlign = TextAlign.Center,
            ),
            disableLinkMovementMethod = true,
        )

        Text(
            text = stringResource(R.string.Onboarding_V2_Welcome_1_Subtitle),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = RoadsByPorscheTheme.typography.title2Regular,
        )
    }
}
