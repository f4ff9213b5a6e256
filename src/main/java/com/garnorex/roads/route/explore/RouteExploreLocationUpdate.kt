/*
 * Passes each Location from the map's position updates to the view model's updateLocation, as a
 * callback.
 */
package com.garnorex.roads.route.explore

import com.mapbox.common.location.Location

@JvmInline
internal value class RouteExploreLocationUpdate(private val viewModel: RouteExploreViewModel) : (Location) -> Unit {
    override fun invoke(location: Location) {
        viewModel.updateLocation(location)
    }
}
