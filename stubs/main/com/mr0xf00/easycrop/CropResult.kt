// Stand-in for easycrop's com.mr0xf00.easycrop.CropResult and CropError (io.github.mr0xf00:easycrop),
// written from the app's callers: what ImageCropper.crop gives back.
package com.mr0xf00.easycrop

import androidx.compose.ui.graphics.ImageBitmap

sealed interface CropResult {
    data class Success(val bitmap: ImageBitmap) : CropResult
    data object Cancelled : CropResult
}

sealed interface CropError : CropResult {
    data object LoadingError : CropError
    data object SavingError : CropError
}
