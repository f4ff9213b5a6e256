/*
 * Remaps each ARGB channel of a bitmap through its own cubic polynomial and returns a new bitmap,
 * leaving the input untouched. Pixels are copied into an int array, transformed one by one into a
 * second array, then written into a fresh bitmap of the same size and config. Each coefficient
 * array is read only at indices 0 to 3, so it needs at least four entries and any extra entries
 * are ignored.
 */
package com.garnorex.roads.common.image.manipulation.filter

import android.graphics.Bitmap
import android.graphics.Color

/**
 * Creates a new image filter which combines the given arrays of coefficients for each color to a
 * third degree polynomial for calculating the new color value.
 * The resulting color values are capped at 1.
 *
 */
class ColorPolynomialFilter(
    private val inputAlphaCoefficients: FloatArray,
    private val inputRedCoefficients: FloatArray,
    private val inputGreenCoefficients: FloatArray,
    private val inputBlueCoefficients: FloatArray,
) : ImageFilter() {
    override fun apply(bitmap: Bitmap): Bitmap {
        val inputIntegerPixels = IntArray(bitmap.width * bitmap.height)
        val outputPixels = IntArray(bitmap.width * bitmap.height)

        // The input must have a non-null config, otherwise the !! throws before any pixel is read.
        val outputBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
        // With stride equal to width the array is row-major, so pixel (x, y) sits at index y *
        // width + x.
        bitmap.getPixels(
            /* pixels = */ inputIntegerPixels,
            /* offset = */ 0,
            /* stride = */ bitmap.width,
            /* x = */ 0,
            /* y = */ 0,
            /* width = */ bitmap.width,
            /* height = */ bitmap.height,
        )

        // Advances in step with the loop, so each output pixel lands at the same index as its
        // input pixel.
        var outputPixelCount = 0
        for (inputPixelCount in inputIntegerPixels) {
            // Channels are scaled from 0..255 to 0..1, so the polynomial c0 + c1*x + c2*x^2 +
            // c3*x^3 works on normalized values.
            var inputAlpha = Color.alpha(inputPixelCount) / 255.0f
            var inputRed = Color.red(inputPixelCount) / 255.0f
            var inputGreen = Color.green(inputPixelCount) / 255.0f
            var inputBlue = Color.blue(inputPixelCount) / 255.0f

            // The Integer.min() calls cap the result at 255.
            val resultAlpha =
                inputAlphaCoefficients[0] + inputAlphaCoefficients[1] * inputAlpha +
                    inputAlphaCoefficients[2] * inputAlpha * inputAlpha +
                    inputAlphaCoefficients[3] * inputAlpha * inputAlpha * inputAlpha
            val resultRed =
                inputRedCoefficients[0] + inputRedCoefficients[1] * inputRed +
                    inputRedCoefficients[2] * inputRed * inputRed +
                    inputRedCoefficients[3] * inputRed * inputRed * inputRed
            val resultGreen =
                inputGreenCoefficients[0] + inputGreenCoefficients[1] * inputGreen +
                    inputGreenCoefficients[2] * inputGreen * inputGreen +
                    inputGreenCoefficients[3] * inputGreen * inputGreen * inputGreen
            val resultBlue =
                inputBlueCoefficients[0] + inputBlueCoefficients[1] * inputBlue +
                    inputBlueCoefficients[2] * inputBlue * inputBlue +
                    inputBlueCoefficients[3] * inputBlue * inputBlue * inputBlue

            // Example: coefficients [0.1, 1, 0, 0] and a channel of 200 give 0.784 + 0.1 = 0.884,
            // times 255 is 225.5, which toInt truncates to 225; a result of 1.02 gives 260 and is
            // capped to 255.
            outputPixels[outputPixelCount++] =
                Color.argb(
                    Integer.min((resultAlpha * 255.0f).toInt(), 255),
                    Integer.min((resultRed * 255.0f).toInt(), 255),
                    Integer.min((resultGreen * 255.0f).toInt(), 255),
                    Integer.min((resultBlue * 255.0f).toInt(), 255),
                )
        }

        outputBitmap.setPixels(
            /* pixels = */ outputPixels,
            /* offset = */ 0,
            /* stride = */ outputBitmap.width,
            /* x = */ 0,
            /* y = */ 0,
            /* width = */ outputBitmap.width,
            /* height = */ outputBitmap.height,
        )
        return outputBitmap
    }
}
