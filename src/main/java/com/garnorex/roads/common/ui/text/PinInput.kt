/*
 * Builds a four-slot PIN entry from two layers stacked in one Box: a row of four rounded squares,
 * and a full-size TextField laid over them. The squares show a filled dot for each character
 * entered. The field's text, cursor, selection, container and indicator colors are all
 * transparent, so the user sees only the squares while taps and typing go to the field. The caller
 * owns the text: value flows down to both the squares and the field, and edits come back through
 * onValueChange, which drops any edit longer than four characters.
 */
package com.garnorex.roads.common.ui.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Selection handle and highlight colors that are fully transparent; they are provided around the
 * hidden field so that long-press selection leaves no visible mark over the squares.
 */
val transparentTextSelectionColors = TextSelectionColors(
    handleColor = Color.Transparent,
    backgroundColor = Color.Transparent
)


@Composable
fun PinInput(
    value: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit = {},
    focusRequester: FocusRequester? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // IntrinsicSize.Min sizes the Box from its children's minimum intrinsic heights, which gives
    // the field's fillMaxHeight a bounded height to fill.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Each slot shows a dot only when value has a non-blank character at that index. With
            // "12", slots 0 and 1 get dots and slots 2 and 3 stay empty. There are exactly four
            // slots, so the length limit in onValueChange below must stay at four to match.
            PinIndicatorField(pinString = value, index = 0)
            Spacer(modifier = Modifier.width(10.dp))
            PinIndicatorField(pinString = value, index = 1)
            Spacer(modifier = Modifier.width(10.dp))
            PinIndicatorField(pinString = value, index = 2)
            Spacer(modifier = Modifier.width(10.dp))
            PinIndicatorField(pinString = value, index = 3)

        }

        // The focus requester is attached only when one is supplied, which lets callers move focus
        // into the hidden field.
        val fieldModifier = if (focusRequester != null) {
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .focusRequester(focusRequester)
        } else {
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        }

        // Invisible text field laid over the indicators to capture the input
        CompositionLocalProvider(LocalTextSelectionColors provides transparentTextSelectionColors) {
            // The field is declared after the Row, so it is drawn on top and receives the touches
            // over the squares.
            TextField(
                modifier = fieldModifier,
                value = value,
                enabled = enabled,
                textStyle = TextStyle(color = Color.Transparent),
                onValueChange = remember(onValueChange) {
                    // The wrapper is remembered per onValueChange, so it is rebuilt only when the
                    // callback changes. A five-character edit is dropped whole rather than
                    // trimmed, so the caller's value stays the same and the field keeps its
                    // previous text.
                    onValueChange@{
                        // Ignore input longer than four digits
                        if (it.length > 4) return@onValueChange
                        onValueChange(it)
                    }
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                keyboardActions = keyboardActions,
                singleLine = true,
                colors = pinDefaultColors()
            )
        }
    }
}

@Composable
fun PinIndicatorField(
    pinString: String,
    index: Int
) {

    Surface(
        modifier = Modifier.size(50.dp),
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f)
    ) {
        // The length check runs first, so substring never reads past the end. For example, with
        // "7" at index 1 the length 1 is not greater than 1, so substring is not called. A space
        // counts as empty because of isNotBlank.
        if (pinString.length > index && pinString.substring(index, index + 1).isNotBlank()) {
            Box(contentAlignment = Alignment.Center) {
                Spacer(
                    modifier = Modifier
                        .background(
                            MaterialTheme.colorScheme.onBackground,
                            shape = CircleShape
                        )
                        .size(14.dp)
                )
            }
        }
    }
}

/**
 * Sets the container, cursor and indicator colors to transparent in every state, so only the
 * squares underneath stay visible; all other colors keep their defaults.
 */
@Composable
fun pinDefaultColors(): TextFieldColors =
    TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,

        cursorColor = Color.Transparent,
        errorCursorColor = Color.Transparent,

        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
    )

@Preview
@Composable
fun PinInputPreview() {
    // Previews two entered characters, so two of the four squares show dots.
    RoadsByPorscheTheme {
        Box(Modifier.fillMaxWidth()) {
            PinInput(
                value = "12",
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
