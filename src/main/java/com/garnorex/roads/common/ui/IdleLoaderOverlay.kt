package com.garnorex.roads.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * IdleLoaderOverlay
 * This component provides an overlay indicating that the application is working on
 * a background task. The overlay is shown or hidden as the background task starts or terminates.
 *
 * @param onDismissRequest fun Unit - Invoked for the request to close the component (back button, tap outside).
 */

@Composable
fun IdleLoaderOverlay(onDismissRequest: () -> Unit) {
    // Remembered so recompositions reuse one instance. Back press and outside taps only call
    // onDismissRequest; the overlay stays until the caller stops showing it.
    val properties = remember { DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true) }
    Dialog(properties = properties, onDismissRequest = onDismissRequest) {
        PorscheLoader()
    }
}
