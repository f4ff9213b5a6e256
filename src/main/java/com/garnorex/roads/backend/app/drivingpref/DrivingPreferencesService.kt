/*
 * Declares the Retrofit endpoints for driving preferences: a paged list filtered by promotion, and
 * a single lookup by id, both returning parsed DTOs.
 */
package com.garnorex.roads.backend.app.drivingpref

import com.garnorex.roads.backend.api.appv2.preferences.driving.model.response.DrivingPreferenceDTO
import com.garnorex.roads.backend.common.model.response.PageDTO
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DrivingPreferencesService {

    /**
     * Because sort is marked encoded = true, Retrofit sends its value as given, so the caller must
     * pass an already-encoded string.
     */
    @GET("/api/app/v1/driving-preferences")
    suspend fun getDrivingPreferences(
        @Query("promoted") promoted: Boolean,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("sort", encoded = true) sort: String
    ): PageDTO<DrivingPreferenceDTO>

    @GET("/api/app/v1/driving-preferences/{drivingPreferenceId}")
    suspend fun getDrivingPreference(@Path("drivingPreferenceId") drivingPreferenceId: String): DrivingPreferenceDTO
}
