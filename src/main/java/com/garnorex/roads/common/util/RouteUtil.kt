/*
 * Turns a route's encoded polylines into two outputs: a Google Maps directions link opened through
 * an Intent, and a GPX document written to a caller-chosen Uri. For sharing, the navigation
 * polyline is decoded and thinned by a bisection search over the simplification tolerance. The
 * points that remain become the waypoints and destination of the link. For export, a Hilt entry
 * point supplies the profile repository used to name the author.
 */
package com.garnorex.roads.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toFile
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.turf.TurfTransformation
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.account.ProfileRepository
import com.garnorex.roads.backend.route.model.response.RouteResponseDTO
import com.garnorex.roads.route.PolylineConfig
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.alternativevision.gpx.GPXParser
import org.alternativevision.gpx.beans.GPX
import org.alternativevision.gpx.beans.Route
import org.alternativevision.gpx.beans.Waypoint

object RouteUtil {

    /**
     * Runs in the caller's scope, and the loader stays visible while simplification runs on the IO
     * dispatcher.
     */
    fun shareWithGoogleMaps(context: Context, coroutineScope: CoroutineScope, route: RouteResponseDTO) {
        coroutineScope.launch {
            val loader = DialogUtil.showIdleLoader(context)
            loader.show()
            val simplePoints = withContext(Dispatchers.IO) {
                simplifyForGoogleMaps(route)
            }

            val gmmIntentUri: Uri =
                Uri.parse(getGoogleMapsUrl(simplePoints))
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

            // Restricting the package means only the Google Maps app is asked; if it is missing,
            // resolveActivity returns null and nothing starts.
            mapIntent.setPackage("com.google.android.apps.maps")

            if (mapIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(mapIntent)
            } else {
                L.e { "No app installed to handle request." }
            }
            loader.dismiss()
        }
    }

    /**
     * Returns false when any step throws, including the profile lookup or the write; otherwise
     * true, except that a file: Uri also requires the file to exist afterwards.
     */
    suspend fun export(context: Context, route: RouteResponseDTO, uri: Uri): Boolean {
        // The object cannot take constructor injection, so the repository comes from the singleton
        // component through the entry point declared below.
        val repository = EntryPoints.get(
            context.applicationContext,
            RouteUtilHiltInterface::class.java
        ).profileRepository()
        return try {
            // A route without authorId skips the lookup and leaves the GPX creator null.
            val author = route.authorId?.let { repository.getProfile(it) }
            val gpx = GPX()
            gpx.creator = author?.displayName

            if (route.waypointsPolyline.isNotEmpty()) {
                // Each decoded point becomes a standalone GPX waypoint collected into a set; an
                // empty polyline leaves the waypoints unset.
                gpx.waypoints = getWaypointsFromPolyline(route.waypointsPolyline).toHashSet()
            }
            if (route.navigationPointsPolyline.isNotEmpty()) {
                val gpxRoute = Route().apply {
                    routePoints = getWaypointsFromPolyline(route.navigationPointsPolyline)
                    name = route.name
                    description = route.description.originalText
                }
                gpx.addRoute(gpxRoute)
            }
            context.contentResolver.openOutputStream(uri).use {
                GPXParser().writeGPX(gpx, it)
            }
            if (uri.scheme == "file") uri.toFile().exists() else true
        } catch (e: Exception) {
            L.e(e) { "Can't resolve authorId ${route.authorId}" }
            false
        }
    }

    /**
     * Reduces the navigation points of the route to about 9 points for a Google Maps directions link.
     */
    fun simplifyForGoogleMaps(route: RouteResponseDTO): List<Point> {
        val points = PolylineUtils.decode(route.navigationPointsPolyline, PolylineConfig.PRECISION)
        return simplifyPoints(points, 9, 0.0, 1.0, 0.0000001)
    }

    // Bisects the simplification tolerance until the result has the desired size
    // or the search interval gets smaller than endBoundDistance.
    private fun simplifyPoints(
        points: MutableList<Point>,
        desiredSize: Int,
        lowerBound: Double,
        higherBound: Double,
        endBoundDistance: Double,
        bestBound: Double = higherBound
    ): List<Point> {
        // Larger tolerances keep fewer points, so too many points raises the lower bound and too
        // few lowers the upper one. From [0, 1] with a stop width of 1e-7, the interval halves
        // each call, giving about 24 steps at most. If no tolerance yields exactly desiredSize,
        // the final call uses bestBound, the smallest tried tolerance that gave fewer points, or
        // 1.0 if none did.
        if (higherBound - lowerBound <= endBoundDistance) {
            return TurfTransformation.simplify(points, bestBound)
        }
        val middle: Double = lowerBound + 0.5 * (higherBound - lowerBound)
        val simple = TurfTransformation.simplify(points, middle)
        var nextBestBound = bestBound
        if (simple.size < desiredSize && middle < nextBestBound) {
            nextBestBound = middle
        }
        if (simple.size == desiredSize) {
            return simple
        } else if (simple.size > desiredSize) {
            return simplifyPoints(
                points,
                desiredSize,
                middle,
                higherBound,
                endBoundDistance,
                nextBestBound
            )
        } else {
            return simplifyPoints(
                points,
                desiredSize,
                lowerBound,
                middle,
                endBoundDistance,
                nextBestBound
            )
        }
    }

    /**
     * Decodes with PolylineConfig.PRECISION and copies each point's coordinates into a new GPX
     * Waypoint, keeping polyline order.
     */
    private fun getWaypointsFromPolyline(polyline: String): ArrayList<Waypoint> {
        val points = PolylineUtils.decode(polyline, PolylineConfig.PRECISION)
        val waypoints = ArrayList<Waypoint>()
        for (i in 0 until points.size) {
            val waypoint = Waypoint()
            waypoint.latitude = points[i].latitude()
            waypoint.longitude = points[i].longitude()
            waypoints.add(waypoint)
        }
        return waypoints
    }

    /**
     * The last point is the destination and all earlier ones are pipe-separated waypoints: for A,
     * B, C the query gets waypoints=A|B and destination=C. An empty list yields only the base URL,
     * and a single point yields only a destination.
     */
    fun getGoogleMapsUrl(points: List<Point>): String {
        var waypoints = ""
        var destination = ""

        for (i in 0 until points.size) {
            val location = "${points[i].latitude()},${points[i].longitude()}"

            if (i == points.size - 1) {
                destination += location
                continue
            }

            waypoints += location

            // No separator follows the second-to-last point, because the last point goes to
            // destination instead.
            if (i < points.size - 2) {
                waypoints += "|"
            }
        }

        return StringBuilder("https://www.google.com/maps/dir/?api=1")
            .apply {
                if (waypoints.isNotEmpty()) {
                    append("&waypoints=$waypoints")
                }
                if (destination.isNotEmpty()) {
                    append("&destination=$destination")
                }
            }
            .toString()
    }

    /**
     * Lets the non-injected RouteUtil object pull ProfileRepository from the singleton Hilt graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RouteUtilHiltInterface {
        fun profileRepository(): ProfileRepository
    }
}
