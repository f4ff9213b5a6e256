// Stand-in for com.mapbox.turf.TurfTransformation of mapbox-sdk-turf: the served 5.8.0 has circle
// but not simplify, and no served version has both. This class takes its place on the class path
// with the two members the app calls; circle is built from the served TurfMeasurement.
package com.mapbox.turf

import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon

object TurfTransformation {

    /** A polygon of [steps] points at [radius] (in [units]) around [center], closed. */
    @JvmStatic
    fun circle(center: Point, radius: Double, steps: Int, units: String): Polygon {
        val ring = (0 until steps).map { i ->
            TurfMeasurement.destination(center, radius, i * -360.0 / steps, units)
        }
        return Polygon.fromLngLats(listOf(ring + ring.first()))
    }

    /**
     * Ramer-Douglas-Peucker simplification: keeps the points that lie farther than [tolerance]
     * (in coordinate degrees) from the line between the points kept around them.
     */
    @JvmStatic
    fun simplify(points: List<Point>, tolerance: Double): List<Point> {
        if (points.size <= 2) return points.toList()
        val keep = BooleanArray(points.size)
        keep[0] = true
        keep[points.size - 1] = true
        val stack = ArrayDeque<Pair<Int, Int>>().apply { add(0 to points.size - 1) }
        while (stack.isNotEmpty()) {
            val (first, last) = stack.removeLast()
            var farthest = -1
            var maxDistance = tolerance * tolerance
            for (i in first + 1 until last) {
                val distance = squaredSegmentDistance(points[i], points[first], points[last])
                if (distance > maxDistance) {
                    farthest = i
                    maxDistance = distance
                }
            }
            if (farthest >= 0) {
                keep[farthest] = true
                stack.add(first to farthest)
                stack.add(farthest to last)
            }
        }
        return points.filterIndexed { i, _ -> keep[i] }
    }

    private fun squaredSegmentDistance(p: Point, a: Point, b: Point): Double {
        var x = a.longitude()
        var y = a.latitude()
        var dx = b.longitude() - x
        var dy = b.latitude() - y
        if (dx != 0.0 || dy != 0.0) {
            val t = ((p.longitude() - x) * dx + (p.latitude() - y) * dy) / (dx * dx + dy * dy)
            if (t > 1) {
                x = b.longitude()
                y = b.latitude()
            } else if (t > 0) {
                x += dx * t
                y += dy * t
            }
        }
        dx = p.longitude() - x
        dy = p.latitude() - y
        return dx * dx + dy * dy
    }
}
