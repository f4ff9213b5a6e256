// Stand-in for gpxparser's org.alternativevision.gpx.beans.Waypoint (the sourceforge "gpxparser"
// jar, on no registry): one point of a GPX file.
package org.alternativevision.gpx.beans

class Waypoint {
    var latitude: Double? = null
    var longitude: Double? = null
}
