/*
 * Click callback that passes the header pair's first element to the image handler with the flag
 * set to false.
 */
package com.garnorex.roads.profile

import kotlin.Pair

internal class HeaderPictureClick(
    private val onImageClick: (String, Boolean) -> Unit,
    private val headerPicture: Pair<String, Boolean>,
) : () -> Unit {
    override fun invoke() {
        onImageClick(headerPicture.first, false)
    }
}
