package com.garnorex.roads.common.ui.tab

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * One tab: an optional icon and an optional title in a pill. The selected tab is filled with the
 * content colour and shows its content in the background colour; a highlighted tab that is not
 * selected shows its content in the brand red.
 */
@Composable
fun PorscheTab(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int? = null,
    title: String? = null,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    onClick: () -> Unit = {},
) {
    val contentColor = when {
        isSelected -> MaterialTheme.colorScheme.background
        isHighlighted -> RoadsByPorscheTheme.colorScheme.brandRed
        else -> MaterialTheme.colorScheme.onBackground
    }
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(if (isSelected) MaterialTheme.colorScheme.onBackground else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        iconId?.let {
            Icon(painter = painterResource(id = it), contentDescription = "", tint = contentColor)
        }
        title?.let {
            Text(
                text = it,
                color = contentColor,
                style = if (isSelected) RoadsByPorscheTheme.typography.subHeadlineBold else RoadsByPorscheTheme.typography.subHeadline,
                maxLines = 1,
            )
        }
    }
}
