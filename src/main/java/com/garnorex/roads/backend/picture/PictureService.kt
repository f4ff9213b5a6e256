/*
 * Declares the Retrofit endpoints for pictures: a paged read of one entity's pictures and a
 * multipart upload whose progress callback is attached to the request as a tag.
 */
package com.garnorex.roads.backend.picture

import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.net.ProgressCallback
import com.garnorex.roads.backend.picture.model.request.PictureType
import com.garnorex.roads.backend.picture.model.response.PictureLegacyResponseDTO
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

interface PictureService {
    /**
     * Page is the zero-based index and size the loadSize, both passed in by PicturePagingSource.
     */
    @GET("/api/app/v1/pictures/entities/{id}")
    suspend fun getPictures(
        @Path("id") id: String,
        @Query("type") type: PictureType,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): PageDTO<PictureLegacyResponseDTO>

    @Multipart
    @POST("/api/app/v1/pictures")
    suspend fun savePicture(
        @Part() file: MultipartBody.Part,
        @Part() references: MultipartBody.Part,
        @Tag progressCallback: ProgressCallback? = null
    ): PictureLegacyResponseDTO?
}
