/*
 * Loads driving preferences through DrivingPreferencesService, running each call inside
 * handleResponse from BaseRepository with an error message that names the request's arguments.
 * getAllDrivingPreferences builds on the paged query: it asks for one fixed page of promoted
 * entries and returns only that page's elements.
 */
package com.garnorex.roads.backend.app.drivingpref

import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.api.appv2.preferences.driving.model.response.DrivingPreferenceDTO
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.model.withDirection
import com.garnorex.roads.backend.common.model.response.PageDTO
import javax.inject.Inject

class DrivingPreferencesRepository @Inject constructor(
    private val drivingPrefService: DrivingPreferencesService,
) : BaseRepository() {

    suspend fun getDrivingPreferences(
        promoted: Boolean,
        size: Int,
        page: Int,
        sortOption: SortOption.DrivingPreferences,
        sortDirection: SortDirection
    ): PageDTO<DrivingPreferenceDTO>? {
        // The sort option and direction are joined into one sort string by withDirection, and the
        // message lists every argument so a failed load shows which query it came from.
        return handleResponse("Error loading driving preferences for params (promoted: $promoted, size: $size, page: $page, sortOption: $sortOption, sortDirection: $sortDirection)") {
            drivingPrefService.getDrivingPreferences(
                promoted = promoted,
                size = size,
                page = page,
                sort = sortOption.withDirection(sortDirection)
            )
        }
    }

    suspend fun getAllDrivingPreferences(): List<DrivingPreferenceDTO>? {
        // Only page 0 with size 100 is requested, so any promoted preferences beyond the first 100
        // are not returned; results are ordered by promotion position, descending.
        val dto = getDrivingPreferences(
            promoted = true,
            size = 100,
            page = 0,
            sortOption = SortOption.DrivingPreferences.PROMOTION_POSITION,
            sortDirection = SortDirection.desc
        )

        // A null page stays null here instead of becoming an empty list.
        return dto?.elements
    }

    suspend fun getDrivingPreference(drivingPreferenceId: String): DrivingPreferenceDTO? {
        return handleResponse("Error loading driving pref for id: $drivingPreferenceId") {
            drivingPrefService.getDrivingPreference(drivingPreferenceId)
        }
    }
}
