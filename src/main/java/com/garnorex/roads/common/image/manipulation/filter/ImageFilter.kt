package com.garnorex.roads.common.image.manipulation.filter

import android.graphics.Bitmap
import java.util.UUID

/**
 * A filter for image color manipulation.
 *
 */
abstract class ImageFilter {
    /**
     * Random per instance, so two filters with identical settings still have different ids.
     */
    val id: String = UUID.randomUUID().toString()

    /**
     * Applies this filter to the given [bitmap] and returns the resulting
     * [Bitmap].
     *
     * @param bitmap The input [Bitmap].
     * @return The [Bitmap] with the applied filter.
     */
    abstract fun apply(bitmap: Bitmap): Bitmap
}
