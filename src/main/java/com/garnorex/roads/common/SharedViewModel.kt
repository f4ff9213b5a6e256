/*
 * Keeps route preset recommendations in memory, keyed by id, so one screen can store one and
 * another can fetch it while this ViewModel lives.
 */
package com.garnorex.roads.common

import androidx.lifecycle.ViewModel
import com.garnorex.roads.backend.recommendation.model.response.RouteProposalPresetRecommendationDTO
import javax.inject.Inject

class SharedViewModel @Inject constructor() : ViewModel() {
    private val _routePresetRecommendationCache = mutableMapOf<String, RouteProposalPresetRecommendationDTO>()

    fun cacheRouteProposalRecommendation(recommendation: RouteProposalPresetRecommendationDTO) {
        // A recommendation whose id is already cached replaces the earlier one.
        _routePresetRecommendationCache[recommendation.id] = recommendation
    }

    fun getCachedRouteProposalRecommendation(id: String): RouteProposalPresetRecommendationDTO? {
        return _routePresetRecommendationCache[id]
    }
}
