package com.garnorex.roads.common.image.manipulation.filter

import android.graphics.ColorMatrix

class ColorControlFilter(
    saturation: Float,
    brightness: Float,
    contrast: Float,
) : ColorMatrixFilter() {
    override val colorMatrix by lazy {
        // Contrast also scales alpha, and brightness is added to all four channels in 0..255
        // units.
        val colorTransform = floatArrayOf(
            contrast, 0f, 0f, 0f, brightness,
            0f, contrast, 0f, 0f, brightness,
            0f, 0f, contrast, 0f, brightness,
            0f, 0f, 0f, contrast, brightness,
        )

        val saturationMatrix = ColorMatrix().apply {
            setSaturation(saturation)
        }

        ColorMatrix().apply {
            set(colorTransform)
            // postConcat applies saturation after contrast and brightness.
            postConcat(saturationMatrix)
        }
    }
}
