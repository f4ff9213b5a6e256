package com.garnorex.roads.common.ui.user

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

/**
 * Finds all links (http:// or https://) and @usernames and renders a clickable
 * text with these links.
 *
 * @param text to be rendered
 * @param style of the text
 * @param linkAction handles a click on any url. Handles only "simple" attachments e.g. url's
 */

@Composable
fun LinkedText(text: String, style: TextStyle, linkAction: (String) -> Unit) {
    // Read during composition because onClick runs outside it, and the deep link needs a context.
    val context = LocalContext.current

    // Splits on single spaces only. A newline stays inside its token, and repeated spaces give
    // empty tokens that come back as extra spaces.
    val splitted = text.split(" ")

    val annotatedString = buildAnnotatedString {
        splitted.forEach { linkString ->
            val cleanedLinkString = linkString.replace("\n", "")

            // The check uses the newline-free token, so a word right after a line break is still
            // recognised.
            if (cleanedLinkString.startsWith("@")) {
                // The annotation keeps the raw token, newline included. The click handler strips
                // "\n" from links and usernames, and every "@" from usernames.
                pushStringAnnotation("username", linkString)
                withStyle(style = SpanStyle(color = com.garnorex.roads.common.theme.RoadsByPorscheTheme.colorScheme.brandRed)) {
                    // The trailing space is appended inside the span, so tapping it also counts as
                    // the link. The output always ends with one extra space.
                    append("$linkString ")
                }
                pop()
            } else if (cleanedLinkString.startsWith("http://") || cleanedLinkString.startsWith("https://")) {
                pushStringAnnotation("link", linkString)
                withStyle(
                    style = SpanStyle(
                        color = com.garnorex.roads.common.theme.RoadsByPorscheTheme.colorScheme.brandRed,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append("$linkString ")
                }
                pop()
            } else {
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.onBackground
                    )
                ) {
                    append("$linkString ")
                }
            }
        }
    }
    // The offset is a character index. A token carries at most one annotation, so a tap fires at
    // most one action.
    ClickableText(
        text = annotatedString,
        style = style,
        onClick = { offset ->
            annotatedString.getStringAnnotations("link", offset, offset)
                .firstOrNull()?.let { linkAnnotation ->
                    linkAction(linkAnnotation.item.replace("\n", ""))
                }

            annotatedString.getStringAnnotations("username", offset, offset)
                .firstOrNull()?.let { linkAnnotation ->
                    val userProfilePath =
                        com.garnorex.roads.common.navigation.route.DeepLink.ProfileSlug.withParams(
                            listOf("slug" to linkAnnotation.item.replace("\n", "").replace("@", ""))
                        )
                    com.garnorex.roads.common.util.DeepLinkUtil.openForDeepLink(
                        context,
                        userProfilePath,
                        keepBackstack = true
                    )
                }
        }
    )
}
