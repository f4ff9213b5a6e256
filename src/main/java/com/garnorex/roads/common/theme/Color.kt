/*
 * Defines ARGB color constants and builds two CustomColorsPalette instances from the swipe and red
 * colors, one for dark mode and one for light mode. A static composition local carries whichever
 * palette the theme provides.
 */
package com.garnorex.roads.common.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val basicRedLight = Color(0xFFD5001C)
val BasicRedDark = Color(0xFFFF0022)

val porschePetrol = Color(0xFF196A99)
val porscheDarkRed = Color(0xFF960014)
val landscapeForest = Color(0xFF74BEAC)
val landscapeMountain = Color(0xFF9B8B7D)
val landscapeCountryside = Color(0xFFAEC98C)
val landscapeShore = Color(0xFF59739B)

val BgPrimaryLight = Color(0xFFFFFFFF)
val BgSecondaryLight = Color(0xFFFFFFFF)
val BgPrimaryDark = Color(0xFF000000)
val BgSecondaryDark = Color(0xFF1D1F21)

val bgRoutePreview = Color(0xFF222620)

val SIFCancelBackground = Color(0xFF939393)

val falstaffGold = Color(0xFFCFB346)

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

/**
 * swipePetrolDark holds the same value as porschePetrol.
 */
val swipePetrolDark = Color(0xFF196A99)
val swipePetrolBright = Color(0xFF3AA2DF)
val swipeGreyDark = Color(0xFFC9CACB)
val swipeGreyBright = Color(0xFF4A4E51)

/**
 * The default is a palette with every slot Color.Unspecified, which is what readers outside the
 * theme provider get. Because the local is static, changing the provided value recomposes the
 * whole subtree below it, not only the composables that read it.
 */
val LocalCustomColorsPalette = staticCompositionLocalOf { CustomColorsPalette() }

val OnDarkCustomColorsPalette = CustomColorsPalette(
    swipePetrol = swipePetrolBright,
    swipeGrey = swipeGreyBright,
    brandRed = BasicRedDark,
)

val OnLightCustomColorsPalette = CustomColorsPalette(
    swipePetrol = swipePetrolDark,
    swipeGrey = swipeGreyDark,
    brandRed = basicRedLight,
)
