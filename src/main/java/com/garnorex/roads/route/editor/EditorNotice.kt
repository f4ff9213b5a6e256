/*
 * Shows a short white caption beside an info icon on a rounded petrol background, and fades it in
 * or out as the visible flag changes. Callers toggle visible rather than adding or removing the
 * composable, so the change is animated.
 */
package com.garnorex.roads.route.editor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.theme.porschePetrol

@Composable
internal fun EditorNotice(text: String, modifier: Modifier = Modifier, visible: Boolean = true) {
  // The caller's modifier is applied to AnimatedVisibility rather than the Row, so it positions
  // the notice the same way whether it is shown or hidden.
  AnimatedVisibility(visible, modifier, fadeIn(), fadeOut()) {
    // Background is applied before padding, so the 5 dp inset sits inside the rounded petrol fill.
    Row(modifier = Modifier.background(porschePetrol,
        RoundedCornerShape(5.dp)).padding(5.dp), horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
      Icon(painter = painterResource(R.drawable.ic_info_20), contentDescription = "", tint = Color.White)
      // Line height is set on a copy of the theme's caption2 style, so the shared style is left
      // unchanged.
      Text(text = text, color = Color.White, style = RoadsByPorscheTheme.typography.caption2.copy(lineHeight =
          14.sp))
    }
  }
}
