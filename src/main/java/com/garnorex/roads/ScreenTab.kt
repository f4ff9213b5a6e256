/*
 * Declares a closed set of tab objects, each pairing a navigation route string with a label string
 * resource and an icon drawable.
 */
package com.garnorex.roads

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class ScreenTab(
    val route: String,
    @StringRes val labelId: Int,
    @DrawableRes val iconId: Int
) {
    object Inspiration : ScreenTab("inspiration", R.string.Dashboard_Title, R.drawable.ic_dashboard)
    object Drive : ScreenTab("drive", R.string.Record_Title, R.drawable.ic_driving)
    object Groups : ScreenTab("groups", R.string.Group_Title, R.drawable.ic_groups)
}
