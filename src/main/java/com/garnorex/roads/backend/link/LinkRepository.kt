/*
 * Fetches a URL preview through LinkService, wrapped in handleResponse with an error message that
 * includes the URL.
 */
package com.garnorex.roads.backend.link

import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.link.model.response.UrlPreviewResponseDTO
import javax.inject.Inject

class LinkRepository @Inject constructor(
    private val linkService: LinkService,
) : BaseRepository() {

    suspend fun getLinkPreview(url: String?): UrlPreviewResponseDTO? = handleResponse("Error loading URL preview (url: $url)") {
        linkService.getUrlPreview(url)
    }

}
