/*
 * Renders a single-line, pill-shaped chip that shows the given text after a muted bold "#", on a
 * faintly tinted background.
 */
package com.garnorex.roads.dashboard.user

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun RegionUserSuggestionReason(text: String) {
    // The tint is onBackground at 10% alpha, and the 50.dp corner radius fully rounds the ends of
    // a one-line chip.
    Box(
        modifier = Modifier.background(
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
            shape = RoundedCornerShape(50.dp)
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // With maxLines = 1 and Ellipsis, long text is cut off with an ellipsis rather than
        // wrapping, and the 7.5.dp padding sits inside the tinted box.
        Text(
            text = buildAnnotatedString {
                // The "#" gets its own span at 30% alpha, 13.sp and bold, so it looks dimmer than
                // the text after it.
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append("#")
                }
                // The caller's text uses full onBackground color, and both spans keep the italic
                // caption2 style set below.
                withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onBackground)) {
                    append(text)
                }
            },
            modifier = Modifier.padding(7.5.dp),
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = RoadsByPorscheTheme.typography.caption2.copy(fontStyle = FontStyle.Italic)
        )
    }
}
