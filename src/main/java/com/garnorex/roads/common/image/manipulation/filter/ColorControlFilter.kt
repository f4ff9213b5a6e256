package com.garnorex.roads.common.image.manipulation.filter

import android.graphics.ColorMatrix

class ColorControlFilter(
    saturation: Float,
    brightness: Float,
    contrast: Float,
) : ColorMatrixFilter() {
    override val colorMatrix by lazy {
        // Contrast scales the colour channels and brightness is added to them in 0..255 units;
        // alpha is kept.
        val colorTransform = floatArrayOf(
            contrast, 0f, 0f, 0f, brightness,
            0f, contrast, 0f, 0f, brightness,
            0f, 0f, contrast, 0f, brightness,
            0f, 0f, 0f, 1f, 0f,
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
