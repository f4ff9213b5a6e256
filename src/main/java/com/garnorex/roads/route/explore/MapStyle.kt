/*
 * Lists the map appearance choices; each has the string stored in preferences and, through
 * labelId, the string resource used as its title.
 */
package com.garnorex.roads.route.explore

import com.garnorex.roads.R

enum class MapStyle(val value: String) {
    AUTOMATIC("automatic"),
    LIGHT("light"),
    DARK("dark");

    val labelId
        get() = when (this) {
            AUTOMATIC -> R.string.Settings_Map_Appearance_Style_Automatic_Title
            LIGHT -> R.string.Settings_Map_Appearance_Style_Light_Title
            DARK -> R.string.Settings_Map_Appearance_Style_Dark_Title
        }
}
