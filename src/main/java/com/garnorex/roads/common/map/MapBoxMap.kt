package com.garnorex.roads.common.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.logo.generated.LogoSettings
import com.mapbox.geojson.Point
import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.view.MotionEvent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Polygon
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.createDefault2DPuck
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.turf.TurfMeasurement
import com.mapbox.turf.TurfTransformation
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.basicRedLight
import com.garnorex.roads.common.toJsonObject
import com.garnorex.roads.common.util.DialogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToInt
import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.route.PolylineConfig
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOutElastic
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Entry for a map that shows only an encoded route polyline, with no progress point, focus point
 * or markers; every other argument is forwarded by name.
 */
@Composable
fun MapBoxMap(
    modifier: Modifier = Modifier,
    polyline: String? = null,
    mapPadding: PaddingValues = PaddingValues(0.dp),
    buttonPadding: PaddingValues = PaddingValues(20.dp),
    options: MapBoxMapOptions = MapBoxMapDefaults.options,
    style: MapBoxStyle = MapBoxStyle.DEFAULT,
    attributionSettings: AttributionSettings = AttributionSettings(enabled = false),
    logoSettings: LogoSettings? = null,
    onMapLoadedListener: OnMapLoadedListener? = null,
    onMapLongClickListener: OnMapLongClickListener? = null,
) {
    // The third argument of the full overload is passed explicitly as null.
    MapBoxMap(
        modifier,
        polyline,
        null,
        mapPadding = mapPadding,
        buttonPadding = buttonPadding,
        options = options,
        style = style,
        attributionSettings = attributionSettings,
        logoSettings = logoSettings,
        onMapLoadedListener = onMapLoadedListener,
        onMapLongClickListener = onMapLongClickListener,
    )
}

/**
 * Entry for a route polyline whose current position is marked by progress and framed with the
 * given camera pitch; no focus point is passed, so no distance circle is drawn.
 */
@Composable
fun MapBoxMap(
    modifier: Modifier = Modifier,
    polyline: String? = null,
    mapPadding: PaddingValues = PaddingValues(0.dp),
    buttonPadding: PaddingValues = PaddingValues(20.dp),
    options: MapBoxMapOptions = MapBoxMapDefaults.options,
    style: MapBoxStyle = MapBoxStyle.DEFAULT,
    progress: Float = 0f,
    pitch: Double = 0.0,
    attributionSettings: AttributionSettings = AttributionSettings(enabled = false),
    logoSettings: LogoSettings? = null,
    onMapLoadedListener: OnMapLoadedListener? = null,
    onMapLongClickListener: OnMapLongClickListener? = null,
) {
    // The positional null fills the focusPoint slot of the private overload, which is the only
    // overload that takes progress and pitch.
    MapBoxMap(
        modifier,
        polyline,
        null,
        mapPadding = mapPadding,
        buttonPadding = buttonPadding,
        options = options,
        style = style,
        progress = progress,
        pitch = pitch,
        attributionSettings = attributionSettings,
        logoSettings = logoSettings,
        onMapLoadedListener = onMapLoadedListener,
        onMapLongClickListener = onMapLongClickListener,
    )
}

// Fills in default values for the optional parameters and then passes the map
// configuration on to the full MapBoxMap overload.
@Composable
fun MapBoxMap(
    modifier: Modifier = Modifier,
    focusPoint: Point? = null,
    mapPadding: PaddingValues = PaddingValues(0.dp),
    buttonPadding: PaddingValues = PaddingValues(20.dp),
    options: MapBoxMapOptions = MapBoxMapDefaults.options,
    style: MapBoxStyle = MapBoxStyle.DEFAULT,
    distance: Double = 0.0,
    selectedCardinalDirection: CardinalDirection? = null,
    attributionSettings: AttributionSettings = AttributionSettings(false),
    logoSettings: LogoSettings? = null,
    onMapLoadedListener: OnMapLoadedListener? = null,
    onMapLongClickListener: OnMapLongClickListener? = null,
    onCardinalDirectionSelectionChange: (CardinalDirection) -> Unit = {},
    onShowCardinalDirectionSelection: (Boolean) -> Unit = {}
) = MapBoxMap(
    modifier,
    null,
    focusPoint,
    mapPadding = mapPadding,
    buttonPadding = buttonPadding,
    options = options,
    style = style,
    distance = distance,
    selectedCardinalDirection = selectedCardinalDirection,
    attributionSettings = attributionSettings,
    logoSettings = logoSettings,
    onMapLoadedListener = onMapLoadedListener,
    onMapLongClickListener = onMapLongClickListener,
    onCardinalDirectionSelectionChange = onCardinalDirectionSelectionChange,
    onShowCardinalDirectionSelection = onShowCardinalDirectionSelection
)

// Overload for a polyline with an optional point of interest; fills in the defaults
// and delegates to the full MapBoxMap.
@Composable
internal fun MapBoxMap(
    modifier: Modifier = Modifier,
    polyline: String? = null,
    poi: Point? = null,
    mapPadding: PaddingValues = PaddingValues(0.dp),
    buttonPadding: PaddingValues = PaddingValues(20.dp),
    options: MapBoxMapOptions = MapBoxMapDefaults.options,
    style: MapBoxStyle = MapBoxStyle.DEFAULT,
    attributionSettings: AttributionSettings = AttributionSettings(enabled = false),
    logoSettings: LogoSettings? = null,
    onMapLoadedListener: OnMapLoadedListener? = null,
    onMapLongClickListener: OnMapLongClickListener? = null,
    onPoiMove: ((Int, Point) -> Unit) = { _: Int, _: Point -> },
    additionalButtons: @Composable () -> Unit = { },
) {
    // The point of interest is passed as poi, and onPoiMove goes to the same onAnnotationMove
    // parameter the way-point overload uses. The full MapBoxMap therefore gets one move callback
    // of (Int, Point) from either entry. No wayPoints or isRoundTrip are passed here, so this path
    // sets only the polyline and the single point.
    MapBoxMap(
        modifier = modifier,
        polyline = polyline,
        poi = poi,
        mapPadding = mapPadding,
        buttonPadding = buttonPadding,
        options = options,
        style = style,
        attributionSettings = attributionSettings,
        logoSettings = logoSettings,
        onMapLoadedListener = onMapLoadedListener,
        onMapLongClickListener = onMapLongClickListener,
        onAnnotationMove = onPoiMove,
        additionalButtons = additionalButtons
    )
}

