package com.garnorex.roads.common.ui.text

import androidx.compose.runtime.Composable

/**
 * Sample content showing a [PinInput] with a fixed value.
 */
internal val pinInputSample: @Composable () -> Unit = {
    PinInput("213")
}
