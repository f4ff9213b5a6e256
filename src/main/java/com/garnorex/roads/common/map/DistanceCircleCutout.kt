package com.garnorex.roads.common.map

import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon

// Cuts a 45° wedge out of the circle, centered on the direction's bearing
object DistanceCircleCutout : (Point, Polygon, CardinalDirection) -> Polygon {
    override operator fun invoke(p1: Point, p2: Polygon, p3: CardinalDirection): Polygon {
        // Only the outer ring is read, and a ring index is taken as proportional to its bearing.
        val coordinateArray = p2.coordinates()[0]
        val coordinateArraySize = coordinateArray.size
        // Number of circle points per degree
        val coordinateSize = coordinateArraySize / 360.0

        var p3FromDegree = p3.bearing.minus(22.5)
        // Same as adding 360: bearing 10 gives 347.5 with the end at 32.5, so the wedge wraps.
        if (p3FromDegree < 0) p3FromDegree = 360.minus(22.5.minus(p3.bearing))
        val p3ToDegree = p3.bearing.plus(22.5) % 360

        // With 360 ring points and bearing 90, slices are 67 and 112, which keeps points 68 to
        // 111.
        val latitudeSliceFrom = p3FromDegree.times(coordinateSize).toInt()
        val latitudeSliceTo = p3ToDegree.times(coordinateSize).toInt()

        val coorList: List<Point>
        if (latitudeSliceFrom <= latitudeSliceTo){
            coorList = coordinateArray.subList(latitudeSliceFrom.inc(), latitudeSliceTo)
        } else {
            // The wedge wraps past 0°, so join the end and the start of the ring
            val wrappedList: MutableList<Point> = mutableListOf()
            wrappedList.addAll(coordinateArray.takeLast(coordinateArraySize.dec() - latitudeSliceFrom))
            wrappedList.addAll(coordinateArray.take(latitudeSliceTo))
            coorList = wrappedList
        }

        val coorList2: MutableList<Point> = mutableListOf()
        // The center goes first, so the wedge fans out from it.
        coorList2.add(p1)
        coorList2.addAll(coorList)

        return Polygon.fromLngLats(listOf(coorList2))
    }
}
