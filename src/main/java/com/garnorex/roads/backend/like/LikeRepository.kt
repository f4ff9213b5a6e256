/*
 * Exposes the like endpoints of LikeService to callers. Adding and removing a like go through
 * BaseRepository's handleResponse, with an error message that names the entity id, and give a
 * nullable result. The likes list is a paged Flow. Each LikePagingSource forwards page and size
 * requests to LikeService.getLikes, using the entity, search text and sort captured when the flow
 * was built.
 */
package com.garnorex.roads.backend.like

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.model.withDirection
import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import com.garnorex.roads.backend.common.socialentity.model.response.LikeDTO
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class LikeRepository @Inject constructor(
    private val likeService: LikeService,
) : BaseRepository() {

    suspend fun addLike(entityId: String?): IdOnlyResponseDTO? = handleResponse("Error liking entity with id: $entityId") {
        likeService.addLike(entityId)
    }

    suspend fun removeLike(entityId: String?): IdOnlyResponseDTO? =
        handleResponse("Error removing like for entity with id: $entityId") {
            likeService.removeLike(entityId)
        }

    fun getLikesAsFlow(
        entityId: String,
        query: String? = null,
        sortOption: SortOption.Likes,
        sortDirection: SortDirection
    ): Flow<PagingData<LikeDTO>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            initialLoadSize = 20,
        ),
        pagingSourceFactory = {
            LikePagingSource { page, size ->
                likeService.getLikes(
                    entityId = entityId,
                    query = query,
                    page = page,
                    size = size,
                    sort = sortOption.withDirection(sortDirection)
                )
            }
        }
    ).flow
}
