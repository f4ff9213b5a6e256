package com.garnorex.roads.groups.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Small brand-red dot marking unread content; when isUnread is false it keeps its place but stays
 * transparent, so rows line up either way.
 */
@Composable
fun UnreadIndicator(modifier: Modifier = Modifier, isUnread: Boolean = true) {
    Box(
        modifier = modifier
            .size(8.dp)
            .background(if (isUnread) RoadsByPorscheTheme.colorScheme.brandRed else Color.Transparent, CircleShape)
    )
}

@Preview
@Composable
private fun UnreadIndicatorPreview() {
    RoadsByPorscheTheme(content = ComposableSingletonsUnreadIndicatorKt.`lambda-1`)
}

@Preview
@Composable
private fun UnreadIndicatorUnreadPreview() {
    RoadsByPorscheTheme(content = ComposableSingletonsUnreadIndicatorKt.`lambda-2`)
}