// Overload for a list of way points; fills in the defaults and delegates to the full MapBoxMap.
@Composable
internal fun MapBoxMap(
    modifier: Modifier = Modifier,
    wayPoints: List<WayPoint>? = null,
    isRoundTrip: Boolean = false,
    mapPadding: PaddingValues = PaddingValues(0.dp),
    buttonPadding: PaddingValues = PaddingValues(20.dp),
    options: MapBoxMapOptions = MapBoxMapDefaults.options,
    style: MapBoxStyle = MapBoxStyle.DEFAULT,
    attributionSettings: AttributionSettings = AttributionSettings(enabled = false),
    logoSettings: LogoSettings? = null,
    onMapLoadedListener: OnMapLoadedListener? = null,
    onMapLongClickListener: OnMapLongClickListener? = null,
    onWayPointMove: ((Int, Point) -> Unit) = { _: Int, _: Point -> },
    onWayPointClick: ((Int) -> Unit) = { _: Int -> },

) {
    // polyline is set to null, so this entry draws only the way-point line and its markers;
    // onWayPointMove and onWayPointClick become the shared annotation callbacks, which receive the
    // marker's index as id.
    MapBoxMap(
        modifier = modifier,
        polyline = null,
        wayPoints = wayPoints,
        isRoundTrip = isRoundTrip,
        mapPadding = mapPadding,
        buttonPadding = buttonPadding,
        options = options,
        style = style,
        attributionSettings = attributionSettings,
        logoSettings = logoSettings,
        onMapLoadedListener = onMapLoadedListener,
        onMapLongClickListener = onMapLongClickListener,
        onAnnotationMove = onWayPointMove,
        onAnnotationClick = onWayPointClick,
    )
}

/**
 * Full map composable. All geometry arrives through parameters and is turned into remembered,
 * derived values. The MapView and the annotation manager are created once in the AndroidView
 * factory and then reached through state, so each effect below first checks that the view exists.
 * Style work is done inside getStyle callbacks, which run only once a style has loaded.
 */
