/*
 * Multi-line description input for the route save form: it shows the shared description state,
 * takes its error text from the DESCRIPTION entry of the shared error map, and writes each edit
 * back through RouteSaveDescriptionChange.
 */
package com.garnorex.roads.route.generation.modal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.FormInput
import com.garnorex.roads.common.ui.text.RoadsInputField

class RouteSaveDescriptionField(
    private val isLoading: Boolean,
    private val selectedDescription: MutableState<String>,
    private val errors: MutableState<Map<FormInput, String>>,
) {
    @Composable
    operator fun invoke() {
        RoadsInputField(
            value = selectedDescription.value,
            hintText = stringResource(R.string.RoutePublisher_Page_Main_Element_Description_Placeholder),
            modifier = Modifier.fillMaxWidth().heightIn(min = 90.dp, max = 100.dp),
            errorText = errors.value[FormInput.DESCRIPTION],
            enabled = !isLoading,
            singleLine = false,
            onValueChange = remember(selectedDescription) { RouteSaveDescriptionChange(selectedDescription) },
        )
    }
}
