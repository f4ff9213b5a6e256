// Stand-in for gpxparser's org.alternativevision.gpx.beans.Route (the sourceforge "gpxparser" jar,
// on no registry): a GPX route with its points.
package org.alternativevision.gpx.beans

class Route {
    var name: String? = null
    var description: String? = null
    var routePoints: ArrayList<Waypoint>? = null
}
