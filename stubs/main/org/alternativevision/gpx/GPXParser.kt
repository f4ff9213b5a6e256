// Stand-in for gpxparser's org.alternativevision.gpx.GPXParser (the sourceforge "gpxparser" jar, on
// no registry): writes a GPX object as GPX 1.1 XML.
package org.alternativevision.gpx

import android.util.Xml
import java.io.OutputStream
import org.alternativevision.gpx.beans.GPX
import org.alternativevision.gpx.beans.Waypoint

class GPXParser {
    fun writeGPX(gpx: GPX, out: OutputStream?) {
        val xml = Xml.newSerializer()
        xml.setOutput(requireNotNull(out), "UTF-8")
        xml.startDocument("UTF-8", null)
        xml.setPrefix("", NS)
        xml.startTag(NS, "gpx")
        xml.attribute(null, "version", "1.1")
        xml.attribute(null, "creator", gpx.creator.orEmpty())
        gpx.waypoints?.forEach { writePoint(xml, "wpt", it) }
        gpx.routes?.forEach { route ->
            xml.startTag(NS, "rte")
            route.name?.let { xml.startTag(NS, "name").text(it).endTag(NS, "name") }
            route.description?.let { xml.startTag(NS, "desc").text(it).endTag(NS, "desc") }
            route.routePoints?.forEach { writePoint(xml, "rtept", it) }
            xml.endTag(NS, "rte")
        }
        xml.endTag(NS, "gpx")
        xml.endDocument()
        out.flush()
    }

    private fun writePoint(xml: org.xmlpull.v1.XmlSerializer, tag: String, point: Waypoint) {
        xml.startTag(NS, tag)
        point.latitude?.let { xml.attribute(null, "lat", it.toString()) }
        point.longitude?.let { xml.attribute(null, "lon", it.toString()) }
        xml.endTag(NS, tag)
    }

    private companion object {
        const val NS = "http://www.topografix.com/GPX/1/1"
    }
}
