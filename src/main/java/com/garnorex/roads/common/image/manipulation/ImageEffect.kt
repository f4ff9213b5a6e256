/*
 * Pairs a source bitmap with a filtered bitmap under an id that defaults to a random UUID.
 */
package com.garnorex.roads.common.image.manipulation

import android.graphics.Bitmap
import java.util.UUID

data class ImageEffect(
    val id: String = UUID.randomUUID().toString(), val source: Bitmap, val filtered: Bitmap
)
