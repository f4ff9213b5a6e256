/*
 * Click callback that passes one picture's id to the image handler with the flag set to true.
 */
package com.garnorex.roads.profile

import com.garnorex.roads.backend.picture.model.response.PictureLegacyResponseDTO

internal class PictureClick(
    private val onImageClick: (String, Boolean) -> Unit,
    private val item: PictureLegacyResponseDTO,
) : () -> Unit {
    override fun invoke() {
        onImageClick(item.id, true)
    }
}
