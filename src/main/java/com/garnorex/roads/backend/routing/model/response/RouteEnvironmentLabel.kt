/*
 * Links each landscape kind to its display assets: a slider overlay and background drawable, a
 * placeholder image and a theme Color. The value strings equal the JSON property names in
 * RouteEnvironmentDTO.
 */
package com.garnorex.roads.backend.routing.model.response

import androidx.compose.ui.graphics.Color
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.landscapeCountryside
import com.garnorex.roads.common.theme.landscapeForest
import com.garnorex.roads.common.theme.landscapeMountain
import com.garnorex.roads.common.theme.landscapeShore

enum class RouteEnvironmentLabel(val value: String) {
    FOREST("forest"),
    COUNTRY_SIDE("countryside"),
    MOUNTAIN("mountain"),
    SHORE("shore");

    /**
     * Every getter is an exhaustive when over the enum with no else branch, so adding a constant
     * will not compile until each getter maps it.
     */
    fun getSliderForegroundId(): Int {
        return when (this) {
            FOREST -> R.drawable.wd_ovl
            COUNTRY_SIDE -> R.drawable.ls_ovl
            MOUNTAIN -> R.drawable.bg_ovl
            SHORE -> R.drawable.ws_ovl
        }
    }

    fun getSliderBackgroundId(): Int {
        return when (this) {
            FOREST -> R.drawable.wd_bg
            COUNTRY_SIDE -> R.drawable.ls_bg
            MOUNTAIN -> R.drawable.bg_bg
            SHORE -> R.drawable.ws_bg
        }
    }

    fun getPlaceholderId(): Int {
        return when (this) {
            FOREST -> R.drawable.placeholder_forest
            COUNTRY_SIDE -> R.drawable.placeholder_countryside
            MOUNTAIN -> R.drawable.placeholder_mountain
            SHORE -> R.drawable.placeholder_shore
        }
    }

    /**
     * Returns a Compose Color from the theme rather than a resource id, unlike the three getters
     * above.
     */
    fun getColor(): Color {
        return when (this) {
            FOREST -> landscapeForest
            COUNTRY_SIDE -> landscapeCountryside
            MOUNTAIN -> landscapeMountain
            SHORE -> landscapeShore
        }
    }
}
