/*
 * Renders a story quote element. The overload that takes a DTO checks that the element is a quote
 * and passes its text and credits to the overload that takes strings. That overload stacks the two
 * lines in a centred, padded column. The two previews render the string overload inside the app
 * theme with sample text.
 */
package com.garnorex.roads.dashboard.story.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnorex.roads.backend.story.model.response.QuoteElementResponseDTO
import com.garnorex.roads.backend.story.model.response.StoryElementDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun StoryQuoteComponent(item: StoryElementDTO) {
  // Any element that is not a quote renders nothing rather than failing.
  when (item) {
    is QuoteElementResponseDTO -> {
      // A null quote text becomes an empty string, and the credits are passed on unchanged.
      StoryQuoteComponent(text = item.text.text.orEmpty(), credits = item.credits)
    }
    else -> {}
  }
}

@Composable
fun StoryQuoteComponent(text: String, credits: String) {
  // Each line takes 60% of the column's width after the 20dp side padding, and the centred
  // alignment keeps that narrower block in the middle. For example, on a 400dp screen, 0.6 × 360
  // gives 216dp.
  Column(
    modifier = Modifier
      .fillMaxWidth(fraction = 1f)
      .padding(horizontal = 20.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(text = text,
      modifier = Modifier
        .fillMaxWidth(0.6f),
      color = MaterialTheme.colorScheme.onBackground,
      style = RoadsByPorscheTheme.typography.teaserThin)

    // The credits get a leading dash and the same style at 16sp, so empty credits still show "- ".
    Text(text = "- $credits",
      modifier = Modifier
        .fillMaxWidth(0.6f),
        color = MaterialTheme.colorScheme.onBackground,
        style = RoadsByPorscheTheme.typography.teaserThin.copy(fontSize = 16.sp))
  }
}

@Preview
@Composable
fun StoryQuoteComponentPreview() {
  RoadsByPorscheTheme {
    StoryQuoteComponent(text = "Das ist ein Zitat von einer Person die ganz viele wichtige Sachen sagt.", credits = "Das ist die Person von der das Zitat kommt.")
  }
}

@Preview
@Composable
fun StoryQuoteComponentPreviewDark() {
  RoadsByPorscheTheme {
    StoryQuoteComponent(text = "Das ist ein Zitat von einer Person die ganz viele wichtige Sachen sagt.", credits = "Das ist die Person von der das Zitat kommt.")
  }
}
