/*
 * Extensions that drop duplicate paged items, convert between "latitude,longitude" strings and
 * Mapbox Location and Point, look up package info across SDK levels, parse JSON, URL-encode in
 * UTF-8 and draw a shimmering Compose placeholder. The strings put latitude first, while
 * Point.fromLngLat takes longitude first, so each Point conversion swaps the order.
 */
package com.garnorex.roads.common

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.paging.PagingData
import androidx.paging.filter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

// Drops items whose id was already seen; the seen ids are reset whenever a new PagingData is emitted.
fun <T : Any> Flow<PagingData<T>>.removeDuplicates(
    id: (value: T) -> String,
): Flow<PagingData<T>> {
    // One set per call, shared by every PagingData this flow emits.
    val ids = mutableSetOf<String>()
    return map { paging ->
        paging.removeDuplicates(id = id, ids = ids)
    }.transform {
        // PagingData.filter runs lazily as pages load, so clearing here, before emitting, leaves
        // the set empty when the new data's first page is filtered.
        ids.clear()
        emit(it)
    }
}

fun <T : Any> PagingData<T>.removeDuplicates(
    id: (value: T) -> String,
    ids: MutableSet<String>,
): PagingData<T> {
    // Within one PagingData the first item with a given id is kept and later ones are dropped.
    val distinctItems = filter { item ->
        val itemId = id(item)
        return@filter if (itemId in ids) {
            false
        } else {
            ids.add(itemId)
            true
        }
    }
    return distinctItems
}

/**
 * "12.5,30.1" gives latitude 12.5 and longitude 30.1; a missing or non-numeric part is left unset
 * rather than failing.
 */
fun String.toLocation(): Location {
    val parts = split(",")
    val latitude = parts.getOrNull(0)?.toDoubleOrNull()
    val longitude = parts.getOrNull(1)?.toDoubleOrNull()
    return Location.Builder().apply {
        latitude?.let { latitude(it) }
        longitude?.let { longitude(it) }
    }.build()
}

/**
 * Latitude first, the order toLocation and String.toPoint read back.
 */
fun Location.toShortString() = "$latitude,$longitude"

fun Location.toPoint() = Point.fromLngLat(longitude, latitude)

fun Point.toShortString() = "${latitude()},${longitude()}"

@Suppress("DEPRECATION")
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
    // API 33 and above need the PackageInfoFlags overload; older levels only have the deprecated
    // Int one.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }
}

fun String.toPoint(): Point? {
    val parts = split(",")
    // Fewer than two parts gives null, but a non-numeric part throws NumberFormatException.
    if (parts.size <= 1) return null
    val latitude = parts[0].toDouble()
    // "12.5,30.1" becomes a Point with longitude 30.1 and latitude 12.5.
    return Point.fromLngLat(parts[1].toDouble(), latitude)
}

/**
 * Throws if the text is not valid JSON or its root is not an object.
 */
fun String.toJsonObject(): JsonObject = JsonParser.parseString(this).asJsonObject

/**
 * Form encoding, so a space becomes "+", which urlDecoded turns back.
 */
fun String.urlEncoded(): String {
    return URLEncoder.encode(this, "utf-8")
}

fun String.urlDecoded(): String {
    return URLDecoder.decode(this, "utf-8")
}

fun Modifier.shimmerBackground(
    shape: Shape = RectangleShape
) = composed {
    val transition = rememberInfiniteTransition(label = "shimmerBackgroundTransition")
    // Runs from 0 to 400 over 1500 ms, then restarts at 0.
    val translateAnimation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 400f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1500,
                easing = LinearOutSlowInEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmerBackgroundTranslateAnimation"
    )
    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.9f),
        Color.LightGray.copy(alpha = 0.4f),
    )
    // The gradient spans 100 px diagonally from the moving offset, and Mirror repeats it to fill
    // the rest of the shape.
    then(
        background(
            brush = Brush.linearGradient(
                colors = shimmerColors,
                start = Offset(translateAnimation, translateAnimation),
                end = Offset(translateAnimation + 100, translateAnimation + 100),
                tileMode = TileMode.Mirror,
            ),
            shape = shape
        )
    )
}
