/*
 * Holds three custom theme colors, each defaulting to Color.Unspecified, so an instance built with
 * no arguments sets none of them.
 */
package com.garnorex.roads.common.theme

import androidx.compose.ui.graphics.Color

data class CustomColorsPalette(
    val swipePetrol: Color = Color.Unspecified,
    val swipeGrey: Color = Color.Unspecified,
    val brandRed: Color = Color.Unspecified
)
