/*
 * Supplies default colors, paddings and spacing for library list items under Material 3.
 * libraryColors reads the current MaterialTheme color scheme, so it can only be called during
 * composition, and each content color defaults to contentColorFor its own background.
 * libraryPadding builds PaddingValues from the private dp constants, so callers can override any
 * single argument while keeping the rest.
 */
package com.mikepenz.aboutlibraries.ui.compose.m3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object LibraryDefaults {

    private val LibraryItemPadding = 16.dp
    private val LibraryNamePaddingTop = 4.dp
    private val LibraryVersionPaddingStart = 8.dp
    private val LibraryBadgePaddingTop = 8.dp
    private val LibraryBadgePaddingEnd = 4.dp

    /**
     * Items are laid out with no gap between them by default.
     */
    internal val LibraryItemSpacing = 0.dp

    /**
     * Applies 16dp on all four sides of each item.
     */
    val ContentPadding: PaddingValues = PaddingValues(LibraryItemPadding)

    /**
     * Kotlin evaluates defaults in order, so passing only backgroundColor = colorScheme.surface
     * also changes contentColor to onSurface.
     */
    @Composable
    fun libraryColors(
        backgroundColor: Color = MaterialTheme.colorScheme.background,
        contentColor: Color = contentColorFor(backgroundColor),
        primaryColor: Color = MaterialTheme.colorScheme.primary,
        primaryContentColor: Color = contentColorFor(primaryColor),
        badgeColor: Color = MaterialTheme.colorScheme.primary
    ): LibraryColors = DefaultLibraryColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        primaryColor = primaryColor,
        primaryContentColor = primaryContentColor,
        badgeColor = badgeColor
    )

    /**
     * Only the top and end sides get badge padding (8dp and 4dp), and badgeInnerPadding defaults
     * to zero on every side.
     */
    @Composable
    fun libraryPadding(
        namePadding: PaddingValues = PaddingValues(
            top = LibraryNamePaddingTop
        ),
        versionPadding: PaddingValues = PaddingValues(
            start = LibraryVersionPaddingStart
        ),
        badgePadding: PaddingValues = PaddingValues(
            top = LibraryBadgePaddingTop,
            end = LibraryBadgePaddingEnd
        ),
        badgeInnerPadding: PaddingValues = PaddingValues(
            0.dp
        )
    ): LibraryPadding = DefaultLibraryPadding(
        namePadding = namePadding,
        versionPadding = versionPadding,
        badgePadding = badgePadding,
        badgeInnerPadding = badgeInnerPadding
    )
}
