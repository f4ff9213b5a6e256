package com.garnorex.roads.common.map

import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon

// Cuts a 45° wedge out of the circle, centered on the direction's bearing
object DistanceCircleCutout : (Point, Polygon, CardinalDirection) -> Polygon {
    override operator fun invoke(center: Point, circle: Polygon, direction: CardinalDirection): Polygon {
        // Only the outer ring is read, and a ring index is taken as proportional to its bearing.
        val coordinateArray = circle.coordinates()[0]
        val coordinateArraySize = coordinateArray.size
        // Number of circle points per degree
        val coordinateSize = coordinateArraySize / 360.0

        var fromDegree = direction.bearing.minus(22.5)
        // Same as adding 360: bearing 10 gives 347.5 with the end at 32.5, so the wedge wraps.
        if (fromDegree < 0) fromDegree = 360.minus(22.5.minus(direction.bearing))
        val toDegree = direction.bearing.plus(22.5) % 360

        // With 360 ring points and bearing 90, slices are 67 and 112, which keeps points 68 to
        // 111.
        val latitudeSliceFrom = fromDegree.times(coordinateSize).toInt()
        val latitudeSliceTo = toDegree.times(coordinateSize).toInt()

        val arcPoints: List<Point>
        if (latitudeSliceFrom <= latitudeSliceTo){
            arcPoints = coordinateArray.subList(latitudeSliceFrom.inc(), latitudeSliceTo)
        } else {
            // The wedge wraps past 0°, so join the end and the start of the ring
            val wrappedList: MutableList<Point> = mutableListOf()
            wrappedList.addAll(coordinateArray.takeLast(coordinateArraySize.dec() - latitudeSliceFrom))
            wrappedList.addAll(coordinateArray.take(latitudeSliceTo))
            arcPoints = wrappedList
        }

        val wedgePoints: MutableList<Point> = mutableListOf()
        // The center goes first, so the wedge fans out from it.
        wedgePoints.add(center)
        wedgePoints.addAll(arcPoints)

        return Polygon.fromLngLats(listOf(wedgePoints))
    }
}
