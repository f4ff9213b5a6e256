/*
 * Describes one tab by an optional drawable resource id and optional title.
 */
package com.garnorex.roads.common.ui.tab

import androidx.annotation.DrawableRes

data class TabData (
    @DrawableRes var iconId: Int? = null,
    val title: String? = null
)
