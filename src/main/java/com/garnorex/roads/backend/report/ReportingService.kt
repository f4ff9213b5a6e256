/*
 * Declares the Retrofit PUT that files a report against an entity: the entity id goes in the path
 * and the reason in the request body.
 */
package com.garnorex.roads.backend.report

import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import com.garnorex.roads.backend.groups.model.request.ReportRequestDTO
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface ReportingService {
    @PUT("/api/app/v1/entities/{entityId}/reports/me")
    suspend fun report(
        @Path("entityId") entityId: String,
        @Body request: ReportRequestDTO
    ): IdOnlyResponseDTO
}
