/*
 * Renders survey choices as a horizontally scrolling row of buttons, and each button reports its
 * choice id through the click callback. The image type of each choice's title decides how its
 * button is built: a picture id is passed straight through, an icon name is looked up among
 * backend image ids, or no image is shown.
 */
package com.garnorex.roads.dashboard.survey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.garnorex.roads.backend.common.model.response.BackendImageId
import com.garnorex.roads.backend.common.model.response.ImageType
import com.garnorex.roads.backend.survey.model.response.SurveyChoiceResponseDTO

@Composable
fun SurveyChoices(choices: List<SurveyChoiceResponseDTO>, onChoiceClick: (choiceId: String) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Keying items by choice id ties each button's state to its choice across list changes;
        // duplicate ids would make LazyRow throw.
        items(
            choices,
            key = { it.id },
        ) { surveyChoice ->
            val onButtonClick = { onChoiceClick(surveyChoice.id) }
            val text = surveyChoice.title.text.text

            // Any image type other than these three falls to the empty else branch, so that choice
            // draws no button.
            when (surveyChoice.title.imageType) {
                ImageType.PICTURE -> {
                    SurveyButton(
                        pictureId = surveyChoice.title.imageId,
                        label = text,
                        onClick = onButtonClick,
                    )
                }

                // If no backend image id matches, the button gets a null imageId, the same as in
                // the NONE branch.
                ImageType.ICON -> {
                    // Resolve the backend icon name to its local drawable resource
                    SurveyButton(
                        imageId = BackendImageId.values().find { it.value == surveyChoice.title.imageId }?.imageId,
                        label = text,
                        onClick = onButtonClick,
                    )
                }

                ImageType.NONE -> {
                    SurveyButton(imageId = null, label = text, onClick = onButtonClick)
                }

                else -> {}
            }
        }
    }
}
