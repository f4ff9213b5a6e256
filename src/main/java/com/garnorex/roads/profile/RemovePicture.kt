/*
 * Asks the caller to delete a picture by id, suspends until it answers, and reloads the paged
 * picture list only on success.
 */
package com.garnorex.roads.profile

import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.backend.picture.model.response.PictureLegacyResponseDTO

internal suspend fun removePicture(
    onRemoveImageRequest: suspend (id: String) -> Boolean,
    item: PictureLegacyResponseDTO,
    pictures: LazyPagingItems<PictureLegacyResponseDTO>,
) {
    if (onRemoveImageRequest(item.id)) {
        pictures.refresh()
    }
}
