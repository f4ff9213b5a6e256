package com.garnorex.roads.common.theme

import androidx.compose.ui.text.TextStyle

/**
 * Set of pre-defined text styles used by the ROADS app.
 */
data class RoadsTypography(
    // Large Titles
    val largeTitle: TextStyle,
    val largeTitleRegular: TextStyle,
    
    // Titles
    val title1: TextStyle,
    val title1Regular: TextStyle,
    val title2: TextStyle,
    val title2Regular: TextStyle,
    val title3: TextStyle,
    val title3Regular: TextStyle,
    
    // Button Title
    val titleButton: TextStyle,
    
    // Headlines
    val headline: TextStyle,
    
    // Body Text
    val body: TextStyle,
    val callOut: TextStyle,
    val callOutBold: TextStyle,
    val subHeadline: TextStyle,
    val subHeadlineBold: TextStyle,
    val footnote: TextStyle,
    val footnoteBold: TextStyle,
    
    // Small Text
    val caption1: TextStyle,
    val caption1Bold: TextStyle,
    val caption2: TextStyle,
    val caption2Bold: TextStyle,
    
    // Thin styles
    val creditThin: TextStyle,
    val teaserThin: TextStyle
)
