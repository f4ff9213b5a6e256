/*
 * Renders a rounded, themed text field with an optional hint, optional icons and an optional error
 * caption below it. The caller owns the text: every edit, and every tap on the clear icon shown
 * while an error is set, goes out through onValueChange, and the field shows only the value passed
 * back in. Colours default to defaultColors unless the caller supplies a set. Multi-line fields
 * keep their leftover scroll so an enclosing scrollable does not move.
 */
package com.garnorex.roads.common.ui.text

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun RoadsInputField(
    value: String,
    modifier: Modifier = Modifier,
    hintText: String? = null,
    hintTextColor: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.25f),
    colors: TextFieldColors? = null,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit = {},
    errorText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    val showError = remember(errorText) { mutableStateOf(errorText?.isNotEmpty() == true) }

    // animateContentSize animates the height change when the error caption appears or disappears.
    // The minimum intrinsic height gives the inner Box a bounded height, so its fillMaxSize
    // children match the field's measured height instead of stretching to the parent's maximum.
    Column(
        modifier
            .animateContentSize()
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // This is the whole colour set for the field, not just the container colour: the
            // caller's set if given, otherwise the app defaults.
            val containerColor = colors ?: defaultColors()

            androidx.compose.animation.AnimatedVisibility(
                visible = showError.value,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {

            }

            // Any non-null errorText, even an empty one, replaces the caller's trailing icon with
            // a red clear icon. Tapping it sends an empty string through onValueChange, so the
            // caller clears the text and presumably the error.
            val trailingIconToUse = if (errorText == null) trailingIcon else {
                {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_error_clear),
                        contentDescription = "",
                        modifier = Modifier.clickable { onValueChange("") },
                        tint = RoadsByPorscheTheme.colorScheme.brandRed
                    )
                }
            }

            // A single-line field cannot scroll vertically, so it needs no nested scroll handling
            // and gets an empty Modifier.
            val nestedScrollModifier = if (singleLine) {
                Modifier
            } else {
                // remember keeps one connection object across recompositions for as long as the
                // field stays multi-line.
                val nestedScrollConnection = remember {
                    object : NestedScrollConnection {
                        /**
                         * Returning all of the available offset marks the leftover scroll as
                         * consumed. For example, a fling that reaches the third line still has
                         * leftover offset, and this keeps the enclosing list or sheet from moving.
                         */
                        override fun onPostScroll(
                            consumed: Offset,
                            available: Offset,
                            source: NestedScrollSource
                        ): Offset {
                            // consume the leftover scroll so it is not passed on to the parents
                            return available
                        }
                    }
                }

                Modifier.nestedScroll(nestedScrollConnection)
            }

            // maxLines = 3 only applies to multi-line fields, because singleLine takes precedence
            // in Material 3. The placeholder is only built when hintText is non-null.
            TextField(
                modifier = Modifier
                    .fillMaxSize()
                    .then(nestedScrollModifier),
                enabled = enabled,
                textStyle = RoadsByPorscheTheme.typography.body,
                value = value,
                onValueChange = {
                    onValueChange(it)
                },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIconToUse,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = 3,
                placeholder = hintText?.let {
                    {
                        Text(
                            text = hintText,
                            color = hintTextColor,
                            style = RoadsByPorscheTheme.typography.body
                        )
                    }
                },
                shape = RoundedCornerShape(10.dp),
                colors = containerColor
            )
        }

        // The caption sits 5 dp below the field because of the Column spacing. An empty string
        // still adds an empty Text and that spacing.
        errorText?.let {
            Text(
                modifier = Modifier,
                text = it,
                color = RoadsByPorscheTheme.colorScheme.brandRed,
                style = RoadsByPorscheTheme.typography.caption1
            )
        }
    }

}

/**
 * All four states share one container tint of onBackground at 10% alpha. The indicator colours are
 * transparent, so no underline is drawn, and the cursor stays onBackground even in the error
 * state.
 */
@Composable
fun defaultColors(): TextFieldColors {
    return TextFieldDefaults.colors(
        focusedContainerColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
        unfocusedContainerColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
        disabledContainerColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
        errorContainerColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
        cursorColor = MaterialTheme.colorScheme.onBackground,
        errorCursorColor = MaterialTheme.colorScheme.onBackground,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent
    )
}
