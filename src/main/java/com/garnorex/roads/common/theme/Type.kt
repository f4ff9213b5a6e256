package com.garnorex.roads.common.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.garnorex.roads.R

/**
 * Static local: a changed provided value recomposes the whole subtree under the provider, not only
 * the readers. That is cheap here because the typography is built once as the top-level Typography
 * and is not expected to change while the app runs. Components read their styles through this
 * local instead of referring to Typography directly. A screen or preview can then provide a
 * different RoadsTypography without touching the components.
 */
val LocalRoadsTypography = staticCompositionLocalOf {
    // This fallback is used only when nothing up the tree provides a value. Every slot is
    // TextStyle.Default, so unprovided text still renders, just in the platform font at default
    // size and weight, and no error points to the missing provider. The real styles live in
    // Typography, which must be provided at the theme root. Most of its styles ask for SemiBold,
    // which porscheFont maps to the porsche_next_bold file, while Normal resolves to
    // porsche_next_regular. A new slot added to RoadsTypography has to be filled here as well as
    // in Typography, or this file stops compiling.
    RoadsTypography(
        headline1Bold = TextStyle.Default,
        headline1Light = TextStyle.Default,
        headline2Bold = TextStyle.Default,
        headline2Light = TextStyle.Default,
        headline3Bold = TextStyle.Default,
        headline3Light = TextStyle.Default,
        headline4Bold = TextStyle.Default,
        headline4Light = TextStyle.Default,
        titleLarge = TextStyle.Default,
        titleMiddleBold = TextStyle.Default,
        titleMiddleLight = TextStyle.Default,
        bodyLarge = TextStyle.Default,
        bodyLargeBold = TextStyle.Default,
        textStyleBlock = TextStyle.Default,
        textStyleBlockBold = TextStyle.Default,
        bodyMiddle = TextStyle.Default,
        bodyMiddleBold = TextStyle.Default,
        bodySmall = TextStyle.Default,
        bodySmallBold = TextStyle.Default,
        labelLarge = TextStyle.Default,
        labelLargeBold = TextStyle.Default,
        labelLargeBlock = TextStyle.Default,
        labelLargeBlockBold = TextStyle.Default,
    )
}

//region PORSCHE_FONTS_FAMILY
val porscheFont = FontFamily(
    Font(R.font.porsche_next_regular),
    Font(R.font.porsche_next_bold, weight = FontWeight.SemiBold),
    Font(R.font.porsche_next_italic, style = FontStyle.Italic),
    Font(R.font.porsche_next_thin, weight = FontWeight.Thin),
    Font(R.font.porsche_next_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
    Font(R.font.porsche_next_thin_italic, weight = FontWeight.Thin, style = FontStyle.Italic),
)
//endregion
val Typography: RoadsTypography = RoadsTypography(
        headline1Bold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 36.sp,
            lineHeight = 42.sp,
        ),
        headline1Light = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 36.sp,
            lineHeight = 42.sp,
        ),
        headline2Bold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 30.sp,
            lineHeight = 36.sp,
        ),
        headline2Light = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 30.sp,
            lineHeight = 36.sp,
        ),
        headline3Bold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 24.sp,
            lineHeight = 32.sp,
        ),
        headline3Light = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 24.sp,
            lineHeight = 32.sp,
        ),
        headline4Bold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 20.sp,
            lineHeight = 25.sp,
        ),
        headline4Light = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 20.sp,
            lineHeight = 25.sp,
        ),
        titleLarge = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 20.sp,
            lineHeight = 25.sp,
        ),
        titleMiddleBold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 17.sp,
            lineHeight = 22.sp,
        ),
        titleMiddleLight = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 17.sp,
            lineHeight = 22.sp,
        ),
        bodyLarge = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 16.sp,
            lineHeight = 21.sp,
        ),
        bodyLargeBold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 16.sp,
            lineHeight = 21.sp,
        ),
        textStyleBlock = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 15.sp,
            lineHeight = 20.sp
        ),
        textStyleBlockBold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 15.sp,
            lineHeight = 20.sp
        ),
        bodyMiddle = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 13.sp,
            lineHeight = 18.sp
        ),
        bodyMiddleBold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 13.sp,
            lineHeight = 18.sp
        ),
        bodySmall = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 12.sp,
            lineHeight = 16.sp,
        ),
        bodySmallBold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 12.sp,
            lineHeight = 16.sp,
        ),
        labelLarge = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 11.sp,
            lineHeight = 13.sp,
        ),
        labelLargeBold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 11.sp,
            lineHeight = 13.sp,
        ),
        labelLargeBlock = TextStyle(
            fontWeight = FontWeight.Thin,
            fontFamily = porscheFont,
            fontSize = 14.sp,
            lineHeight = 18.sp,
        ),
        labelLargeBlockBold= TextStyle(
            fontWeight = FontWeight.Thin,
            fontFamily = porscheFont,
            fontSize = 24.sp,
            lineHeight = 32.sp,
        ),
    )
