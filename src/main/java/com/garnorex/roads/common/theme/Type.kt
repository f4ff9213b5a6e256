/*
 * Sets up the app's text styles for Compose. A font family maps six bundled font resources to
 * weight and style pairs. Typography gives each named role a size, line height and weight from
 * that family, and the composition local is how composables read a RoadsTypography. Most roles
 * come in pairs that share size and line height but differ in weight: title3 and titleButton are
 * both 20sp on a 25sp line, SemiBold versus Normal. The two thin roles ask for FontWeight.Thin,
 * which matches the resource registered at that weight.
 */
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
 * A static composition local does not track which composables read it. Providing a new value
 * recomposes everything under the provider, so it suits a set of styles that rarely changes at
 * runtime. The lambda runs only when the local is read with no provider above the reader in the
 * tree. Code that wants the styles in Typography has to provide that value, for example through
 * CompositionLocalProvider, around the content that reads this local.
 */
val LocalRoadsTypography = staticCompositionLocalOf {
    // Every role falls back to TextStyle.Default, whose font family, size and line height are
    // unspecified. Text read without a provider therefore renders in Compose's default look
    // instead of throwing. A missing provider shows up only as unstyled text, not as a crash.
    RoadsTypography(
        largeTitle = TextStyle.Default,
        largeTitleRegular = TextStyle.Default,
        title1 = TextStyle.Default,
        title1Regular = TextStyle.Default,
        title2 = TextStyle.Default,
        title2Regular = TextStyle.Default,
        title3 = TextStyle.Default,
        title3Regular = TextStyle.Default,
        titleButton = TextStyle.Default,
        headline = TextStyle.Default,
        body = TextStyle.Default,
        callOut = TextStyle.Default,
        callOutBold = TextStyle.Default,
        subHeadline = TextStyle.Default,
        subHeadlineBold = TextStyle.Default,
        footnote = TextStyle.Default,
        footnoteBold = TextStyle.Default,
        caption1 = TextStyle.Default,
        caption1Bold = TextStyle.Default,
        caption2 = TextStyle.Default,
        caption2Bold = TextStyle.Default,
        creditThin = TextStyle.Default,
        teaserThin = TextStyle.Default,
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
        largeTitle = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 36.sp,
            lineHeight = 42.sp,
        ),
        largeTitleRegular = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 36.sp,
            lineHeight = 42.sp,
        ),
        title1 = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 30.sp,
            lineHeight = 36.sp,
        ),
        title1Regular = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 30.sp,
            lineHeight = 36.sp,
        ),
        title2 = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 24.sp,
            lineHeight = 32.sp,
        ),
        title2Regular = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 24.sp,
            lineHeight = 32.sp,
        ),
        title3 = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 20.sp,
            lineHeight = 25.sp,
        ),
        title3Regular = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 20.sp,
            lineHeight = 25.sp,
        ),
        titleButton = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 20.sp,
            lineHeight = 25.sp,
        ),
        headline = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 17.sp,
            lineHeight = 22.sp,
        ),
        body = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 17.sp,
            lineHeight = 22.sp,
        ),
        callOut = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 16.sp,
            lineHeight = 21.sp,
        ),
        callOutBold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 16.sp,
            lineHeight = 21.sp,
        ),
        subHeadline = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 15.sp,
            lineHeight = 20.sp
        ),
        subHeadlineBold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 15.sp,
            lineHeight = 20.sp
        ),
        footnote = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 13.sp,
            lineHeight = 18.sp
        ),
        footnoteBold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 13.sp,
            lineHeight = 18.sp
        ),
        caption1 = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 12.sp,
            lineHeight = 16.sp,
        ),
        caption1Bold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 12.sp,
            lineHeight = 16.sp,
        ),
        caption2 = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = porscheFont,
            fontSize = 11.sp,
            lineHeight = 13.sp,
        ),
        caption2Bold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = porscheFont,
            fontSize = 11.sp,
            lineHeight = 13.sp,
        ),
        creditThin = TextStyle(
            fontWeight = FontWeight.Thin,
            fontFamily = porscheFont,
            fontSize = 14.sp,
            lineHeight = 18.sp,
        ),
        teaserThin= TextStyle(
            fontWeight = FontWeight.Thin,
            fontFamily = porscheFont,
            fontSize = 24.sp,
            lineHeight = 32.sp,
        ),
    )
