/*
 * Creates a new Compose state holding a nullable Point, starting as null with no position.
 */
package com.garnorex.roads.route.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.mapbox.geojson.Point

private object RouteWayPointInitialPosition : () -> MutableState<Point?> {
    override fun invoke(): MutableState<Point?> = mutableStateOf<Point?>(null)
}