@Composable
private fun MapBoxMap(
    modifier: Modifier = Modifier,
    polyline: String? = null,
    focusPoint: Point? = null,
    poi: Point? = null,
    wayPoints: List<WayPoint>? = null,
    isRoundTrip: Boolean = false,
    mapPadding: PaddingValues = PaddingValues(0.dp),
    buttonPadding: PaddingValues = PaddingValues(all = 20.dp),
    options: MapBoxMapOptions = MapBoxMapDefaults.options,
    style: MapBoxStyle = MapBoxStyle.DEFAULT,
    progress: Float = 0f,
    distance: Double = 0.0,
    pitch: Double = 0.0,
    selectedCardinalDirection: CardinalDirection? = null,
    attributionSettings: AttributionSettings? = AttributionSettings(enabled = false),
    logoSettings: LogoSettings? = null,
    onMapLoadedListener: OnMapLoadedListener? = null,
    onMapLongClickListener: OnMapLongClickListener? = null,
    onCardinalDirectionSelectionChange: (direction: CardinalDirection) -> Unit = {},
    onShowCardinalDirectionSelection: (Boolean) -> Unit = {},
    onAnnotationMove: ((id: Int, point: Point) -> Unit) = { _, _ -> },
    onAnnotationClick: ((id: Int) -> Unit) = {},
    additionalButtons: @Composable () -> Unit = { },
) {
    val context = LocalContext.current
    // Read once per composition; the value picks the style URI, the point stroke color, the
    // focus-point icon and the way-point icons.
    val isInNightMode = isSystemInDarkTheme()
    // Scope tied to this composition; centering launches in it, so camera moves and the state
    // writes that follow them stop when the map leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Fused location client from Google Play services, recreated only when the context changes; it
    // is used by the position button.
    val fusedLocationService =
        remember(context) {
            LocationServices.getFusedLocationProviderClient(context)
        }

    // LineStrings
    val decodedPolyline: List<Point>? =
        remember(polyline) {
            // precision lets the api know how many digits of precision the polyline contains
            polyline?.let { PolylineUtils.decode(it, PolylineConfig.PRECISION) }
        }
    // Decoded polyline as a LineString, or null when there is no polyline; this is the route
    // geometry used for drawing and centering.
    val lineString: LineString? =
        remember(decodedPolyline) {
            decodedPolyline?.let { LineString.fromLngLats(it) }
        }
    // Route points with the point of interest appended last, so centering on it frames both the
    // route and the point. Without a poi it holds the same points as lineString, and without a
    // polyline it is null even when a poi is set.
    val poiLineString: LineString? =
        remember(decodedPolyline, poi) {
            decodedPolyline?.let { points ->
                poi?.let {
                    val list = points.toMutableList()
                    list.add(it)
                    LineString.fromLngLats(list)
                } ?: LineString.fromLngLats(points)
            }
        }

    // cached objects
    val distanceCircle =
        remember(distance, focusPoint) {
            // The circle is built around focusPoint with a radius of half the distance in meters,
            // as a polygon of 256 steps; for example, distance 10000 gives a 5000 m radius.
            // Without a focus point the state holds null.
            mutableStateOf(focusPoint?.let { TurfTransformation.circle(it, distance / 2.0, 256, "meters") })
        }

    // line string generated by the way points
    val wayPointLineString =
        remember(wayPoints.toString(), isRoundTrip) {
            // Keyed on wayPoints.toString() rather than on the list, so a new list with equal
            // contents does not rebuild the line. A null list yields null, and an empty list
            // yields a LineString with no points.
            mutableStateOf(wayPoints?.let { wPoints ->
                var points = wPoints.map { it.point }

                // For a round trip the first point is appended again so that the line closes;
                // points A, B, C become A, B, C, A.
                if (isRoundTrip && points.isNotEmpty()) {
                    val list = points.toMutableList()
                    list.add(points.first())
                    points = list.toList()
                }

                LineString.fromLngLats(points)
            })
        }

    // map
    val mapView = remember { mutableStateOf<MapView?>(null) }
    // Reset to the style parameter whenever that parameter changes; until then the satellite
    // button overwrites it locally.
    var selectedStyle by remember(style) { mutableStateOf(style) }
    // Set only from the loadStyleUri callback, so a non-null value means a style has finished
    // loading; the redraw effects are keyed on it.
    var currentStyleUri by remember { mutableStateOf<String?>(null) }

    // state
    var showDirectionsUI by remember { mutableStateOf(false) }
    // True means the route line still has to be drawn into the current style. It returns to true
    // when the style or the polyline changes, and drawGeometry clears it after drawing.
    var shouldDrawGeometry by remember(selectedStyle, polyline) { mutableStateOf(true) }
    // True means the progress point still has to be placed. A new polyline or progress resets it,
    // and drawGeometry or updatePoint clears it.
    var shouldDrawPoint by remember(polyline, progress) { mutableStateOf(true) }
    // True means the camera should be moved in the next update pass; centerForCamOptions clears it
    // once the camera has been set.
    var shouldCenter by remember(polyline, progress, focusPoint) { mutableStateOf(true) }
    // Starts true only when no initial camera options were given; centerForCamOptions clears it
    // after the first camera move.
    var isFirstZoom by remember(options.cameraOptions) { mutableStateOf(options.cameraOptions == null) }
    // Drives the arcs' visibility. It lags behind showDirectionsUI because it is set only once the
    // camera frames the distance circle.
    var isDirectionsUIVisible by remember { mutableStateOf(false) }
    // What the camera was last centered on, so that a change of padding can center it again. It is
    // null after a user pan or after centering on the device location.
    var centeredGeometry by remember { mutableStateOf<CenterTarget?>(null) }

    // annotations
    var pointAnnotationManager = remember { mutableStateOf<PointAnnotationManager?>(null) }

    // bitmaps loaded from drawables, cached by resource id
    val bitmapCache = remember { mutableMapOf<Int, Bitmap>() }

    // Point on the decoded route at the progress fraction. For 11 points and progress 0.35, (11 -
    // 1) * 0.35 = 3.5, floor gives 3.0, and the point at index 3 is chosen; progress 1 gives index
    // 10, the last point. The index stays inside the list only for progress from 0 to 1. An empty
    // or missing polyline yields null.
    val selectedPoint: Point? =
        remember(progress, decodedPolyline) {
            decodedPolyline?.takeIf { it.isNotEmpty() }?.let {
                it[floor((it.size - 1) * progress).roundToInt()]
            }
        }

    // Outline color of the progress point, with one value for night mode and one for day.
    val strokeColor = remember(isInNightMode) { if (isInNightMode) "#232323" else "#ebebeb" }

    // map padding
    val layoutDirection = LocalLayoutDirection.current
    val density = LocalDensity.current
    // Map padding turned into pixel insets for the camera calls, with left and right resolved
    // through the layout direction. The EdgeInsets order is top, left, bottom, right. It is
    // remembered only on mapPadding, so a density or direction change alone does not recompute it.
    val edgePadding =
        remember(mapPadding) {
            EdgeInsets(
                with(density) { mapPadding.calculateTopPadding().toPx().toDouble() },
                with(density) { mapPadding.calculateLeftPadding(layoutDirection).toPx().toDouble() },
                with(density) { mapPadding.calculateBottomPadding().toPx().toDouble() },
                with(density) { mapPadding.calculateRightPadding(layoutDirection).toPx().toDouble() },
            )
        }

    // cuts the sector that lies in the given direction out of the distance circle
    val createDistanceCircleCutout = { center: Point, circle: Polygon, direction: CardinalDirection ->
        val sectorSize = 360.0 / CardinalDirection.values().size
        val directionBearing = direction.ordinal * sectorSize
        val arc =
            circle.coordinates().first()
                .map { it to ((TurfMeasurement.bearing(center, it) - directionBearing + 540.0) % 360.0 - 180.0) }
                .filter { abs(it.second) <= sectorSize / 2 }
                .sortedBy { it.second }
                .map { it.first }
        Polygon.fromLngLats(listOf(listOf(center) + arc + listOf(center)))
    }

    // Sector of the distance circle that faces the selected direction. createDistanceCircleCutout
    // gives each direction a sector of 360 divided by the number of directions and a center
    // bearing of ordinal times that size. It then keeps the ring points whose bearing from the
    // center differs from that bearing by at most half a sector. With four directions, ordinal 1
    // has bearing 90. A ring point at bearing 100 gives (100 - 90 + 540) % 360 - 180 = 10 and is
    // kept, while one at -170 gives 100 and is dropped. The kept points are sorted by that offset
    // and closed through the center into a wedge.
    val distanceCircleCutout =
        remember(distanceCircle.value, selectedCardinalDirection) {
            val circle = distanceCircle.value
            mutableStateOf(
                if (focusPoint != null && circle != null && selectedCardinalDirection != null) {
                    // Needs a focus point, a circle and a direction; if any of them is missing,
                    // the state holds null and the cutout layer is removed.
                    createDistanceCircleCutout(focusPoint, circle, selectedCardinalDirection)
                } else {
                    null
                },
            )
        }

    // Replaces the route line and the progress point in the given style. Layers are removed before
    // their sources, since a source still used by a layer cannot be removed. A null geometry
    // leaves the line removed and the flags unchanged, and a null point leaves the point removed.
    // The way-point line and the route share the same source and layer ids, so drawing one
    // replaces the other.
    val drawGeometry = { mapStyle: Style, geometry: Geometry?, point: Point?, isWayPointLine: Boolean ->
        if (mapStyle.styleLayerExists("linelayer")) {
            mapStyle.removeStyleLayer("linelayer")
        }
        if (mapStyle.styleLayerExists("pointlayer")) {
            mapStyle.removeStyleLayer("pointlayer")
        }
        if (mapStyle.styleSourceExists("line")) {
            mapStyle.removeStyleSource("line")
        }
        if (mapStyle.styleSourceExists("point")) {
            mapStyle.removeStyleSource("point")
        }

        geometry?.let {
            val lineSource = geoJsonSource("line") { geometry(it) }
            val lineLayer =
                lineLayer("linelayer", "line") {
                    lineColor(basicRedLight.toArgb())
                    // Way-point lines are drawn 3 wide and the route 5 wide.
                    lineWidth(if (isWayPointLine) 3.0 else 5.0)
                }

            mapStyle.addSource(lineSource)
            // keep the line below the annotations
            if (mapStyle.styleLayerExists("ANNOTATION_LAYER")) {
                // ANNOTATION_LAYER is the layer id given to the point annotation manager in the
                // factory, so when that layer exists the markers stay above the line.
                mapStyle.addLayerBelow(lineLayer, "ANNOTATION_LAYER")
            } else {
                mapStyle.addLayer(lineLayer)
            }

            // Both flags are cleared only after a line was drawn. The point drawn below counts as
            // placed too, so the update block does not draw it again.
            shouldDrawGeometry = false
            shouldDrawPoint = false
        }

        point?.let {
            val pointSource = geoJsonSource("point") { geometry(it) }
            val pointLayer =
                circleLayer("pointlayer", "point") {
                    circleRadius(6.0)
                    circleColor(basicRedLight.toArgb())
                    circleStrokeWidth(2.0)
                    circleStrokeColor(strokeColor)
                }

            // The point layer is added last, so it sits on top of the line.
            mapStyle.addSource(pointSource)
            mapStyle.addLayer(pointLayer)
        }
    }

    /*
        EFFECTS
     */

    val centerForCamOptions =
        { mapboxMap: MapboxMap,
          coroutineScope: CoroutineScope,
          camOptions: CameraOptions,
          geometry: CenterTarget?,
          ->
            coroutineScope.launch {
                // Sets the camera at once, without animation, and then records the result.
                mapboxMap.setCamera(camOptions)

                if (isFirstZoom) {
                    isFirstZoom = false
                }

                // If the direction arcs were requested, they become visible only now that the
                // camera frames the target.
                if (showDirectionsUI) {
                    isDirectionsUIVisible = true
                }

                // Remembering the target lets the edgePadding effect repeat this centering, and
                // clearing shouldCenter stops the update block from centering again on its next
                // pass.
                centeredGeometry = geometry
                shouldCenter = false
            }
        }

    // Frames a geometry inside the insets with bearing 0 and the current pitch, then caps the zoom
    // at 12. A computed zoom of 14.3 becomes 12, 9.5 stays 9.5, and a missing zoom becomes 12. A
    // null geometry does nothing and leaves shouldCenter set.
    val centerGeometry =
        { mapboxMap: MapboxMap,
          coroutineScope: CoroutineScope,
          geometry: Geometry?,
          insets: EdgeInsets,
          target: CenterTarget?,
          ->
            geometry?.let {
                val camOptions = mapboxMap.cameraForGeometry(it, insets, 0.0, pitch)
                val zoom = min(camOptions.zoom ?: 12.0, 12.0)

                centerForCamOptions(mapboxMap, coroutineScope, camOptions.toBuilder().zoom(zoom).build(), target)
            }
        }

    // Centers on one point at a fixed zoom of 12 and the current pitch; the insets shift where the
    // point appears on screen. A null point does nothing.
    val centerPoint =
        { mapboxMap: MapboxMap,
          coroutineScope: CoroutineScope,
          point: Point?,
          insets: EdgeInsets,
          target: CenterTarget?,
          ->
            point?.let {
                val camOptions =
                    mapboxMap.cameraForCoordinates(listOf(it), insets, 0.0, pitch)
                        .toBuilder()
                        .zoom(12.0)
                        .pitch(pitch)
                        .build()

                centerForCamOptions(mapboxMap, coroutineScope, camOptions, target)
            }
        }

    // Replaces only the progress point and leaves the route line as it is. Clearing
    // shouldDrawPoint means the update block draws the point once per progress value.
    val updatePoint = { mapStyle: Style, point: Point ->
        if (mapStyle.styleLayerExists("pointlayer")) {
            mapStyle.removeStyleLayer("pointlayer")
        }
        if (mapStyle.styleSourceExists("point")) {
            mapStyle.removeStyleSource("point")
        }

        val pointSource = geoJsonSource("point") { geometry(point) }
        val pointLayer =
            circleLayer("pointlayer", "point") {
                circleRadius(6.0)
                circleColor(basicRedLight.toArgb())
                circleStrokeWidth(2.0)
                circleStrokeColor(strokeColor)
            }

        mapStyle.addSource(pointSource)
        mapStyle.addLayer(pointLayer)

        shouldDrawPoint = false
    }

    // Shows the focus point as a symbol. The icon image is added once per style under the id
    // focuspoint, so its day or night variant is the one that was current when the style first
    // received it. The symbol source and layer are rebuilt on each call. The !! throws if the
    // drawable cannot be loaded.
    val updateDistanceCircleCenter = { mapStyle: Style, point: Point ->
        if (!mapStyle.hasStyleImage("focuspoint")) {
            val drawable =
                AppCompatResources.getDrawable(
                    context,
                    if (isInNightMode) R.drawable.ic_start_navigation_dark else R.drawable.ic_start_navigation_light,
                )!!
            mapStyle.addImage("focuspoint", drawable.toBitmap())
        }
        if (mapStyle.styleLayerExists("symbollayer")) {
            mapStyle.removeStyleLayer("symbollayer")
        }
        if (mapStyle.styleSourceExists("focuspoint")) {
            mapStyle.removeStyleSource("focuspoint")
        }

        val pointSource = geoJsonSource("focuspoint") { geometry(point) }
        val symbolLayer =
            symbolLayer("symbollayer", "focuspoint") {
                iconImage("focuspoint")
            }

        mapStyle.addSource(pointSource)
        mapStyle.addLayer(symbolLayer)
    }

    // Replaces the distance circle with a fill at 0.1 opacity.
    val updateDistanceCircle = { mapStyle: Style, circle: Polygon ->
        if (mapStyle.styleLayerExists("circlelayer")) {
            mapStyle.removeStyleLayer("circlelayer")
        }
        if (mapStyle.styleSourceExists("circle")) {
            mapStyle.removeStyleSource("circle")
        }

        mapStyle.addSource(geoJsonSource("circle") { geometry(circle) })
        mapStyle.addLayer(
            fillLayer("circlelayer", "circle") {
                fillColor(basicRedLight.toArgb())
                fillOpacity(0.1)
            },
        )
    }

    // Removes any old cutout first, so a null cutout simply clears it. A non-null cutout is drawn
    // at 0.3 opacity, darker than the circle it lies on.
    val updateDistanceCircleCutout = { mapStyle: Style, cutout: Polygon? ->
        if (mapStyle.styleLayerExists("cutoutlayer")) {
            mapStyle.removeStyleLayer("cutoutlayer")
        }
        if (mapStyle.styleSourceExists("cutout")) {
            mapStyle.removeStyleSource("cutout")
        }

        cutout?.let {
            mapStyle.addSource(geoJsonSource("cutout") { geometry(it) })
            mapStyle.addLayer(
                fillLayer("cutoutlayer", "cutout") {
                    fillColor(basicRedLight.toArgb())
                    fillOpacity(0.3)
                },
            )
        }
    }

    // Returns the bitmap for a drawable id, decoding it only on the first request and reusing it
    // after that; the !! throws if the id has no drawable.
    val loadBitmap = { ctx: Context, id: Int ->
        if (!bitmapCache.containsKey(id)) {
            bitmapCache[id] = AppCompatResources.getDrawable(ctx, id)!!.toBitmap()
        }

        bitmapCache[id]!!
    }

    // Update map gestures
    LaunchedEffect(mapView.value, options) {
        // Runs when the MapView is first set and whenever the options change; the scale bar is
        // always turned off, and each gesture follows its option.
        mapView.value?.let { mv ->
            mv.scalebar.enabled = false
            mv.gestures.pitchEnabled = options.pitchEnabled
            mv.gestures.scrollEnabled = options.scrollEnabled
            mv.gestures.pinchToZoomEnabled = options.pinchToZoomEnabled
            mv.gestures.rotateEnabled = options.rotateEnabled
            mv.gestures.doubleTapToZoomInEnabled = options.doubleTapToZoomInEnabled
            mv.gestures.doubleTouchToZoomOutEnabled = options.doubleTouchToZoomOutEnabled
        }
    }

    // Loads the chosen style whenever the view appears or the style choice changes; the URI also
    // depends on night mode. The styleURI written in the callback is what triggers the redraw
    // effects below.
    LaunchedEffect(mapView.value, selectedStyle) {
        mapView.value?.getMapboxMap()?.loadStyleUri(
            selectedStyle.getUri(isInNightMode),
        ) {
            currentStyleUri = it.styleURI
        }
    }

    // Once a style has loaded, sets shouldDrawGeometry so that the next effect draws the route
    // again, since a new style starts without the sources and layers added earlier.
    LaunchedEffect(mapView.value, currentStyleUri, lineString) {
        // force redraw on new style
        mapView.value?.let { mv ->
            if (currentStyleUri != null) {
                mv.getMapboxMap().getStyle { shouldDrawGeometry = true }
            }
        }
    }

    // Draws the route and the progress point whenever shouldDrawGeometry is true, then asks for
    // centering. drawGeometry clears the flag, which restarts this effect, but the second run
    // finds the flag false and does nothing.
    LaunchedEffect(mapView.value, lineString, shouldDrawGeometry) {
        // Do this every time when redraw is forced (when style changes or when it got mounted up)
        mapView.value?.getMapboxMap()?.getStyle { style ->
            if (shouldDrawGeometry) {
                drawGeometry(style, lineString, selectedPoint, false)
                shouldCenter = true
            }
        }
    }

    // A new focus point hides the direction arcs, whose sector belonged to the old point, and
    // redraws the focus symbol; a null focus point leaves whatever symbol was drawn before.
    LaunchedEffect(mapView.value, currentStyleUri, focusPoint) {
        mapView.value?.let { mv ->
            focusPoint?.let {
                showDirectionsUI = false

                mv.getMapboxMap().getStyle { style -> updateDistanceCircleCenter(style, it) }
            }
        }
    }

    // Redraws the circle after each style load or circle change and requests centering so that the
    // camera frames it.
    LaunchedEffect(mapView.value, currentStyleUri, distanceCircle.value) {
        mapView.value?.getMapboxMap()?.getStyle { style ->
            distanceCircle.value?.let {
                updateDistanceCircle(style, it)
                shouldCenter = true
            }
        }
    }

    // Also runs after a style load, so the cutout is rebuilt in a new style; a null cutout removes
    // it.
    LaunchedEffect(mapView.value, currentStyleUri, distanceCircleCutout.value) {
        mapView.value?.getMapboxMap()?.getStyle { style ->
            updateDistanceCircleCutout(style, distanceCircleCutout.value)
        }
    }

    // Keyed only on the two settings objects, so it runs on first composition and when they
    // change. Each update goes through mapView.value as it is at that moment, and a null settings
    // object leaves that plugin unchanged.
    LaunchedEffect(attributionSettings, logoSettings) {
        attributionSettings?.let { attr ->
            mapView.value?.attribution?.updateSettings {
                enabled = attr.enabled
                iconColor = attr.iconColor
                position = attr.position
                marginLeft = attr.marginLeft
                marginTop = attr.marginTop
                marginRight = attr.marginRight
                marginBottom = attr.marginBottom
                clickable = attr.clickable
            }
        }
        logoSettings?.let { logo ->
            mapView.value?.logo?.updateSettings {
                enabled = logo.enabled
                position = logo.position
                marginLeft = logo.marginLeft
                marginTop = logo.marginTop
                marginRight = logo.marginRight
                marginBottom = logo.marginBottom
            }
        }
    }

    // Turning the direction UI on first frames the distance circle, unless the camera already
    // does, and the arcs appear once that camera move is done. Without a MapView or a circle
    // nothing is shown. Turning it off hides the arcs right away. Either way, the caller is told
    // the requested state.
    LaunchedEffect(showDirectionsUI) {
        if (showDirectionsUI) {
            mapView.value?.let { mv ->
                distanceCircle.value?.let {
                    if (centeredGeometry != CenterTarget.FOCUS_POINT) {
                        centerGeometry(mv.getMapboxMap(), coroutineScope, it, edgePadding, CenterTarget.FOCUS_POINT)
                    } else {
                        isDirectionsUIVisible = true
                    }
                }
            }
        } else {
            isDirectionsUIVisible = false
        }

        onShowCardinalDirectionSelection(showDirectionsUI)
    }

    // Recreates all markers whenever the way-point contents change. Nothing happens until the
    // annotation manager exists, and a null or empty list leaves the current markers in place.
    LaunchedEffect(wayPoints.toString()) {
        pointAnnotationManager.value?.let { annotationManager ->
            wayPoints?.takeIf { it.isNotEmpty() }?.let { roadPoints ->
                annotationManager.deleteAll()

                val annotationOptionsList = mutableListOf<PointAnnotationOptions>()

                // Each marker's text field holds its index, which the drag and click listeners
                // parse back into the id they report; the stored data carries the way point's own
                // id.
                roadPoints.forEachIndexed { index, it ->
                    val isFirst = index == 0
                    val isLast = index == roadPoints.size - 1
                    val annotationOption =
                        PointAnnotationOptions()
                            .withData("{id: \"${it.id}\"}".toJsonObject())
                            .withPoint(it.point)
                            .withIconImage(loadBitmap(context, WayPoint.getIconId(isInNightMode, isFirst, isLast, it.passBy)))
                            .withTextField(index.toString())
                            .withTextSize(13.0)
                            .withTextColor(basicRedLight.toArgb())
                            .withDraggable(true)

                    // The first and last markers keep their index text but hide it, so only the
                    // stops in between show a number, while the listeners can still read it.
                    if (isFirst || isLast) {
                        annotationOption.withTextOpacity(0.0)
                    }

                    annotationOptionsList.add(annotationOption)
                }

                // All markers are created in one call.
                annotationManager.create(annotationOptionsList)
            }
        }
    }

    // Shows a single draggable point of interest. Its marker gets no text field, so the drag and
    // click listeners report it with id -1.
    LaunchedEffect(poi) {
        // This clears every annotation, unless poi is null while waypoints are shown.
        pointAnnotationManager.value?.let { annotationManager ->
            if (poi != null || wayPoints.isNullOrEmpty()) {
                annotationManager.deleteAll()
            }

            poi?.let {
                val annotationOptionsList = mutableListOf<PointAnnotationOptions>()

                val annotationOption =
                    PointAnnotationOptions()
                        .withPoint(poi)
                        .withIconImage(loadBitmap(context, R.drawable.ic_poi_planner))
                        .withTextColor(basicRedLight.toArgb())
                        .withDraggable(true)
                annotationOptionsList.add(annotationOption)

                annotationManager.create(annotationOptionsList)
            }
        }
    }

    // Draws the way-point line after each style load or line change and requests centering. It
    // uses the same source and layer as the route, with the thinner width.
    LaunchedEffect(wayPointLineString.value, currentStyleUri) {
        // Do this every time when redraw is forced (when style changes or when it got mounted up)
        mapView.value?.getMapboxMap()?.getStyle { style ->
            if (wayPointLineString.value != null) {
                drawGeometry(style, wayPointLineString.value, null, true)
                shouldCenter = true
            }
        }
    }

    // When the padding changes, repeats the last centering with the new insets and with each
    // geometry as it is now. After a pan, or when nothing has been centered yet, centeredGeometry
    // is null and the camera stays where it is.
    LaunchedEffect(edgePadding) {
        centeredGeometry?.let { target ->
            mapView.value?.let { mv ->
                when (target) {
                    CenterTarget.POINT -> {
                        centerPoint(mv.getMapboxMap(), coroutineScope, selectedPoint, edgePadding, CenterTarget.POINT)
                    }
                    CenterTarget.FOCUS_POINT -> {
                        centerGeometry(mv.getMapboxMap(), coroutineScope, distanceCircle.value, edgePadding, CenterTarget.FOCUS_POINT)
                    }
                    CenterTarget.LINE_STRING -> {
                        centerGeometry(mv.getMapboxMap(), coroutineScope, lineString, edgePadding, CenterTarget.LINE_STRING)
                    }
                    CenterTarget.WAY_POINTS_LINE_STRING -> {
                        centerGeometry(
                            mv.getMapboxMap(),
                            coroutineScope,
                            wayPointLineString.value,
                            edgePadding,
                            CenterTarget.WAY_POINTS_LINE_STRING,
                        )
                    }
                    CenterTarget.POI_LINE_STRING -> {
                        centerGeometry(mv.getMapboxMap(), coroutineScope, poiLineString, edgePadding, CenterTarget.POI_LINE_STRING)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /*
        FUNCTIONALITY
     */
    val onMapTypeClick = { isSatellite: Boolean ->
        selectedStyle = if (isSatellite) MapBoxStyle.SATELLITE else MapBoxStyle.DEFAULT
    }

    // Asks for one high-accuracy location reading with no cancellation token. On success it turns
    // on the location puck if permission is still granted and centers on the reading with a null
    // target, so later padding changes do not follow it. A null location only turns on the puck.
    val onLocationPermissionGranted = {
        val onSuccess = { location: Location? ->
            mapView.value?.let { mv ->
                if (PermissionsManager.areLocationPermissionsGranted(context)) {
                    mv.location.enabled = true
                }

                location?.let {
                    centerPoint(
                        mv.getMapboxMap(),
                        coroutineScope,
                        Point.fromLngLat(it.longitude, it.latitude),
                        edgePadding,
                        null,
                    )
                }
            }
        }

        fusedLocationService.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnSuccessListener { onSuccess(it) }

        Unit
    }

    // Asks for coarse location. A grant goes straight to the location request, and a refusal shows
    // an alert that explains why the map needs location.
    val coarseLocationPermissionRequestLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean ->
        if (isGranted) {
            onLocationPermissionGranted()
        } else {
            DialogUtil.showAlert(
                context,
                R.string.LocationPermission_Generic_Title,
                R.string.LocationPermission_Purpose_Map_Text,
            )
        }
    }

    // Hides the direction arcs, then either uses the location at once or first asks for
    // permission.
    val onArrowClick = {
        val enabled = PermissionsManager.areLocationPermissionsGranted(context)

        showDirectionsUI = false

        if (enabled) {
            onLocationPermissionGranted()
        } else {
            coarseLocationPermissionRequestLauncher.launch(
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        }

        Unit
    }

    // Flips the request flag; the showDirectionsUI effect decides when the arcs actually appear.
    fun onDirectionsClick() {
        showDirectionsUI = !showDirectionsUI
    }

    // Attached only when the directions button is shown. onMoveBegin clears the centered target so
    // that padding changes stop re-centering after a pan, and onMove returns false so the map
    // still handles the move itself.
    val onMoveListener =
        object : OnMoveListener {
            override fun onMoveBegin(detector: MoveGestureDetector) {
                centeredGeometry = null
            }

            override fun onMove(detector: MoveGestureDetector): Boolean = false

            override fun onMoveEnd(detector: MoveGestureDetector) {
            }
        }

    val onAnnotationDragListener =
        object : OnPointAnnotationDragListener {
            override fun onAnnotationDragStarted(annotation: Annotation<*>) {
            }

            override fun onAnnotationDrag(annotation: Annotation<*>) {
            }

            // Only a finished drag is reported. The text field holds the marker's index, so way
            // points report 0, 1, 2 and so on, and a marker without text, such as the point of
            // interest, reports -1.
            override fun onAnnotationDragFinished(annotation: Annotation<*>) {
                (annotation as? PointAnnotation)?.let {
                    onAnnotationMove(it.textField?.toInt() ?: -1, it.point)
                }
            }
        }

    // Reports a tapped marker's index the same way, with -1 for a marker without text; returning
    // true marks the click as handled.
    val onAnnotationClickListener =
        OnPointAnnotationClickListener { pointAnnotation ->
            onAnnotationClick(pointAnnotation.textField?.toInt() ?: -1)

            true
        }

    Box(
        modifier = modifier,
    ) {
        // The factory runs once and builds the MapView, with the initial camera options if they
        // were given; storing the view in mapView is what starts the effects above. It also
        // installs the location puck, the caller's load and long-click listeners, and the point
        // annotation manager whose layer id drawGeometry looks for.
        AndroidView(
            factory = { context ->
                val mapInitOptions =
                    MapInitOptions(
                        context = context,
                    )

                options.cameraOptions?.let { mapInitOptions.cameraOptions = it }

                val mv = MapView(context, mapInitOptions)

                mapView.value = mv

                mv.location.locationPuck = mv.location.createDefault2DPuck(context)

                onMapLoadedListener?.let { mv.getMapboxMap().addOnMapLoadedListener(it) }
                onMapLongClickListener?.let { mv.getMapboxMap().addOnMapLongClickListener(it) }

                if (options.showDirectionsButton) {
                    // make sure ui is toggled off when dragging gesture
                    mv.setOnTouchListener { _, event ->
                        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                            // Any new touch on the map hides the direction arcs.
                            showDirectionsUI = false
                        }

                        // Returning false leaves the touch to the map, so its gestures still work.
                        false
                    }

                    // Pan gestures are watched only when the direction UI exists.
                    mv.getMapboxMap().addOnMoveListener(onMoveListener)
                }

                val annotationManager =
                    mv.annotations.createPointAnnotationManager(AnnotationConfig(layerId = "ANNOTATION_LAYER"))
                annotationManager.addDragListener(onAnnotationDragListener)
                annotationManager.addClickListener(onAnnotationClickListener)
                pointAnnotationManager.value = annotationManager

                mv
            },
            modifier =
                Modifier
                    .fillMaxSize(),
            update = { view ->
                if (options.trackPosition && PermissionsManager.areLocationPermissionsGranted(context)) {
                    // Turns on the position puck when tracking is wanted and permission has
                    // already been granted; nothing here turns it off.
                    view.location.enabled = true
                }

                view.getMapboxMap().getStyle { style ->
                    if (shouldDrawPoint && selectedPoint != null) {
                        // Draws the progress point once per progress value and asks for centering
                        // on it.
                        updatePoint(style, selectedPoint)
                        shouldCenter = true
                    }

                    // Chooses what to frame, in this order: the progress point when progress is
                    // above 0, then the distance circle, then the way-point line, then the route
                    // with the poi, and last the route alone. Each choice records the matching
                    // CenterTarget.
                    if (shouldCenter) {
                        if (progress > 0f) {
                            centerPoint(view.getMapboxMap(), coroutineScope, selectedPoint, edgePadding, CenterTarget.POINT)
                        } else if (distanceCircle.value != null) {
                            centerGeometry(
                                view.getMapboxMap(),
                                coroutineScope,
                                distanceCircle.value,
                                edgePadding,
                                CenterTarget.FOCUS_POINT,
                            )
                        } else if (wayPointLineString.value != null) {
                            centerGeometry(
                                view.getMapboxMap(),
                                coroutineScope,
                                wayPointLineString.value,
                                edgePadding,
                                CenterTarget.WAY_POINTS_LINE_STRING,
                            )
                        } else if (poiLineString != null) {
                            centerGeometry(view.getMapboxMap(), coroutineScope, poiLineString, edgePadding, CenterTarget.POI_LINE_STRING)
                        } else {
                            centerGeometry(view.getMapboxMap(), coroutineScope, lineString, edgePadding, CenterTarget.LINE_STRING)
                        }
                    }
                }
            },
        )

        val buttonsPadding =
            remember {
                // Each side is reduced by 32dp, down to no padding, because padding cannot be
                // negative. The value is computed once, and later mapPadding changes do not
                // reach it.
                val quickFixPadding = 32.dp
                PaddingValues(
                    start = (mapPadding.calculateStartPadding(layoutDirection) - quickFixPadding).coerceAtLeast(0.dp),
                    top = (mapPadding.calculateTopPadding() - quickFixPadding).coerceAtLeast(0.dp),
                    end = (mapPadding.calculateRightPadding(layoutDirection) - quickFixPadding).coerceAtLeast(0.dp),
                    bottom = (mapPadding.calculateBottomPadding() - quickFixPadding).coerceAtLeast(0.dp),
                )
            }

        // The arcs share the shrunk map padding, so they fill the area the map padding leaves and
        // sit under the button column.
        if (options.showDirectionsButton) {
            DirectionsUI(
                Modifier.padding(buttonsPadding),
                isDirectionsUIVisible,
                selectedCardinalDirection,
                { direction: CardinalDirection -> onCardinalDirectionSelectionChange(direction) },
            )
        }

        // The column of round buttons appears at the top end when any of the three buttons is
        // enabled; the caller's extra buttons come last and appear only with it.
        if (options.showSatelliteButton || options.showPositionButton || options.showDirectionsButton) {
            Column(
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(buttonPadding),
                verticalArrangement = Arrangement.spacedBy(25.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                if (options.showSatelliteButton) {
                    // The toggle starts in the default state, so its first click reports true and
                    // switches to the satellite style.
                    MapToggleButton(R.drawable.ic_satellite, R.drawable.ic_flatmap, onClick = onMapTypeClick)
                }
                if (options.showPositionButton) {
                    MapButton(R.drawable.ic_direction_arrow, onClick = onArrowClick)
                }
                if (options.showDirectionsButton) {
                    DirectionsToggleButton(showDirectionsUI, onClick = ::onDirectionsClick)
                }
                additionalButtons()
            }
        }
    }
}

/**
 * Round 30 dp button with a shadow and the theme background; a new iconId crossfades from the old
 * icon.
 */
@Composable
fun MapButton(
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .size(30.dp)
            .shadow(elevation = 5.dp, shape = CircleShape)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.background, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Crossfade(
            targetState = iconId,
            modifier = Modifier.align(Alignment.Center)
        ) { id ->
            Icon(
                imageVector = ImageVector.vectorResource(id = id),
                contentDescription = "map button"
            )
        }
    }
}

/**
 * A [MapButton] that flips between two icons on each click and reports the new toggle state.
 */
@Composable
fun MapToggleButton(
    @DrawableRes defaultIconId: Int,
    @DrawableRes toggledIconId: Int,
    modifier: Modifier = Modifier,
    onClick: (isOn: Boolean) -> Unit
) {
    // Local toggle state that starts off. It is not read back from the map, so it only follows
    // this button's own clicks.
    var toggled by remember { mutableStateOf(false) }
    // Remembered per onClick, so the same lambda is passed down as long as the caller's callback
    // stays the same.
    val onButtonClicked = remember(onClick) {{
        toggled = !toggled
        onClick(toggled)
    }}

    MapButton(
        modifier = modifier,
        iconId = if (toggled) toggledIconId else defaultIconId,
        onClick = onButtonClicked
    )
}

/**
 * Round button for the direction arcs. Its background and icon tint animate between two states:
 * the theme background with the onBackground tint when off, and the theme's brand red with white
 * when on. The state comes from the caller.
 */
@Composable
fun DirectionsToggleButton(
    toggled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {

    val backgroundColor = animateColorAsState(
        targetValue = when {
            toggled -> RoadsByPorscheTheme.colorScheme.brandRed
            else -> MaterialTheme.colorScheme.background
        },
        label = "DirectionsToggleButton.backgroundColorAnimation"
    )
    val tintColor = animateColorAsState(
        targetValue = when {
            toggled -> Color.White
            else -> MaterialTheme.colorScheme.onBackground
        },
        label = "DirectionsToggleButton.tintColorAnimation"
    )

    Box(
        modifier = modifier
            .size(30.dp)
            .shadow(5.dp, CircleShape)
            .clip(CircleShape)
            .background(backgroundColor.value, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_direction_mode),
            contentDescription = "",
            tint = tintColor.value
        )
    }
}

/**
 * Lays one arc for each CardinalDirection entry around the center of a square that fits the
 * available space. Each arc is half the square's height, turned to its direction's bearing, and
 * enters after a delay that grows with its index. Tapping an arc reports its direction, and the
 * selected arc is drawn opaque.
 */
@Composable
fun DirectionsUI(
    modifier: Modifier = Modifier,
    visible: Boolean,
    direction: CardinalDirection? = null,
    onSelectionChange: (CardinalDirection) -> Unit = {}
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(1f),
    ) {
        // Square area that fits the smaller side of the available space
        val alignedModifier = when {
            // For a 300 by 500 space the width is smaller, so the square is 300 wide; otherwise
            // the square takes the full height.
            maxWidth < maxHeight -> Modifier.fillMaxWidth().aspectRatio(1f)
            else -> Modifier.fillMaxHeight().aspectRatio(1f)
        }
            .align(Alignment.Center)

        Box(
            modifier = alignedModifier,
            contentAlignment = Alignment.TopStart,
        ) {

            CardinalDirection.entries.forEachIndexed { idx, currentDirection ->
                val selected = currentDirection == direction
                val arcBearing = currentDirection.bearing.toFloat()
                // Each arc's start delay steps by 80 ms per entry index, so indexes 0, 1, 2 and 3
                // give 0, 80, 160 and 240.
                val delayMillis = 80 * idx
                val arcModifier =
                    Modifier.align(Alignment.Center).fillMaxHeight(0.5f).aspectRatio(1f)

                // The click lambda is remembered per callback and direction, so each arc keeps a
                // stable handler.
                DirectionsArc(
                    modifier = arcModifier,
                    visible = visible,
                    rotation = arcBearing,
                    delayMillis = delayMillis,
                    selected = selected,
                    onClick = remember(
                        onSelectionChange,
                        currentDirection,
                    ) { { onSelectionChange(currentDirection) } }
                )
            }
        }
    }
}

/**
 * Draws one clickable arc, rotated by rotation degrees and pushed out from the center. When
 * visible turns true, it slides up and fades in after delayMillis; when visible turns false, it
 * fades out.
 */
@Composable
fun DirectionsArc(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    rotation: Float = 0f,
    delayMillis: Int = 0,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Width-to-height ratio of the arc's bounding box
    val ratio = remember { 0.72827035f }

    // The selected arc animates to full opacity, and the others stay at 0.15.
    val alpha by animateFloatAsState(
        targetValue = if (selected) 1f else 0.15f,
        label = "DirectionsArc.alphaAnimation"
    )

    // Height is filled first, and the width follows from ratio.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxHeight()
            .aspectRatio(ratio, true)
    ) {
        // rotate comes before offset, so the upward shift by half the height happens in the
        // rotated frame: with rotation 0 the arc moves up from the center, and with rotation 90 it
        // moves to the right. It enters from one full height below its place, with an 800 ms
        // elastic slide and a 100 ms fade.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier
                .rotate(rotation)
                .offset(y = -maxHeight / 2),
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 100,
                    delayMillis = delayMillis,
                    easing = EaseIn
                )
            ) + slideInVertically(
                animationSpec = tween(
                    durationMillis = 800,
                    delayMillis = delayMillis,
                    easing = EaseOutElastic
                ),
                initialOffsetY = { it }
            ),
            exit = fadeOut()
        ) {
            // Clicks are accepted only while the arc is visible and show no ripple; the alpha is
            // applied through a graphics layer, so the whole arc fades.
            Canvas(modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { if(visible) onClick() },
                enabled = visible
            ).fillMaxSize().graphicsLayer(alpha = alpha)) {
                val sweepAngleInDegrees = 80f
                val ratioOfArcWidth = 1f
                val arcWidth = 25
                // The arc is centered on 90 degrees, which drawArc places straight down: 90 - 80 /
                // 2 gives a start of 50, and with a sweep of 80 the arc runs from 50 to 130
                // degrees.
                val angleOffset = 90 - sweepAngleInDegrees / 2
                // The oval is twice the canvas size and its top-left is moved back by one canvas
                // size, so its center is the canvas's top-left corner and its radii are the canvas
                // width and height; the stroke is 25 dp converted to pixels.
                drawArc(
                    color = Color.White,
                    startAngle = angleOffset,
                    sweepAngle = sweepAngleInDegrees,
                    useCenter = false,
                    topLeft = Offset(x = -size.width * ratioOfArcWidth, y = -size.height),
                    size = Size(
                        size.width * ratioOfArcWidth * 2,
                        height = size.height * 2
                    ),
                    style = Stroke(width = arcWidth.dp.toPx()),

                )
            }
        }
    }
}
