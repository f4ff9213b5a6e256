/*
 * Draws a rounded search bar with a search icon, a single-line text field with a placeholder
 * behind it, and a clear button that fades in and out. The text is owned by the caller. The field
 * shows `value` and reports each edit through `onValueChange`, so typed text only appears once the
 * caller passes the new string back in. The clear button only calls `onSearchCancel` and never
 * empties the text itself.
 */
package com.garnorex.roads.location

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.theme.SIFCancelBackground

/**
 * A 20dp circular clear control with 10dp of end padding. Because `indication` is null, clicks run
 * with no ripple, and the interaction source is remembered so it stays the same across
 * recompositions.
 */
@Composable
fun SearchCancelButton(onClick: () -> Unit) = Box(
    modifier = Modifier
        .padding(PaddingValues(end = 10.dp))
        .size(20.dp)
        .background(
            SIFCancelBackground,
            shape = CircleShape
        )
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ),
    contentAlignment = Alignment.TopStart
) {
    // The cross is tinted with the background color, so it shows as a cut-out on the filled
    // circle. The empty `contentDescription` gives accessibility services no spoken label.
    Icon(
        painter = painterResource(id = R.drawable.ic_cancel_search_cross),
        contentDescription = "",
        tint = MaterialTheme.colorScheme.background
    )
}

@Composable
fun SearchInputField(
    value: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    requestFocus: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    showCancelButton: Boolean = false,
    onValueChange: (String) -> Unit = {},
    onSearchCancel: () -> Unit = {},
    onSearchClicked: () -> Unit = {},
) {

    // Remembered so that the same requester stays attached to the text field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // Keyed on `Unit`, so this runs only once, when the bar first enters composition. If
    // `requestFocus` later changes from false to true, the field is not focused.
    LaunchedEffect(Unit) {
        if (requestFocus) {
            focusRequester.requestFocus()
        }
    }

    Row(
        modifier = modifier
            .background(
                MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 15.dp)
            .heightIn(min = 50.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = "",
            modifier = Modifier
                .clickable {
                    // Only notifies the caller. The icon does not read or submit the current text.
                    onSearchClicked()
                },
            tint = MaterialTheme.colorScheme.onBackground
        )

        // `weight(1f)` gives the text area all the row width left over after the icon and the
        // clear button.
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            // The placeholder is drawn under the field in the same Box and only while the text is
            // empty. For example, a value of "" with placeholder "Search" shows it, but a value of
            // "a" hides it.
            if (placeholder.isNotEmpty() && value.isEmpty()) {
                Text(
                    text = placeholder,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.25f),
                    style = RoadsByPorscheTheme.typography.body
                )
            }

            // `singleLine` keeps the text on one line so the row stays at its 50dp minimum height
            // instead of growing taller.
            BasicTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                value = value,
                onValueChange = onValueChange,
                enabled = enabled,
                readOnly = readOnly,
                textStyle = RoadsByPorscheTheme.typography.body.copy(
                    color = MaterialTheme.colorScheme.onBackground
                ),
                singleLine = true,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.onBackground)
            )
        }

        // Both conditions must hold. With `showCancelButton` true and a value of "", the button
        // stays hidden, and it fades in when the first character arrives.
        AnimatedVisibility(
            visible = value.isNotEmpty() && showCancelButton,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SearchCancelButton(onClick = onSearchCancel)
        }
    }
}
