/*
 * Draws the form's main button. The label is chosen from the isPublic argument each time it
 * renders, while the click callback and loading flag are fixed when the object is built.
 */
package com.garnorex.roads.route.generation.modal

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.button.RoadsButton

/** Displays the primary publish or save button. */
internal class PublishButtonContent(
    private val onSaveButtonClick: () -> Unit,
    private val isLoading: Boolean,
) {
    /** Renders the save button for the current publish state. */
    @Composable
    operator fun invoke(isPublic: Boolean) {
        // With isPublic true the label is the publish string, otherwise the save string; isLoading
        // and the click callback go to RoadsButton unchanged.
        RoadsButton(
            modifier = Modifier
                .padding(bottom = 50.dp)
                .height(60.dp),
            title = stringResource(if (isPublic) R.string.RoutePublisher_Button_Publish else R.string.RoutePublisher_Button_Save),
            onClick = onSaveButtonClick,
            isLoading = isLoading
        )
    }
}
