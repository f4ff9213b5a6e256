// Stand-in for gpxparser's org.alternativevision.gpx.beans.GPX (the sourceforge "gpxparser" jar,
// on no registry): the content of a GPX file.
package org.alternativevision.gpx.beans

class GPX {
    var creator: String? = null
    var waypoints: HashSet<Waypoint>? = null
    var routes: HashSet<Route>? = null

    fun addRoute(route: Route) {
        (routes ?: HashSet<Route>().also { routes = it }).add(route)
    }
}
