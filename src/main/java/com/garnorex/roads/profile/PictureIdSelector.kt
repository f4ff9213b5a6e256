/*
 * Singleton function that maps a picture to its id, typed as Any.
 */
package com.garnorex.roads.profile

import com.garnorex.roads.backend.picture.model.response.PictureLegacyResponseDTO

internal object PictureIdSelector : (PictureLegacyResponseDTO) -> Any {
    override fun invoke(item: PictureLegacyResponseDTO): Any = item.id
}
