/*
 * Maps each style choice to a Mapbox style URI. DEFAULT follows dark mode, giving the dark URI in
 * night mode and the light URI otherwise. The other values always give their own URI.
 */
package com.garnorex.roads.common.map

import android.content.Context
import android.content.res.Configuration

enum class MapBoxStyle {
    DEFAULT,
    LIGHT,
    DARK,
    SATELLITE,
    PREVIEW_3D;

    fun getUri(isInDarkMode: Boolean): String {
        return when (this) {
            DEFAULT -> {
                if (!isInDarkMode) LIGHT_MAP_STYLE_URI else DARK_MAP_STYLE_URI
            }

            LIGHT -> LIGHT_MAP_STYLE_URI
            DARK -> DARK_MAP_STYLE_URI
            SATELLITE -> SATELLITE_STYLE_URI
            PREVIEW_3D -> PREVIEW_3D_URI
        }
    }

    /**
     * Reads night mode from the context's uiMode. If the context or its configuration is null, it
     * returns the light URI, even for SATELLITE or DARK.
     */
    fun getUri(context: Context?): String {
        context?.let {
            val nightModeFlags = it.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
            // For example, UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED counts as light, so DEFAULT
            // gives LIGHT_MAP_STYLE_URI.
            nightModeFlags?.let { flag ->
                return getUri(flag == Configuration.UI_MODE_NIGHT_YES)
            }
        }

        return LIGHT_MAP_STYLE_URI
    }

    companion object {
        const val LIGHT_MAP_STYLE_URI = "mapbox://styles/example-studio/cl8ven0bl007i14t5lppzzyjv"
        const val DARK_MAP_STYLE_URI = "mapbox://styles/example-studio/cl8ldjc1p000f14mvanuii2g6"
        const val SATELLITE_STYLE_URI = "mapbox://styles/mapbox/satellite-streets-v11"
        const val PREVIEW_3D_URI = "mapbox://styles/example-studio/cldu5luk4000l01qityw3dngv"
    }
}
