/*
 * Click callback that passes the profile's header picture id to the image handler with the flag
 * set to true.
 */
package com.garnorex.roads.profile

import com.garnorex.roads.backend.profile.model.response.ExtendedAppProfileResponseDTO

internal class HeaderPictureUploadClick(
    private val onImageClick: (String, Boolean) -> Unit,
    private val dto: ExtendedAppProfileResponseDTO,
) : () -> Unit {
    override fun invoke() {
        // headerPictureId must be non-null at click time, or this throws NullPointerException.
        onImageClick(dto.headerPictureId!!, true)
    }
}
