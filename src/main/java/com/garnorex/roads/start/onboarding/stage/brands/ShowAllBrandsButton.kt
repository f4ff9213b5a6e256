/*
 * Draws a full-width, rounded, translucent white button with a bold centered label, and calls
 * onClick when it is tapped. The caller supplies the text and the click action, and can put its
 * own modifier in front of the built-in layout chain.
 */
package com.garnorex.roads.start.onboarding.stage.brands

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun ShowAllBrandsButton(
    label: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .background(
                color = Color.White.copy(alpha = 0.1f),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 19.dp, vertical = 10.dp)
            .defaultMinSize(minHeight = 40.dp),
        contentAlignment = Alignment.Center
    ) {
        val buttonStyle = RoadsByPorscheTheme
            .typography
            .body
            .copy(fontWeight = FontWeight.W700)
        Text(
            text = label,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = buttonStyle
        )
    }
}
