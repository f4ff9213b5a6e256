// Stand-in for kmpalette's com.kmpalette.palette.graphics.Palette (com.kmpalette:androidx-palette,
// whose Android variant no registry serves): the colours of a picture, grouped into swatches, with
// the muted swatch the app reads.
package com.kmpalette.palette.graphics

import android.graphics.Bitmap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class Palette private constructor(val swatches: List<Swatch>) {

    /** A colour of the picture and how many of its sampled pixels have it. */
    class Swatch(val rgb: Int, val population: Int) {
        internal val hsl: FloatArray = rgbToHsl(rgb)
    }

    /** A muted colour of middle lightness, or null when the picture has none. */
    val mutedSwatch: Swatch? by lazy {
        val maxPopulation = swatches.maxOfOrNull { it.population } ?: 0
        swatches
            .filter { it.hsl[1] <= 0.4f && it.hsl[2] in 0.3f..0.7f }
            .maxByOrNull {
                (1f - abs(it.hsl[1] - 0.3f)) * 0.24f +
                    (1f - abs(it.hsl[2] - 0.5f)) * 0.52f +
                    it.population.toFloat() / maxPopulation * 0.24f
            }
    }

    companion object {
        /** Samples the bitmap (scaled down to about 100 px a side) and groups its colours into swatches. */
        fun from(bitmap: Bitmap): Palette {
            val scale = min(1f, 100f / max(bitmap.width, bitmap.height))
            val sample = if (scale < 1f) {
                Bitmap.createScaledBitmap(bitmap, max(1, (bitmap.width * scale).toInt()), max(1, (bitmap.height * scale).toInt()), false)
            } else {
                bitmap
            }
            val pixels = IntArray(sample.width * sample.height)
            sample.getPixels(pixels, 0, sample.width, 0, 0, sample.width, sample.height)
            // Colours are put into 4-bit-per-channel boxes; each swatch is the average of one box.
            val count = IntArray(4096)
            val sumR = LongArray(4096)
            val sumG = LongArray(4096)
            val sumB = LongArray(4096)
            for (p in pixels) {
                if ((p ushr 24) < 128) continue
                val r = (p shr 16) and 0xff
                val g = (p shr 8) and 0xff
                val b = p and 0xff
                val box = ((r shr 4) shl 8) or ((g shr 4) shl 4) or (b shr 4)
                count[box]++
                sumR[box] += r.toLong()
                sumG[box] += g.toLong()
                sumB[box] += b.toLong()
            }
            val swatches = (0 until 4096).filter { count[it] > 0 }.map {
                val n = count[it]
                val rgb = (0xff shl 24) or ((sumR[it] / n).toInt() shl 16) or ((sumG[it] / n).toInt() shl 8) or (sumB[it] / n).toInt()
                Swatch(rgb, n)
            }.sortedByDescending { it.population }.take(64)
            return Palette(swatches)
        }

        private fun rgbToHsl(rgb: Int): FloatArray {
            val r = ((rgb shr 16) and 0xff) / 255f
            val g = ((rgb shr 8) and 0xff) / 255f
            val b = (rgb and 0xff) / 255f
            val maxC = max(r, max(g, b))
            val minC = min(r, min(g, b))
            val l = (maxC + minC) / 2f
            val d = maxC - minC
            if (d == 0f) return floatArrayOf(0f, 0f, l)
            val s = d / (1f - abs(2f * l - 1f))
            val h = when (maxC) {
                r -> ((g - b) / d).mod(6f)
                g -> (b - r) / d + 2f
                else -> (r - g) / d + 4f
            } * 60f
            return floatArrayOf(h, s, l)
        }
    }
}
