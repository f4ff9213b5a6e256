/*
 * Reports an entity through ReportingService, wrapping the call in handleResponse with an error
 * message that names the entity id.
 */
package com.garnorex.roads.backend.report

import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import com.garnorex.roads.backend.groups.model.request.ReportRequestDTO
import javax.inject.Inject

class ReportingRepository @Inject constructor(
    private val reportingService: ReportingService
) : BaseRepository() {
    suspend fun report(entityId: String, reason: String? = null): IdOnlyResponseDTO? {
        return handleResponse("Error reporting entity with id: $entityId") {
            // A missing reason is sent as an empty string.
            reportingService.report(entityId, ReportRequestDTO(reason ?: ""))
        }
    }
}
