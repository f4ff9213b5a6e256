/*
 * Pairs an image URI with a loading flag that defaults to true.
 */
package com.garnorex.roads.profile

import android.net.Uri

data class ImageUploadState(
    val uri: Uri,
    val loading: Boolean = true
)
