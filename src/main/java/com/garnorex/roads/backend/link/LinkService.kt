/*
 * Declares the Retrofit GET endpoint that returns a preview for a URL passed as a query parameter.
 */
package com.garnorex.roads.backend.link

import com.garnorex.roads.backend.link.model.response.UrlPreviewResponseDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface LinkService {
    @GET("/api/v1/resources/url/preview")
    suspend fun getUrlPreview(@Query("url") url: String?): UrlPreviewResponseDTO
}
