/*
 * Declares a suspending Retrofit HTTP DELETE call that puts one entity id into the path and parses
 * the id-only reply.
 */
package com.garnorex.roads.backend.socialentity

import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import retrofit2.http.DELETE
import retrofit2.http.Path

/**
 * Backend endpoints for social entities (see SocialEntityRepository).
 */
interface SocialEntityService {
    @DELETE("/api/app/v1/entities/{entityId}")
    suspend fun delete(@Path("entityId") entityId: String): IdOnlyResponseDTO
}
