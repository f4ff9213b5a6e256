/*
 * Draws a single row of removable tag chips that keeps no tag state of its own. TagDeselectionView
 * walks the given list and emits one DeselectableTagView per string, handing every chip the same
 * callback. A tapped chip reports its own text, so the caller decides what to remove and passes in
 * the new list. Colours are inverted against the screen: each chip is filled with onBackground,
 * and its text and icon use background.
 */
package com.garnorex.roads.groups.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun TagDeselectionView(
    tags: List<String>,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The Row neither wraps nor scrolls, so every tag sits on one line, 10dp apart, however many
    // there are.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
        // An empty list gives an empty row; duplicate strings give separate chips that report
        // identical text.
        tags.forEach {
            DeselectableTagView(tagText = it, onClick)
        }
    }
}

@Composable
fun DeselectableTagView(tagText: String, onClick: (String) -> Unit) {
    // Remembered so the same source survives recomposition; with indication set to null below,
    // taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The whole chip is the click target, and the callback receives the tag string rather than a
    // position, e.g. tapping "summer" calls onClick("summer").
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.onBackground, shape = RoundedCornerShape(23.dp))
            .border(
                width = 1.5.dp,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f),
                shape = RoundedCornerShape(25.dp)
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = { onClick(tagText) }),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buildAnnotatedString {
                    // The "# " prefix is faded to 30% alpha so the tag text after it stands out.
                    withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.background.copy(alpha = 0.3f))) {
                        append("# ")
                    }
                    withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.background)) {
                        append(tagText)
                    }
                },
                modifier = Modifier.padding(top = 1.dp),
                style = RoadsByPorscheTheme.typography.caption2.copy(fontStyle = FontStyle.Italic)
            )
            // A faded separator and a close icon mark the chip as removable; the icon has an empty
            // content description.
            Text(text = " | ", color = MaterialTheme.colorScheme.background.copy(alpha = 0.3f))
            Icon(painter = painterResource(id = R.drawable.ic_close_20), contentDescription = "", tint = MaterialTheme.colorScheme.background)
        }
    }
}

/**
 * Sample tags with a no-op callback.
 */
@Preview
@Composable
fun TagDeselectionViewPreview() {
    RoadsByPorscheTheme {
        TagDeselectionView(tags = listOf("csm24", "summer"), onClick = {})
    }
}

/**
 * Renders the same sample content as the preview above.
 */
@Preview
@Composable
fun TagDeselectionViewPreviewDark() {
    RoadsByPorscheTheme {
        TagDeselectionView(tags = listOf("csm24", "summer"), onClick = {})
    }
}
