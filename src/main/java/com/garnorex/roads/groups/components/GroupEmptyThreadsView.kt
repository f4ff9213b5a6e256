/*
 * Draws a centred, dimmed icon and message for an empty thread list, plus a preview that renders
 * inside the app theme.
 */
package com.garnorex.roads.groups.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Shown in place of the thread list while the selected category has no threads yet.
 */
@Composable
fun GroupEmptyThreadsView(modifier: Modifier = Modifier) {
    // The column fills the width and centres its children. The 15 dp spacing separates the icon
    // from the message, and the 40 dp vertical padding leaves room above and below.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 40.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon and the text share the same 40 percent alpha of onBackground, so both read as
        // secondary content in light and dark schemes.
        Icon(
            painter = painterResource(R.drawable.ic_threads_card),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f)
        )
        Text(
            text = "New Content will appear here.",
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
            textAlign = TextAlign.Center,
            style = RoadsByPorscheTheme.typography.subHeadline
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun GroupEmptyThreadsViewPreview() {
    // Wrapping the preview content in the app theme supplies the typography and colour scheme that
    // the view reads.
    RoadsByPorscheTheme(content = ComposableSingletonsGroupEmptyThreadsViewKt.`lambda-1`)
}
