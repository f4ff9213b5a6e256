// Stand-in for compose-markdown's dev.jeziellago.compose.markdowntext.MarkdownText (JitPack only):
// turns the common inline markdown (headings, **bold**, *italic*, ~~strike~~, `code`, [links](url),
// line breaks) into HTML and shows it as styled text through AnnotatedString.fromHtml.
package dev.jeziellago.compose.markdowntext

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    disableLinkMovementMethod: Boolean = false,
) {
    val annotated = remember(markdown, disableLinkMovementMethod) {
        // With links disabled, a tap on a link does nothing.
        val listener = if (disableLinkMovementMethod) LinkInteractionListener { } else null
        AnnotatedString.fromHtml(markdownToHtml(markdown), linkInteractionListener = listener)
    }
    Text(text = annotated, modifier = modifier, style = style)
}

private fun markdownToHtml(markdown: String): String =
    markdown.trim().lines().joinToString("<br>") { line ->
        var html = line.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        html = Regex("`([^`]+)`").replace(html, "<tt>$1</tt>")
        html = Regex("\\[([^\\]]+)]\\(([^)\\s]+)\\)").replace(html, "<a href=\"$2\">$1</a>")
        html = Regex("\\*\\*(.+?)\\*\\*|(?<!\\w)__(.+?)__(?!\\w)").replace(html) { "<b>${it.groupValues[1]}${it.groupValues[2]}</b>" }
        html = Regex("\\*(.+?)\\*|(?<!\\w)_(.+?)_(?!\\w)").replace(html) { "<i>${it.groupValues[1]}${it.groupValues[2]}</i>" }
        html = Regex("~~(.+?)~~").replace(html, "<strike>$1</strike>")
        val heading = Regex("^(#{1,6})\\s+(.*)$").find(html)
        if (heading != null) "<b>${heading.groupValues[2]}</b>" else html
    }
