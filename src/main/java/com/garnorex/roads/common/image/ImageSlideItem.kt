/*
 * Immutable image entry with a loading flag that defaults to false, plus uri and id that default
 * to null.
 */
package com.garnorex.roads.common.image

import android.net.Uri

data class ImageSlideItem(
    val isRoadsImage: Boolean,
    val isLoading: Boolean = false,
    val uri: Uri? = null,
    val imageId: String? = null
)
