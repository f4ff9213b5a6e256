/*
 * Crops a chosen image and, on success, writes the saved result into the given state. A cancelled
 * crop is only logged, and so are load and save errors.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.michaelflisar.lumberjack.core.L
import com.mr0xf00.easycrop.CropError
import com.mr0xf00.easycrop.CropResult
import com.mr0xf00.easycrop.ImageCropper
import com.mr0xf00.easycrop.crop
import com.garnorex.roads.common.util.ImageUtil

internal suspend fun ImageCropper.cropAndSaveSelectedImage(
    imageUri: Uri,
    context: Context,
    selectedImageUri: MutableState<Uri>,
) {
    // crop is a suspend call, so this must run inside a coroutine.
    when (val crop = this.crop(imageUri, context)) {
        is CropResult.Cancelled -> L.i(CropCanceledMessage)

        is CropResult.Success -> {
            val croppedImageFile = ImageUtil.toFile(context, crop.bitmap)
            // A null result from toFile leaves the state holding its previous image.
            croppedImageFile?.let { selectedImageUri.value = it }
        }

        CropError.LoadingError -> L.e(CropLoadErrorMessage)
        CropError.SavingError -> L.e(CropSaveErrorMessage)
    }
}
