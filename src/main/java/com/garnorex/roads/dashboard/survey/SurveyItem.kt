/*
 * Shows one dismissible survey card that moves from question to answer to gone. The data-driven
 * SurveyItem keeps answered and closed flags in remembered state and picks what goes in the card,
 * while the layout overload of the same name draws the card and close button around that content.
 * A choice marks the survey answered before reporting the survey id and the chosen value, so the
 * card then shows the description instead of the choices. Closing hides the card, and the close
 * callback fires only while the survey is still unanswered.
 */
package com.garnorex.roads.dashboard.survey

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garnorex.roads.backend.survey.model.response.SurveyResponseDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun SurveyItem(
    surveyData: SurveyResponseDTO,
    modifier: Modifier = Modifier,
    onChoiceClick: (String, String) -> Unit = { _, _ -> },
    onCloseClick: (String) -> Unit = {}
) {
    // Both flags are keyed on the survey id, so a survey with a different id starts unanswered and
    // open again, while recomposition with the same id keeps them.
    var isAnswered by remember(surveyData.id) { mutableStateOf(false) }
    var isClosed by remember(surveyData.id) { mutableStateOf(false) }

    // Once closed, nothing is emitted at all, so the card takes no space.
    if (!isClosed) {
        // The card hides in every case, but a close after an answer is not reported, so an
        // answered survey reaches the caller only through its choice.
        val onClose = {
            isClosed = true
            if (!isAnswered) {
                onCloseClick(surveyData.id)
            }
        }

        if (isAnswered) {
            SurveyItem(
                modifier = modifier,
                onCloseClick = onClose
            ) {
                // A null description text leaves the answered card with only its background and
                // close button.
                surveyData.description.text.text?.let {
                    Text(
                        text = it,
                        color = Color.White,
                        style = RoadsByPorscheTheme.typography.headline,
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else {
            // Setting the flag switches this composable to the answered branch on the next
            // recomposition, and the string given by SurveyChoices is passed on unchanged with the
            // survey id.
            val onChoiceClicked: (String) -> Unit = {
                isAnswered = true
                onChoiceClick(surveyData.id, it)
            }
            SurveyItem(
                modifier = modifier,
                onCloseClick = onClose
            ) {
                surveyData.title.text.text?.let {
                    Text(
                        text = it,
                        color = Color.White,
                        style = RoadsByPorscheTheme.typography.headline,
                        textAlign = TextAlign.Center
                    )
                }
                SurveyChoices(
                    surveyData.choices,
                    onChoiceClicked
                )
            }
        }
    }
}

@Composable
fun SurveyItem(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The height follows from the width: at a ratio of 2.06, a card 360 dp wide is about 175 dp
    // tall.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .aspectRatio(2.06f)
    ) {
        SurveyBackground(
            modifier = Modifier.fillMaxSize(1f)
        )

        IconButton(
            modifier = Modifier.align(Alignment.TopEnd),
            onClick = onCloseClick
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }
        // Box children are drawn in order, so this content column sits above the background and
        // the close button where they overlap.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            content()
        }
    }
}

/**
 * The card behind a survey: a rounded surface in a light tint of the text colour.
 */
@Composable
private fun SurveyBackground(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.background(
            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.05f),
            RoundedCornerShape(10.dp)
        )
    )
}
