package com.garnorex.roads.groups.elements

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

// Badge content showing the unread count on the notification icon.
internal val NotificationBadgeText: @Composable (String) -> Unit = { badgeCount ->
    Text(
        text = badgeCount,
        color = Color.White,
        fontSize = 9.sp,
        textAlign = TextAlign.Center,
        style = RoadsByPorscheTheme.typography.footnote.copy(lineHeight = 10.sp),
    )
}
