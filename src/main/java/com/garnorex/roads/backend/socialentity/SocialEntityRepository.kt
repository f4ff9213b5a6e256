package com.garnorex.roads.backend.socialentity

import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import javax.inject.Inject

/**
 * Repository for social entity operations.
 */
class SocialEntityRepository @Inject constructor(
    private val socialEntityService: SocialEntityService
) : BaseRepository() {

    /** Deletes the entity with the given id and returns the backend's id-only response. */
    suspend fun delete(entityId: String): IdOnlyResponseDTO? =
        handleResponse("Error deleting entity with id: $entityId") {
            // The call runs inside handleResponse, and its error message carries the entity id so
            // a failed delete can be traced.
            socialEntityService.delete(entityId)
        }
}
