// Stand-in for easycrop's com.mr0xf00.easycrop.ImageCropper, rememberImageCropper and the suspend
// extension crop(uri, context) (io.github.mr0xf00:easycrop): crop loads the picture, shows it
// through cropState (the app draws it with a dialog built on CropperPreview) and waits until the
// user accepts or cancels; the accepted region is cut out with android.graphics.
package com.mr0xf00.easycrop

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Stable
class ImageCropper {
    /** The crop in progress, or null when none is shown. */
    var cropState: CropState? by mutableStateOf(null)
        internal set
}

@Composable
fun rememberImageCropper(): ImageCropper = remember { ImageCropper() }

suspend fun ImageCropper.crop(uri: Uri, context: Context): CropResult {
    val bitmap = withContext(Dispatchers.IO) {
        try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    } ?: return CropError.LoadingError
    val state = CropState(bitmap)
    cropState = state
    val accepted = try {
        state.awaitDone()
    } finally {
        cropState = null
    }
    if (!accepted) return CropResult.Cancelled
    val result = withContext(Dispatchers.Default) {
        try {
            state.createResult()
        } catch (e: Exception) {
            null
        }
    } ?: return CropError.SavingError
    return CropResult.Success(result.asImageBitmap())
}
