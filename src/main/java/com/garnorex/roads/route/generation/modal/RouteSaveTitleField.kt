/*
 * Single-line title input of the save form: it displays the shared title state, shows the TITLE
 * entry of the error map as error text, and is disabled while isLoading is true.
 */
package com.garnorex.roads.route.generation.modal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.FormInput
import com.garnorex.roads.common.ui.text.RoadsInputField

class RouteSaveTitleField(
    private val isLoading: Boolean,
    private val selectedTitle: MutableState<String>,
    private val errors: MutableState<Map<FormInput, String>>,
) {
    @Composable
    operator fun invoke() {
        RoadsInputField(
            value = selectedTitle.value,
            hintText = stringResource(R.string.RoutePublisher_Page_Main_Element_Title_Placeholder),
            modifier = Modifier.fillMaxWidth(),
            errorText = errors.value[FormInput.TITLE],
            enabled = !isLoading,
            onValueChange = remember(selectedTitle) { SelectedTitleChange(selectedTitle) },
        )
    }
}
