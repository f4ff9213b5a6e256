/*
 * Turns a plain string with marked parts into tappable links and shows it with Material 3 Text.
 * The pattern's matches split the text. The stretches between matches stay plain. Each match
 * becomes a bold, underlined clickable span whose handler passes the match's index to onClick. The
 * built string is kept across recompositions until text, pattern or handler change.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink

/**
 * Shows [text] with every part matched by [linkRegex] (its first group) as an underlined link.
 * A tap on a link calls [onClick] with the link's index, counted from 0 in reading order.
 */
@Composable
fun LinkText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    style: TextStyle = TextStyle.Default,
    linkRegex: Regex = Regex("<a>(.*?)</a>"),
    onClick: (Int) -> Unit = LinkTextClickNoOp,
) {
    // A handler that is a new lambda instance on each recomposition rebuilds the string every
    // time.
    val annotated = remember(text, linkRegex, onClick) {
        buildAnnotatedString {
            // Index just past the previous match; the plain text between matches is copied from
            // here.
            var last = 0
            // For example, "Read <a>terms</a> now" gives plain "Read ", link "terms" with index 0,
            // then plain " now".
            linkRegex.findAll(text).forEachIndexed { index, match ->
                append(text.substring(last, match.range.first))
                val link = LinkAnnotation.Clickable(
                    tag = "link_$index",
                    styles = TextLinkStyles(
                        SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)
                    ),
                ) { onClick(index) }
                // A pattern with no group has groupValues of size 1, so the whole match is shown;
                // with Regex("\\d+") the digits themselves become the link.
                withLink(link) { append(match.groupValues.getOrElse(1) { match.value }) }
                // range.last is inclusive: a match at 5..16 moves last to 17.
                last = match.range.last + 1
            }
            // Adds the tail after the last match, or the whole text when nothing matched.
            append(text.substring(last))
        }
    }
    Text(text = annotated, modifier = modifier, color = color, style = style)
}
