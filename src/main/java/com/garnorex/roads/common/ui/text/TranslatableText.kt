/*
 * Shows a text that may be a translation and lets the user switch between the translated and
 * original wording. A remembered flag picks which string goes to the caller's body slot. The
 * toggle slot sits inside a clickable box that flips that flag, and the change re-runs the whole
 * function.
 */
package com.garnorex.roads.common.ui.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

@Composable
fun TranslatableText(
    translatedText: TranslatedTextDTO,
    modifier: Modifier = Modifier,
    body: @Composable (String) -> Unit,
    toggle: @Composable (String) -> Unit,
) {
    // Starts false, so the translated text shows first. Remember keeps the choice across
    // recompositions.
    val isShowOriginal = remember { mutableStateOf(false) }
    // The switch is offered only when the DTO is not marked as the original.
    val supportsTranslation = translatedText.original.not()
    // If the chosen string is null, the early return skips the Column, so neither body nor toggle
    // is drawn.
    val displayText = if (isShowOriginal.value) {
        translatedText.originalText
    } else {
        translatedText.text
    } ?: return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        body(displayText)

        if (supportsTranslation) {
            // The label names the state a tap would switch to. For example, while the original is
            // shown, it offers the translated text.
            val origLabel = if (isShowOriginal.value) {
                R.string.Translate_Label_Show_TranslatedWithoutFormat
            } else {
                R.string.Translate_Label_Show_OriginalWithoutFormat
            }

            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.clickable {
                    isShowOriginal.value = !isShowOriginal.value
                },
            ) {
                toggle.invoke(stringResource(origLabel))
            }
        }
    }
}
