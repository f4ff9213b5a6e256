// Stand-in for the Mapbox Maps SDK v10 point annotations (com.mapbox.maps.plugin.annotation.generated
// PointAnnotation, PointAnnotationOptions, PointAnnotationManager, createPointAnnotationManager,
// OnPointAnnotationClickListener, OnPointAnnotationDragListener) (not served): keeps the markers the
// app creates and its listeners; the stand-in MapView draws the markers and reports taps and drags.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import com.google.gson.JsonElement
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import kotlin.math.abs

class PointAnnotationOptions {
    internal var point: Point? = null
    internal var data: JsonElement? = null
    internal var iconImage: Bitmap? = null
    internal var textField: String? = null
    internal var textSize: Double? = null
    internal var textColor: Int? = null
    internal var textOpacity: Double? = null
    internal var draggable = false

    fun withPoint(point: Point) = apply { this.point = point }

    fun withData(data: JsonElement) = apply { this.data = data }

    fun withIconImage(iconImage: Bitmap) = apply { this.iconImage = iconImage }

    fun withTextField(textField: String) = apply { this.textField = textField }

    fun withTextSize(textSize: Double) = apply { this.textSize = textSize }

    fun withTextColor(textColor: Int) = apply { this.textColor = textColor }

    fun withTextOpacity(textOpacity: Double) = apply { this.textOpacity = textOpacity }

    fun withDraggable(draggable: Boolean) = apply { this.draggable = draggable }
}

class PointAnnotation internal constructor(id: Long, options: PointAnnotationOptions) :
    Annotation<Point>(id, requireNotNull(options.point) { "A point annotation needs a point" }) {

    var point: Point
        get() = geometry
        set(value) {
            geometry = value
        }
    var textField: String? = options.textField
    var iconImageBitmap: Bitmap? = options.iconImage
    var textSize: Double? = options.textSize
    var textColor: Int? = options.textColor
    var textOpacity: Double? = options.textOpacity
    val data: JsonElement? = options.data

    init {
        isDraggable = options.draggable
    }
}

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

interface OnPointAnnotationDragListener {
    fun onAnnotationDragStarted(annotation: Annotation<*>)

    fun onAnnotationDrag(annotation: Annotation<*>)

    fun onAnnotationDragFinished(annotation: Annotation<*>)
}

/**
 * The draw and annotationAt methods here take no account of annotationConfig, so belowLayerId does
 * not change the drawing order. The SDK, by contrast, places the annotation layer below that
 * layer.
 */
class PointAnnotationManager internal constructor(
    private val plugin: AnnotationPlugin,
    val annotationConfig: AnnotationConfig?,
) {
    private var nextId = 0L
    private val _annotations = mutableListOf<PointAnnotation>()
    val annotations: List<PointAnnotation> get() = _annotations.toList()
    internal val dragListeners = mutableListOf<OnPointAnnotationDragListener>()
    internal val clickListeners = mutableListOf<OnPointAnnotationClickListener>()

    fun create(options: List<PointAnnotationOptions>): List<PointAnnotation> =
        options.map { PointAnnotation(nextId++, it) }.also {
            _annotations.addAll(it)
            plugin.onChange()
        }

    fun deleteAll() {
        _annotations.clear()
        plugin.onChange()
    }

    fun addDragListener(listener: OnPointAnnotationDragListener) {
        dragListeners.add(listener)
    }

    fun addClickListener(listener: OnPointAnnotationClickListener) {
        clickListeners.add(listener)
    }

    // The topmost marker whose icon (or a 24 px square when it has none) covers the screen position
    internal fun annotationAt(x: Float, y: Float, project: (Point) -> PointF): PointAnnotation? =
        _annotations.lastOrNull { a ->
            val p = project(a.point)
            val halfW = (a.iconImageBitmap?.width ?: 48) / 2f
            val halfH = (a.iconImageBitmap?.height ?: 48) / 2f
            abs(p.x - x) <= halfW && abs(p.y - y) <= halfH
        }

    internal fun draw(canvas: Canvas, density: Float, project: (Point) -> PointF) {
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
        _annotations.forEach { a ->
            val p = project(a.point)
            a.iconImageBitmap?.let { canvas.drawBitmap(it, p.x - it.width / 2f, p.y - it.height / 2f, null) }
            val text = a.textField
            val opacity = a.textOpacity ?: 1.0
            if (!text.isNullOrEmpty() && opacity > 0) {
                textPaint.color = a.textColor ?: Color.BLACK
                textPaint.alpha = (opacity.coerceIn(0.0, 1.0) * 255).toInt()
                textPaint.textSize = ((a.textSize ?: 16.0) * density).toFloat()
                canvas.drawText(text, p.x, p.y + textPaint.textSize / 3f, textPaint)
            }
        }
    }

    internal fun changed() = plugin.onChange()
}

fun AnnotationPlugin.createPointAnnotationManager(annotationConfig: AnnotationConfig? = null): PointAnnotationManager =
    PointAnnotationManager(this, annotationConfig).also {
        pointManagers.add(it)
    }
