/*
 * Makes each pixel grey. Every output colour channel is the same weighted sum of the input red,
 * green and blue, so the three balances set the tone and brightness. Alpha passes through
 * unchanged.
 */
package com.garnorex.roads.common.image.manipulation.filter

import android.graphics.ColorMatrix

class AdvancedMonochromeFilter(
    private val redBalance: Float,
    private val greenBalance: Float,
    private val blueBalance: Float,
) : ColorMatrixFilter() {
    override val colorMatrix by lazy {
        val colorTransform = floatArrayOf(
            redBalance, greenBalance, blueBalance, 0f, 0f,
            redBalance, greenBalance, blueBalance, 0f, 0f,
            redBalance, greenBalance, blueBalance, 0f, 0f,
            0f, 0f, 0f, 1f, 0f,
        )

        ColorMatrix().apply {
            set(colorTransform)
        }
    }
}
