/*
 * Builds a region key string from a coordinate pair and a radius, then sends that key with every
 * RegionService call except loadStory, so region data here is addressed by location rather than by
 * a stored ID. Paged lists (route proposal presets, routes, stories, search results, profiles) are
 * exposed as Paging flows whose pager builds a new paging source with that key. One-shot reads and
 * survey writes are suspend functions that wrap the service call in handleResponse from
 * BaseRepository, passing an error message that names the inputs. Survey answers and skips share
 * one private path and differ only in the request body.
 */
package com.garnorex.roads.backend.region

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.garnorex.roads.backend.BaseRepository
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
import com.garnorex.roads.backend.survey.model.request.AnswerChoiceSurveyRequestDTO
import com.garnorex.roads.backend.survey.model.request.SkipSurveyRequestDTO
import com.garnorex.roads.backend.survey.model.request.SurveyRequestDTO
import com.garnorex.roads.backend.survey.model.response.SurveyResponseDTO
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The injected service is the only field, and nothing here caches keys or results, so each suspend
 * call and each new paging source goes back to the service.
 */
class RegionRepository @Inject constructor(
    private val regionService: RegionService,
) : BaseRepository() {
    /**
     * The Pager calls pagingSourceFactory whenever it needs a new source, for example after
     * invalidation or refresh, so the key is rebuilt each time from the captured arguments and
     * comes out as the same string. Setting initialLoadSize equal to pageSize makes the first load
     * fetch six items instead of the library default of three pages, which would be eighteen.
     */
    fun getRouteProposalPresetsForRegionAsFlow(
        latitude: Double,
        longitude: Double,
        radiusInMeter: Int,
    ): Flow<PagingData<RouteProposalPresetRecommendationDTO>> = Pager(
        config = PagingConfig(
            pageSize = 6,
            initialLoadSize = 6,
        ),
        initialKey = null,
        pagingSourceFactory = {
            RouteProposalPresetPagingSource(
                regionService = regionService,
                regionId = getRegionId(
                    latitude = latitude,
                    longitude = longitude,
                    radiusInMeter = radiusInMeter
                )
            )
        },
    ).flow


    /**
     * The result is a PageDTO wrapper even though at most one item is requested, so callers must
     * take the proposal from the page contents.
     */
    suspend fun getRouteProposalForRegion(
        latitude: Double,
        longitude: Double,
        radiusInMeter: Int,
    ): PageDTO<RouteProposalRecommendationDTO>? = handleResponse(
        "Error loading route proposal for params " +
                "(latitude: $latitude, longitude: $longitude, radiusInMeter: $radiusInMeter)."
    ) {
        // Only one proposal is requested: page 0 with a page size of 1, and includeExpired set to
        // false.
        regionService.getRouteProposalsForRegion(
            regionId = getRegionId(
                latitude = latitude,
                longitude = longitude,
                radiusInMeter = radiusInMeter
            ),
            includeExpired = false,
            page = 0,
            size = 1
        )
    }

    /**
     * Routes use the same pager setup as the presets but five per page, and the first load also
     * asks for five.
     */
    fun getRoutesForRegionAsFlow(
        latitude: Double,
        longitude: Double,
        radiusInMeter: Int,
    ): Flow<PagingData<ExtendedRouteResponseDTO>> = Pager(
        config = PagingConfig(
            pageSize = 5,
            initialLoadSize = 5,
        ),
        initialKey = null,
        pagingSourceFactory = {
            RouteRegionPagingSource(
                regionService = regionService,
                regionId = getRegionId(
                    latitude = latitude,
                    longitude = longitude,
                    radiusInMeter = radiusInMeter
                )
            )
        },
    ).flow


    /**
     * subtypeId is captured by the factory lambda and handed to the source unchanged, null
     * included. A running flow therefore keeps the subtype it was built with, and changing the
     * subtype needs a new call to this method.
     */
    fun getStoriesForRegionAsFlow(
        subtypeId: String?,
        latitude: Double,
        longitude: Double,
        radiusInMeter: Int,
    ): Flow<PagingData<StoryResponseDTO>> = Pager(
        config = PagingConfig(
            pageSize = 5,
            initialLoadSize = 5,
        ),
        initialKey = null,
        pagingSourceFactory = {
            StoryPagingSource(
                regionService = regionService,
                subtypeId = subtypeId,
                regionId = getRegionId(
                    latitude = latitude,
                    longitude = longitude,
                    radiusInMeter = radiusInMeter
                )
            )
        },
    ).flow


    /**
     * Only this first page is requested, so any subtypes beyond the tenth are never loaded by this
     * method.
     */
    suspend fun getStorySubtypesForRegion(
        latitude: Double,
        longitude: Double,
        radiusInMeter: Int,
    ): PageDTO<StorySubTypeDTO>? = handleResponse(
        "Error loading subtypes for params " +
                "(latitude: $latitude, longitude: $longitude, radiusInMeter: $radiusInMeter)."
    ) {
        // The first page is requested with ten entries.
        regionService.getStorySubtypesForRegion(
            regionId = getRegionId(
                latitude = latitude,
                longitude = longitude,
                radiusInMeter = radiusInMeter
            ),
            page = 0,
            size = 10
        )
    }

    /**
     * Whatever handleResponse yields for the call is returned, typed as a nullable page of
     * surveys.
     */
    suspend fun getSurveysForRegion(
        latitude: Double,
        longitude: Double,
        radiusInMeter: Int,
    ): PageDTO<SurveyResponseDTO>? = handleResponse(
        "Error loading surveys for params " +
                "(latitude: $latitude, longitude: $longitude, radiusInMeter: $radiusInMeter)."
    ) {
        // No page or size arguments are given, so how many surveys come back is decided by the
        // service call.
        regionService.getSurveysForRegion(
            regionId = getRegionId(
                latitude = latitude,
                longitude = longitude,
                radiusInMeter = radiusInMeter
            )
        )
    }

    /**
     * choiceId goes into the request as it is, and null values pass through.
     */
    suspend fun answerSurveyForRegion(
        latitude: Double,
        longitude: Double,
        radiusInMeter: Int,
        surveyId: String?,
        choiceId: String?,
    ): IdOnlyResponseDTO? = setSurveyAnswerForRegion(
        latitude = latitude,
        longitude = longitude,
        radiusInMeter = radiusInMeter,
        surveyId = surveyId,
        request = AnswerChoiceSurveyRequestDTO(choiceId = choiceId)
    )

    /**
     * A skip sends a SkipSurveyRequestDTO built with no arguments, so only the endpoint and the
     * survey ID identify what is skipped.
     */
    suspend fun skipSurveyForRegion(
        latitude: Double,
        longitude: Double,
        radiusInMeter: Int,
        surveyId: String?,
    ): IdOnlyResponseDTO? = setSurveyAnswerForRegion(
        latitude = latitude,
        longitude = longitude,
        radiusInMeter = radiusInMeter,
        surveyId = surveyId,
        request = SkipSurveyRequestDTO()
    )

    /**
     * Both public survey methods end here; the request type is the only difference between an
     * answer and a skip. The error message embeds surveyId and the request through string
     * templates, so the request's toString output appears in it.
     */
    private suspend fun setSurveyAnswerForRegion(
        latitude: Double,
        longitude: Double,
        radiusInMeter: Int,
        surveyId: String?,
        request: SurveyRequestDTO,
    ): IdOnlyResponseDTO? = handleResponse(
        "Error setting survey answers for params " +
                "(latitude: $latitude, longitude: $longitude, radiusInMeter: $radiusInMeter, " +
                "surveyId: $surveyId, request: $request)."
    ) {
        // surveyId is nullable here and is passed to the service exactly as the caller gave it.
        regionService.setSurveyAnswerForRegion(
            regionId = getRegionId(
                latitude = latitude,
                longitude = longitude,
                radiusInMeter = radiusInMeter
            ),
            surveyId = surveyId,
            request = request
        )
    }

    /**
     * Returns the search filters available for the region key. Unlike the result flow below, it
     * takes no routeSearchId.
     */
    suspend fun getRouteSearchFiltersForRegion(
        latitude: Double,
        longitude: Double,
        radiusInMeter: Int
    ): PageDTO<SearchDTO>? = handleResponse(
        "Error loading route search filters for params " +
                "(latitude: $latitude, longitude: $longitude, radiusInMeter: $radiusInMeter)."
    ) {
        // As with surveys, no paging arguments are passed, so the size of the returned page is set
        // by the service call.
        regionService.getRouteSearchFiltersForRegion(
            regionId = getRegionId(
                latitude = latitude,
                longitude = longitude,
                radiusInMeter = radiusInMeter
            )
        )
    }

    /**
     * routeSearchId is non-null here, unlike the nullable survey and story IDs. It is captured
     * along with the region key, so every paging source this pager creates searches with the same
     * filter.
     */
    fun getRouteSearchFilterResultForRegionAsFlow(
        latitude: Double,
        longitude: Double,
        radiusInMeter: Int,
        routeSearchId: String,
    ): Flow<PagingData<ExtendedRouteResponseDTO>> = Pager(
        config = PagingConfig(
            pageSize = 5,
            initialLoadSize = 5,
        ),
        initialKey = null,
        pagingSourceFactory = {
            RouteSearchFilterPagingSource(
                regionId = getRegionId(
                    latitude = latitude,
                    longitude = longitude,
                    radiusInMeter = radiusInMeter
                ),
                routeSearchId = routeSearchId,
                regionService = regionService
            )
        },
    ).flow

    /**
     * Profiles use five items per page with a matching initial load. The key is built inside the
     * factory in the same way as in the other flows.
     */
    fun getProfilesForRegionAsFlow(
        latitude: Double,
        longitude: Double,
        radiusInMeter: Int,
    ): Flow<PagingData<RegionProfileResponseDTO>> = Pager(
        config = PagingConfig(
            pageSize = 5,
            initialLoadSize = 5,
        ),
        initialKey = null,
        pagingSourceFactory = {
            ProfileRegionPagingSource(
                regionService = regionService,
                regionId = getRegionId(
                    latitude = latitude,
                    longitude = longitude,
                    radiusInMeter = radiusInMeter
                )
            )
        },
    ).flow

    /**
     * For example, latitude 48.1, longitude 11.5 and radius 500 produce the key "48.1,11.5-500"
     * for this request.
     */
    suspend fun getRecommendedActionsForRegion(
        latitude: Double,
        longitude: Double,
        radiusInMeter: Int,
    ): PageDTO<MyProfileRecommendationDTO>? = handleResponse(
        "Error loading recommended actions params " +
                "(latitude: $latitude, longitude: $longitude, radiusInMeter: $radiusInMeter)."
    ) {
        // No paging arguments are passed here either, so the number of recommendations returned is
        // set by the service call.
        regionService.getRecommendedActionsForRegion(
            regionId = getRegionId(
                latitude = latitude,
                longitude = longitude,
                radiusInMeter = radiusInMeter
            )
        )
    }

    // Region key in the form "latitude,longitude-radius"
    private fun getRegionId(
        latitude: Double,
        longitude: Double,
        radiusInMeter: Int,
    ) = "$latitude,$longitude-$radiusInMeter"

    /**
     * This is the only call not keyed by region. A null storyId is forwarded unchanged, and in
     * that case the error message reads "Error loading story with ID null".
     */
    suspend fun loadStory(storyId: String?): StoryResponseDTO? =
        handleResponse("Error loading story with ID $storyId") {
            regionService.getStory(storyId)
        }
}
