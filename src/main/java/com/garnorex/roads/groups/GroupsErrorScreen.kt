/*
 * Shows a full-screen error message with a retry button, all centred. A title and a subtitle, both
 * read from string resources, are stacked in a column with fixed gaps between them. The button
 * passes taps on to the caller's onRetryClicked callback, so the caller decides what a retry does.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.NextArrowButton

@Composable
fun GroupsErrorScreen(onRetryClicked: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.MyRoads_Error_Title),
            style = RoadsByPorscheTheme.typography.largeTitle
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.MyRoads_Error_Subtitle),
            style = RoadsByPorscheTheme.typography.title2Regular,
            modifier = Modifier.fillMaxWidth(fraction = 0.75f)
        )
        Spacer(Modifier.height(50.dp))
        // The label and three colours are passed by position, so what each colour sets depends on
        // NextArrowButton's parameter order. The click lambda calls onRetryClicked on every tap.
        NextArrowButton(
            stringResource(R.string.MyRoads_Error_Button_Title),
            MaterialTheme.colorScheme.onBackground,
            Color.Transparent,
            MaterialTheme.colorScheme.onBackground,
            modifier = Modifier.padding(horizontal = 30.dp),
            onClick = { onRetryClicked() }
        )
    }

}
