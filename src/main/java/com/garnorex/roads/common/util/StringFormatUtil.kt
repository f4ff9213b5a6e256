/*
 * Converts a string with one "**"-delimited section into a Compose AnnotatedString that renders
 * that section semi-bold and the rest plain.
 */
package com.garnorex.roads.common.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

object StringFormatUtil {

    // Renders the text between "**" markers in semi-bold
    fun markupToBold(markupString: String): AnnotatedString {
        // [\w\W]+ is greedy and matches newlines, so "a **b** c **d** e" bolds "b** c **d" and
        // leaves " e" plain.
        val pattern = Regex("\\*\\*([\\w\\W]+)\\*\\*")
        val formattedText = pattern.find(markupString)?.groupValues?.let {
            if (it.isNotEmpty() && it.size > 1) {
                it[1]
            } else {
                null
            }
        } ?: return AnnotatedString(markupString)

        // Splitting on the same pattern gives the text around the match, e.g. "x **y** z" gives
        // ["x ", " z"].
        val splitText = pattern.split(markupString)
        if (splitText.size > 1) {
            return buildAnnotatedString {
                append(splitText[0])
                withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append(formattedText)
                }
                append(splitText[1])
            }
        } else {
            return AnnotatedString(markupString)
        }
    }
}
