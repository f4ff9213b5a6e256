/*
 * Wraps PictureService for callers: it exposes an entity's pictures as a paged Flow and uploads
 * one image as a multipart request. The upload sends the file part together with a JSON references
 * part. That upload runs inside the inherited handleResponse, with an error message naming the
 * uri.
 */
package com.garnorex.roads.backend.picture

import android.content.Context
import android.net.Uri
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.fasterxml.jackson.databind.ObjectMapper
import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.api.appv2.pictures.model.request.PictureReferenceRequestDTO
import com.garnorex.roads.backend.net.ProgressCallback
import com.garnorex.roads.backend.picture.model.request.CreatePictureRequestConfigDTO
import com.garnorex.roads.backend.picture.model.request.CreatePictureRequestDTO
import com.garnorex.roads.backend.picture.model.request.PictureType
import com.garnorex.roads.backend.picture.model.response.PictureLegacyResponseDTO
import com.garnorex.roads.common.util.ImageUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * Repository to access the {@see PictureService}
 */
class PictureRepository @Inject constructor(private val pictureService: PictureService) :
    BaseRepository() {

    /**
     * Each new paging generation calls the factory lambda, so a fresh PicturePagingSource is built
     * after every invalidation. The first load and later pages both ask for 10 items, which arrive
     * at the service as the size query.
     */
    fun getPicturesAsFlow(
        id: String,
        type: PictureType,
    ): Flow<PagingData<PictureLegacyResponseDTO>> = Pager(
        PagingConfig(
            pageSize = 10,
            initialLoadSize = 10
        )
    ) {
        PicturePagingSource(id, type, pictureService)
    }.flow


    suspend fun savePicture(
        context: Context, uri: Uri,
        callback: ProgressCallback,
        imageDescription: String? = null,
        reference: PictureReferenceRequestDTO? = null
    ): PictureLegacyResponseDTO? =
        handleResponse("Error saving image with uri: $uri") {
            // If toFormData returns null for the uri, the request is skipped and the block yields
            // null. Otherwise Jackson serializes the optional description and reference into the
            // references part, which is sent with the file part and the progress callback.
            ImageUtil.toFormData(context, uri, "file", "image")?.let {
                pictureService.savePicture(
                    it,
                    MultipartBody.Part.createFormData(
                        "references",
                        ObjectMapper().writeValueAsString(
                            CreatePictureRequestDTO(
                                CreatePictureRequestConfigDTO(imageDescription),
                                reference
                            )
                        )
                    ),
                    callback
                )
            }
        }
}
