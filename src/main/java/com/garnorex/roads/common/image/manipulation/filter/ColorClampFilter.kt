/*
 * Clamps each channel of each pixel between per-channel bounds given as fractions of 255. The
 * pixels are read into an array, and each channel is scaled to 0..1, clamped, scaled back and
 * written to a new bitmap with the same size and config.
 */
package com.garnorex.roads.common.image.manipulation.filter

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.max
import kotlin.math.min

class ColorClampFilter(
    private val inputMinComponents: FloatArray,
    private val inputMaxComponents: FloatArray,
) : ImageFilter() {
    override fun apply(bitmap: Bitmap): Bitmap {
        val pixels = IntArray(bitmap.width * bitmap.height)
        val resultPixels = IntArray(bitmap.width * bitmap.height)
        val resultBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

        val maxN = 255f
        var j = 0
        pixels.forEachIndexed { index, pixel ->
            val alpha = Color.alpha(pixel) / maxN
            val red = Color.red(pixel) / maxN
            val green = Color.green(pixel) / maxN
            val blue = Color.blue(pixel) / maxN

            // Index 0 holds alpha and 1 to 3 hold red, green and blue, so both arrays need at
            // least four entries. For example, red 200 is 0.784; with bounds 0.2..0.5 it becomes
            // 0.5 and is written as 127 because toInt truncates.
            val alphaResult = min(max(alpha, inputMinComponents[0]), inputMaxComponents[0])
            val redResult = min(max(red, inputMinComponents[1]), inputMaxComponents[1])
            val greenResult = min(max(green, inputMinComponents[2]), inputMaxComponents[2])
            val blueResult = min(max(blue, inputMinComponents[3]), inputMaxComponents[3])

            resultPixels[j++] = Color.argb(
                (alphaResult * maxN).toInt(),
                (redResult * maxN).toInt(),
                (greenResult * maxN).toInt(),
                (blueResult * maxN).toInt(),
            )
        }

        resultBitmap.setPixels(resultPixels, 0, resultBitmap.width, 0, 0, resultBitmap.width, resultBitmap.height)
        return resultBitmap
    }
}
