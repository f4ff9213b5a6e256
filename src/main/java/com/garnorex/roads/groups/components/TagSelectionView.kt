/*
 * Renders a horizontal strip of hashtag-style chips that can be selected, either lazily from a
 * paged source or all at once from a plain list. Both overloads pass each tag's text to
 * SelectableTagView and mark the chip selected when that text occurs in selectedTags. Tapping a
 * chip sends its text back through onClick. The caller owns the selection list and must recompose
 * with an updated list for the chip colors to change.
 */
package com.garnorex.roads.groups.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.garnorex.roads.backend.groups.model.response.GroupTagDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun TagSelectionView(
    tags: LazyPagingItems<GroupTagDTO>,
    selectedTags: List<String>,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The key joins the index with the tag text, so equal texts at different positions still
        // get unique keys. peek reads a loaded item without asking for a page load, and an
        // unloaded slot adds empty text, giving for example "3:" for index 3.
        items(
            count = tags.itemCount,
            key = { index -> "$index:${tags.peek(index)?.value?.text ?: ""}" },
        ) { index ->
            val tag = tags[index]?.value?.text ?: ""
            SelectableTagView(
                tagText = tag,
                isSelected = tag in selectedTags,
                onClick = onClick
            )
        }
    }
}

/**
 * Variant for a plain list: every chip is composed at once, and the Row does not scroll, so tags
 * past its width are cut off rather than scrolled to.
 */
@Composable
fun TagSelectionView(
    tags: List<String>,
    selectedTags: List<String>,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        tags.forEach { tag ->
            SelectableTagView(
                tagText = tag,
                isSelected = tag in selectedTags,
                onClick = onClick,
            )
        }
    }
}

@Composable
fun SelectableTagView(
    tagText: String,
    isSelected: Boolean,
    onClick: (String) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // A selected chip swaps the theme's background and onBackground colors, so its fill and text
    // color are inverted.
    val background = if (isSelected)
        MaterialTheme.colorScheme.onBackground
    else MaterialTheme.colorScheme.background
    val color = if (isSelected) MaterialTheme.colorScheme.background
    else MaterialTheme.colorScheme.onBackground
    val annotatedTag = buildAnnotatedString {
        // The leading "# " is drawn at 30% of the text color's opacity, which makes it fainter
        // than the tag text.
        withStyle(SpanStyle(color.copy(alpha = .3f))) {
            append("# ")
        }
        withStyle(SpanStyle(color)) {
            append(tagText)
        }
    }
    // The fill uses a 23dp corner radius and the border uses 25dp. The border stays at 20%
    // onBackground whether or not the chip is selected.
    Box(modifier = Modifier
        .background(
            color = background, shape = RoundedCornerShape(23.dp)
        )
        .border(
            width = 1.5.dp,
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = .2f),
            shape = RoundedCornerShape(25.dp),
        )
        .clickable(
            interactionSource = interactionSource, indication = null
        ) {
            onClick(tagText)
        }) {
        Text(
            text = annotatedTag,
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
            style = RoadsByPorscheTheme.typography.caption2.copy(fontStyle = FontStyle.Italic),
        )
    }
}

/**
 * Shows one selected and one unselected chip side by side, so the inverted colors can be compared.
 */
@Preview
@Composable
fun TagSelectionViewPreview() {
    RoadsByPorscheTheme {
        LazyRow {
            item {
                SelectableTagView(tagText = "Porsche", isSelected = true, onClick = {})
            }
            item {
                SelectableTagView(tagText = "Porsche", isSelected = false, onClick = {})
            }
        }
    }
}

/**
 * The same pair with the night UI mode set, for checking the dark color scheme.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun TagSelectionViewPreviewDark() {
    RoadsByPorscheTheme {
        LazyRow {
            item {
                SelectableTagView(tagText = "Porsche", isSelected = true, onClick = {})
            }
            item {
                SelectableTagView(tagText = "Porsche", isSelected = false, onClick = {})
            }
        }
    }
}
