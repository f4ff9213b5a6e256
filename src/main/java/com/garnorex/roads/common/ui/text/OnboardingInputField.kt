package com.garnorex.roads.common.ui.text

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A specialized input field component for onboarding screens.
 * 
 * @param value The current value of the text field
 * @param modifier Modifier for customizing the component's layout
 * @param hintText Optional placeholder text when field is empty
 * @param errorText Optional error message to display
 * @param onValueChange Callback when the text value changes
 * @param isLoading Whether to show a loading indicator in place of the trailing icon
 * @param trailingIcon Optional composable for trailing icon
 * @param keyboardActions Custom keyboard actions for handling IME actions
 */
@Composable
fun OnboardingInputField(
    value: String,
    modifier: Modifier = Modifier,
    hintText: String? = null,
    errorText: String? = null,
    onValueChange: (String) -> Unit,
    isLoading: Boolean = false,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Text, cursor and container colours are identical across focused, unfocused, disabled and
    // error states, so none of those states changes how the field looks here. All indicator
    // colours are transparent, so no underline is drawn in any state.
    RoadsInputField(
        value = value,
        modifier = modifier,
        hintText = hintText,
        hintTextColor = Color.White.copy(alpha = 0.25f),
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            disabledTextColor = Color.White,
            errorTextColor = Color.White,
            focusedContainerColor = Color.White.copy(0.1f),
            unfocusedContainerColor = Color.White.copy(0.1f),
            disabledContainerColor = Color.White.copy(0.1f),
            errorContainerColor = Color.White.copy(0.1f),
            cursorColor = Color.White,
            errorCursorColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent
        ),
        errorText = errorText,
        onValueChange = onValueChange,
        keyboardActions = keyboardActions,
        trailingIcon = if (isLoading) {
            {
                // While isLoading is true, this spinner replaces the caller's trailingIcon, which
                // is then ignored entirely.
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = Color.White
                )
            }
        } else {
            // When not loading, the caller's icon is passed through unchanged, including null.
            trailingIcon
        }
    )
}
