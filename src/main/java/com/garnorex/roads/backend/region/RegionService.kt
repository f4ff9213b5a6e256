/*
 * Declares the Retrofit endpoints for data scoped to a region: routes, route searches,
 * recommendations, profile suggestions, stories, story subtypes and surveys, plus posting survey
 * answers and fetching one story. Each suspend method builds a request by putting @Path values
 * into the URL and adding @Query values, then returns the decoded body. Most of them return a
 * PageDTO, whose elements the paging sources in this package pass on to Paging 3.
 */
package com.garnorex.roads.backend.region

import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.profile.model.response.RegionProfileResponseDTO
import com.garnorex.roads.backend.recommendation.model.response.MyProfileRecommendationDTO
import com.garnorex.roads.backend.recommendation.model.response.RouteProposalPresetRecommendationDTO
import com.garnorex.roads.backend.region.model.RouteProposalRecommendationDTO
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.backend.search.model.response.SearchDTO
import com.garnorex.roads.backend.story.model.response.StoryResponseDTO
import com.garnorex.roads.backend.story.model.response.StorySubTypeDTO
import com.garnorex.roads.backend.survey.model.request.SurveyRequestDTO
import com.garnorex.roads.backend.survey.model.response.SurveyResponseDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RegionService {

    /**
     * Sends a POST with no body for the route search with routeSearchId in this region. Retrofit
     * leaves page and size out of the URL when they are null.
     */
    @POST("/api/app/v1/regions/{regionId}/searches/routes/{routeSearchId}")
    suspend fun getRouteSearchFilterResultForRegion(
        @Path("regionId")
        regionId: String,

        @Path("routeSearchId")
        routeSearchId: String,

        @Query("page")
        page: Int? = null,

        @Query("size")
        size: Int? = null
    ): PageDTO<ExtendedRouteResponseDTO>

    /**
     * page and size are optional here and are dropped from the query when not passed.
     */
    @GET("/api/app/v1/regions/{regionId}/recommendations/profiles/me")
    suspend fun getRecommendedActionsForRegion(
        @Path("regionId")
        regionId: String,

        @Query("page")
        page: Int? = null,

        @Query("size")
        size: Int? = null
    ): PageDTO<MyProfileRecommendationDTO>

    /**
     * Unlike the nullable variants, page and size are required here.
     * RouteProposalPresetPagingSource fills them with its zero-based page and the load size.
     */
    @GET("/api/app/v1/regions/{regionId}/recommendations/route-proposals/presets")
    suspend fun getRouteProposalPresetsForRegion(
        @Path("regionId")
        regionId: String,

        @Query("page")
        page: Int,

        @Query("size")
        size: Int
    ): PageDTO<RouteProposalPresetRecommendationDTO>

    /**
     * includeExpired has no default, so every request carries it as true or false.
     */
    @GET("/api/app/v1/regions/{regionId}/recommendations/route-proposals")
    suspend fun getRouteProposalsForRegion(
        @Path("regionId")
        regionId: String,

        @Query("includeExpired")
        includeExpired: Boolean,

        @Query("page")
        page: Int,
        @Query("size")
        size: Int
    ): PageDTO<RouteProposalRecommendationDTO>

    /**
     * ProfileRegionPagingSource reads from here and always passes both page and size.
     */
    @GET("/api/app/v1/regions/{regionId}/suggestions/profiles")
    suspend fun getProfilesForRegion(
        @Path("regionId")
        regionId: String,

        @Query("page")
        page: Int? = null,

        @Query("size")
        size: Int? = null
    ): PageDTO<RegionProfileResponseDTO>
    
    /**
     * sort is passed through as given and is dropped when null. RouteRegionPagingSource sends
     * "rating,desc".
     */
    @GET("/api/app/v1/regions/{regionId}/routes")
    suspend fun getRoutesForRegion(
        @Path("regionId")
        regionId: String,

        @Query("page")
        page: Int,

        @Query("size")
        size: Int,

        @Query("sort")
        sort: String? = null
    ): PageDTO<ExtendedRouteResponseDTO>

    /**
     * The Kotlin parameter subtypeId is sent under the query key subType. subtypeId and sort are
     * omitted when null, while withFalstaff, page and size are always sent.
     */
    @GET("/api/app/v1/regions/{regionId}/stories/dashboard")
    suspend fun getStoriesForRegion(
        @Path("regionId")
        regionId: String,

        @Query("withFalstaff")
        withFalstaff: Boolean,

        @Query("subType")
        subtypeId: String? = null,

        @Query("page")
        page: Int,

        @Query("size")
        size: Int,

        @Query("sort")
        sort: String? = null
    ): PageDTO<StoryResponseDTO>

    @GET("/api/app/v1/regions/{regionId}/stories/subtypes")
    suspend fun getStorySubtypesForRegion(
        @Path("regionId")
        regionId: String,

        @Query("page")
        page: Int,

        @Query("size")
        size: Int,

        @Query("sort")
        sort: String? = null
    ): PageDTO<StorySubTypeDTO>

    /**
     * Takes only the region, so the request never asks for a particular page or size.
     */
    @GET("/api/app/v1/regions/{regionId}/searches/routes")
    suspend fun getRouteSearchFiltersForRegion(
        @Path("regionId")
        regionId: String,
    ): PageDTO<SearchDTO>

    @GET("/api/app/v1/regions/{regionId}/surveys")
    suspend fun getSurveysForRegion(
        @Path("regionId")
        regionId: String,

        @Query("page")
        page: Int? = null,

        @Query("size")
        size: Int? = null
    ): PageDTO<SurveyResponseDTO>

    /**
     * Sends request as the body and returns only the id object from the response.
     */
    @POST("/api/app/v1/regions/{regionId}/surveys/{surveyId}/answers")
    suspend fun setSurveyAnswerForRegion(
        @Path("regionId")
        regionId: String,

        @Path("surveyId")
        surveyId: String?,

        @Body
        request: SurveyRequestDTO
    ): IdOnlyResponseDTO

    /**
     * This is the only method here that uses the v3 stories path instead of a v1 region path, and
     * it needs no region.
     */
    @GET("/api/v3/stories/{storyId}")
    suspend fun getStory(
        @Path("storyId")
        storyId: String?
    ): StoryResponseDTO
}
