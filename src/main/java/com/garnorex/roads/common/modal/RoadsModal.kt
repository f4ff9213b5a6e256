/*
 * Draws a modal header bar, with optional left and right text actions around a centered title,
 * above caller-supplied content. The first overload adapts a NavController-driven cancel flow onto
 * the second. Its left action runs the caller's cancel callback first and then navigates to the
 * modal hide route. The second overload does all the layout: a 40dp header row, then the content
 * in a padded box, spaced 20dp apart.
 */
package com.garnorex.roads.common.modal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.garnorex.roads.R
import com.garnorex.roads.common.navigation.route.ModalRoute
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Forwards to the second overload without leftEnabled or rightEnabled, so both actions stay
 * enabled. Because cancelLabel is non-null, the left action is always shown.
 */
@Composable
fun RoadsModal(
    modifier: Modifier = Modifier,
    modalNavController: NavController,
    title: String? = null,
    cancelLabel: String = stringResource(R.string.General_Cancel),
    rightLabel: String? = null,
    onCancelClick: () -> Unit = {},
    onRightLabelClick: () -> Unit = {},
    padding: PaddingValues = PaddingValues(horizontal = 20.dp),
    content: @Composable BoxScope.() -> Unit
) {
    // The cancel label always hides the modal through the modal nav controller.
    RoadsModal(
        modifier = modifier,
        title = title,
        leftLabel = cancelLabel,
        rightLabel = rightLabel,
        onLeftLabelClick = {
            onCancelClick()
            modalNavController.navigate(ModalRoute.Hide.route)
        },
        onRightLabelClick = onRightLabelClick,
        padding = padding,
        content = content
    )
}

/**
 * A null leftLabel or rightLabel omits that action entirely, and a null title renders as empty
 * text.
 */
@Composable
fun RoadsModal(
    modifier: Modifier = Modifier,
    title: String? = null,
    leftLabel: String? = stringResource(R.string.General_Cancel),
    rightLabel: String? = null,
    onLeftLabelClick: () -> Unit = {},
    onRightLabelClick: () -> Unit = {},
    leftEnabled: Boolean = true,
    rightEnabled: Boolean = true,
    padding: PaddingValues = PaddingValues(horizontal = 20.dp),
    content: @Composable BoxScope.() -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The height is applied before the padding, so the 10dp top padding sits inside the 40dp.
        // That leaves a 30dp band in which the texts are vertically centered.
        Row(
            modifier = Modifier.fillMaxWidth()
                .height(40.dp)
                .padding(
                    start = 20.dp,
                    top = 10.dp,
                    end = 20.dp,
                    bottom = 0.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both side boxes have weight 1f, so they split the leftover width equally and keep
            // the title horizontally centered whatever the label lengths. For example, with 200dp
            // left after padding and a 100dp title, each side gets 50dp.
            Box(Modifier.weight(1f)) {
                leftLabel?.let {
                    // A disabled action stays visible at 0.2 alpha, but clickable with enabled
                    // false ignores taps.
                    Text(
                        text = leftLabel,
                        modifier = Modifier.clickable(
                            enabled = leftEnabled,
                            onClick = onLeftLabelClick
                        ).align(Alignment.TopStart),
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = if (leftEnabled) 1.0f else 0.2f),
                        style = RoadsByPorscheTheme.typography.callOut
                    )
                }
            }

            Text(
                text = title.orEmpty(),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.callOutBold
            )

            Box(Modifier.weight(1f)) {
                rightLabel?.let {
                    // Aligned TopEnd so the right label hugs the row's end edge.
                    Text(
                        text = rightLabel,
                        modifier = Modifier.clickable(
                            enabled = rightEnabled,
                            onClick = onRightLabelClick
                        ).align(Alignment.TopEnd),
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = if (rightEnabled) 1.0f else 0.2f),
                        style = RoadsByPorscheTheme.typography.callOut
                    )
                }
            }
        }
        // The padding parameter applies only to the content, not the header. By default that is
        // 20dp horizontally and none vertically.
        Box(
            modifier = Modifier.padding(padding)
        ) {
            content()
        }
    }
}
