/*
 * Binds a labelled switch to the isMadePublic state. The switch shows the state's current value
 * and writes each change back through a PublicToggleUpdater, so any other holder of the same
 * MutableState sees the new value.
 */
package com.garnorex.roads.route.generation.modal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.button.LabelSwitch

/** Displays the public publish toggle row. */
internal class PublishSwitchContent(
    private val isLoading: Boolean,
    private val isMadePublic: MutableState<Boolean>,
) {
    /** Renders the public publish toggle switch. */
    @Composable
    operator fun invoke() {
        // The switch is disabled while isLoading is true. remember keyed on isMadePublic keeps one
        // updater across recompositions and builds a new one only when a different state object is
        // passed.
        LabelSwitch(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.RoutePublisher_Publish_Description),
            checked = isMadePublic.value,
            enabled = !isLoading,
            onCheckedChange = remember(isMadePublic) { PublicToggleUpdater(isMadePublic) }
        )
    }
}
