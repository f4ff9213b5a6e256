/*
 * Renders a story teaser element as HTML-formatted text, using the thin teaser style and the
 * on-background colour. Any other element type renders nothing.
 */
package com.garnorex.roads.dashboard.story.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.garnorex.roads.backend.story.model.response.StoryElementDTO
import com.garnorex.roads.backend.story.model.response.TeaserElementResponseDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

import de.charlex.compose.HtmlText

@Composable
fun StoryTeaserComponent(item: StoryElementDTO, modifier: Modifier = Modifier) {
  when (item) {
    is TeaserElementResponseDTO -> {
      // A null teaser text is shown as an empty string, and the caller's modifier is applied only
      // here.
      HtmlText(
        modifier = modifier,
        text = item.text.text.orEmpty(),
        color = MaterialTheme.colorScheme.onBackground,
        style = RoadsByPorscheTheme.typography.teaserThin,
      )
    }
    else -> {}
  }
}
