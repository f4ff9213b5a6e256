/*
 * Renders a story text element as HTML-formatted text in the sub-headline style. Elements of any
 * other type produce no output.
 */
package com.garnorex.roads.dashboard.story.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.garnorex.roads.backend.story.model.response.StoryElementDTO
import com.garnorex.roads.backend.story.model.response.TextElementResponseDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

import de.charlex.compose.HtmlText

@Composable
fun StoryTextComponent(item: StoryElementDTO, modifier: Modifier = Modifier) {
  when (item) {
    is TextElementResponseDTO -> {
      // The HTML comes from the element's htmlMarkDown field, and a null value is shown as empty.
      HtmlText(
        modifier = modifier,
        text = item.htmlMarkDown.text.orEmpty(),
        color = MaterialTheme.colorScheme.onBackground,
        style = RoadsByPorscheTheme.typography.subHeadline,
      )
    }
    else -> {}
  }
}
