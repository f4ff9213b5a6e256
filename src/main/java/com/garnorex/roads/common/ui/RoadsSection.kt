/*
 * Composable building blocks for titled settings sections, all drawn in the theme's onBackground
 * colour. A section places its title above caller-supplied content. The row composables (info
 * field, button, input, multiline input, switch) each close with a faint divider, so rows stacked
 * inside a section form a separated list. None of them hold state. Values arrive as parameters and
 * edits or taps go back out through callbacks, so the caller must store the new value and
 * recompose for any change to appear.
 */
package com.garnorex.roads.common.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.RoadsSwitch

/**
 * Renders the title and then the caller's rows in one full-width column. The title's 10dp bottom
 * padding is the only spacing between the title and the first row.
 */
@Composable
fun RoadsSection(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Left,
            style = RoadsByPorscheTheme.typography.title3
        )

        // Content runs inside the Column's scope, so rows passed in stack vertically under the
        // title.
        content()
    }
}

/**
 * Read-only row that shows a label at the start and a bold value at the end, at a fixed 50dp
 * height.
 */
@Composable
fun RoadsSectionInfoField(
    label: String,
    text: String,
) {
    Column(modifier = Modifier) {
        Box(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart,
        ) {
            // SpaceBetween pushes the value to the far end, and the 25dp end padding keeps it
            // clear of the right edge. A long label and value are not truncated here and can
            // overlap or wrap within the fixed height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 25.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadline,
                )
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadlineBold,
                )
            }
        }

        // Each row ends with its own divider, so the last row in a section also gets one.
        HorizontalDivider(
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f)
        )
    }
}

/**
 * Tappable row with a label. While isLoading is true it shows a progress indicator at the end and
 * ignores taps.
 */
@Composable
fun RoadsSectionButton(
    label: String,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    Column(modifier = Modifier) {
        Row(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .clickable { if (!isLoading) onClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.subHeadline
            )
            // When not loading, nothing is drawn after the label and the row shows only text.
            if (isLoading) {
                Box(
                    modifier = Modifier.padding(end = 25.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    RoadsCircularProgressIndicator()
                }
            }
        }

        HorizontalDivider(
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f)
        )
    }
}

/**
 * Single-line row with a title on the left and an end-aligned text field on the right. Passing
 * onClick turns the row into a tap target instead of an editor.
 */
@Composable
fun RoadSectionInputField(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    editable: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onClick: (() -> Unit)? = null,
    onValueChange: (String) -> Unit = {}
) {
    // With onClick set, the whole column, divider included, becomes the click target. Without it,
    // only the width is applied.
    Column(modifier = if (onClick != null) modifier
        .fillMaxWidth()
        .clickable { onClick() } else modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                title,
                modifier = Modifier.padding(end = 10.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.subHeadline
            )

            // A null value is shown as empty text. The field is enabled only when onClick is null
            // and editable is true. For example, onClick set with editable true gives a disabled
            // field, while onClick null with editable false gives a disabled field with no tap
            // action.
            BasicTextField(
                value = value.orEmpty(),
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                enabled = onClick == null && editable,
                singleLine = true,
                textStyle = RoadsByPorscheTheme.typography.subHeadlineBold.copy(
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.End
                ),
                keyboardOptions = keyboardOptions
            )

            // The chevron is always laid out and only made invisible with alpha 0 when onClick is
            // null. Its space is therefore reserved in both modes, and the text field's end edge
            // lines up across clickable and plain rows.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right_20),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 10.dp)
                    .alpha(if (onClick != null) 1f else 0f),
                tint = MaterialTheme.colorScheme.onBackground,
            )
        }

        HorizontalDivider(
            thickness = 1.dp, color = MaterialTheme.colorScheme.onBackground.copy(alpha = .15f)
        )
    }
}

/**
 * Material text field with a placeholder, a rectangular shape, a background-coloured container and
 * no indicator line, followed by a divider.
 */
@Composable
fun RoadsSectionMultilineInput(
    modifier: Modifier = Modifier,
    value: String? = null,
    hintText: String = "",
    readOnly: Boolean = false,
    onValueChange: (String) -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The -15dp horizontal offset moves the field left so its text lines up with the start
        // edge of the other rows. Offset does not change the measured layout, so the field's right
        // side ends 15dp short.
        TextField(
            modifier = Modifier.offset(x = (-15).dp),
            readOnly = readOnly,
            value = value.orEmpty(),
            onValueChange = onValueChange,
            placeholder = {
                Text(
                    hintText,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadline,
                )
            },
            textStyle = RoadsByPorscheTheme.typography.subHeadline,
            shape = RectangleShape,
            colors = TextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.onBackground,
                unfocusedTextColor = MaterialTheme.colorScheme.onBackground,
                focusedContainerColor = MaterialTheme.colorScheme.background,
                unfocusedContainerColor = MaterialTheme.colorScheme.background,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )

        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.15f),
        )
    }
}

/**
 * Row with a label at the start and a switch at the end. The checked state comes from the caller,
 * and toggles are reported through onCheckedChange.
 */
@Composable
fun RoadsSectionSwitch(
    label: String,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    Column(modifier = Modifier) {
        Box(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadline,
                )

                // The switch shows whatever checked was passed in, so it changes only after the
                // caller updates that value.
                RoadsSwitch(checked, onCheckedChange = onCheckedChange)
            }
        }

        HorizontalDivider(
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f)
        )
    }
}

/**
 * Full-width caption at 40% opacity with 10dp vertical padding, used as secondary text between or
 * under rows.
 */
@Composable
fun RoadsSectionSubtitle(label: String) {
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
        style = RoadsByPorscheTheme.typography.caption2
    )
}
