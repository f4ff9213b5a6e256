/*
 * Scales each colour channel by its value over 255. Red 255 keeps red unchanged, and red 128
 * roughly halves it. Alpha passes through.
 */
package com.garnorex.roads.common.image.manipulation.filter

import android.graphics.ColorMatrix

class ColorMultiplyFilter(
    val red: Int,
    val green: Int,
    val blue: Int,
) : ColorMatrixFilter() {
    override val colorMatrix by lazy {
        val colorTransform = floatArrayOf(
            red / 255f, 0f, 0f, 0f, 0f,
            0f, green / 255f, 0f, 0f, 0f,
            0f, 0f, blue / 255f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f,
        )

        ColorMatrix().apply {
            set(colorTransform)
        }
    }
}
