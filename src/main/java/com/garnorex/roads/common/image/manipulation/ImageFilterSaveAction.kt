/*
 * Decodes the image at uri, draws the current filter's output over it at effectIntensity, and
 * passes the file from ImageUtil.toFile to onResult. ImageFilterSaveAction connects this function
 * to Compose state: it reads the filter when it is called and writes the working flag into a
 * MutableState. The flag is raised before any I/O and cleared in finally, so it resets even if
 * decoding or saving throws.
 */
package com.garnorex.roads.common.image.manipulation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import com.garnorex.roads.common.image.manipulation.filter.ImageFilter
import com.garnorex.roads.common.util.ImageUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

private class ImageFilterSaveAction(
    private val uri: Uri?,
    private val isWorking: MutableState<Boolean>,
    private val context: Context,
    private val currentFilter: MutableState<ImageFilter?>,
    private val onResult: (Uri?) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // currentFilter is read once here, so changing it during a save does not affect that save.
        saveFilteredImage(uri, { isWorking.value = it }, context, currentFilter.value, onResult)
    }
}

internal suspend fun saveFilteredImage(
    uri: Uri?,
    isWorking: (Boolean) -> Unit,
    context: Context,
    currentFilter: ImageFilter?,
    onResult: (Uri?) -> Unit,
    effectIntensity: Float = 1f
) {
    isWorking(true)

    try {
        // With no uri, no decodable image or no current filter, nothing is saved and onResult is never called.
        if (uri != null) {
            val bitmap = context.contentResolver.openInputStream(uri).use { input ->
                BitmapFactory.decodeStream(input)
            }

            if (bitmap != null) currentFilter?.also { imageFilter ->
                // As in the preview, the filtered image lies over the source at the chosen intensity.
                val filteredBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true).also {
                    // Paint alpha is effectIntensity scaled to 0..255. For example, 1f gives 255
                    // and 0.5f gives 127.5, which rounds to 128 for a half blend.
                    Canvas(it).drawBitmap(imageFilter.apply(bitmap), 0f, 0f, Paint().apply { alpha = (effectIntensity * 255).roundToInt() })
                }.asImageBitmap()
                ImageUtil.toFile(context, filteredBitmap).also(onResult)
            }
        }
    } finally {
        isWorking(false)
    }
}
