/*
 * Draws a like toggle as two heart icons stacked in one centred Box, each wrapped in its own
 * AnimatedVisibility keyed on toggled. Switching fades the outline icon out while the filled icon
 * springs in. A tap only reports the inverted flag to onToggleChange, and the caller must pass the
 * new value back as toggled.
 */
package com.garnorex.roads.common.ui.button

import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.shape.HeartsShape

@Composable
fun LikeButton(
  modifier: Modifier = Modifier,
  toggled: Boolean,
  onToggleChange: (Boolean) -> Unit = {},
) {
  Box(modifier = modifier, contentAlignment = Alignment.Center) {
    androidx.compose.animation.AnimatedVisibility(
      visible = !toggled,
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      Icon(
        painter = painterResource(R.drawable.ic_like),
        contentDescription = "",
        modifier =
          Modifier
            .clip(HeartsShape)
            .clickable(enabled = !toggled, onClick = { onToggleChange(!toggled) }),
        tint = MaterialTheme.colorScheme.onBackground,
      )
    }

    androidx.compose.animation.AnimatedVisibility(
      visible = toggled,
      enter =
        scaleIn(
          animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
        ),
      exit = scaleOut(),
    ) {
      Icon(
        painter = painterResource(R.drawable.ic_liked),
        contentDescription = "",
        modifier =
          Modifier
            .clip(HeartsShape)
            .clickable(enabled = toggled, onClick = { onToggleChange(!toggled) }),
        tint = Color.Unspecified,
      )
    }
  }
}
