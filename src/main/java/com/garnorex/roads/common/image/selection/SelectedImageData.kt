package com.garnorex.roads.common.image.selection

import android.net.Uri

/**
 * Contains the metadata of a selected image.
 *
 */
data class SelectedImageData(
    var uri: Uri,
    /**
     * The processing progress of the image.
     */
    var progress: Float = 0F,
    /**
     * Flags whether an error occurred.
     */
    var hasError: Boolean = false,
)
