// Stand-in for easycrop's com.mr0xf00.easycrop.ui.CropperPreview (io.github.mr0xf00:easycrop): shows
// the picture of a CropState with its region framed; dragging inside the frame moves it, dragging
// near a corner resizes it.
package com.mr0xf00.easycrop.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.mr0xf00.easycrop.CropState
import kotlin.math.min

@Composable
fun CropperPreview(
    state: CropState,
    modifier: Modifier = Modifier,
) {
    val image = state.image
    val bitmap = remember(image) { image.asImageBitmap() }
    // Where the picture is drawn: fitted into the view and centred; kept for the drag handler.
    val fit = remember(state) { FloatArray(3) }
    Canvas(
        modifier.pointerInput(state) {
            var corner = -1
            // Only one-finger drags are handled in this stub, moving the frame or resizing it from
            // a corner; easycrop's own preview also zooms and pans the picture with pinch
            // gestures.
            detectDragGestures(
                onDragStart = { start ->
                    val p = (start - Offset(fit[1], fit[2])) / fit[0]
                    val r = state.region
                    val touch = 48f / fit[0]
                    corner = listOf(r.topLeft, r.topRight, r.bottomRight, r.bottomLeft)
                        .indexOfFirst { (it - p).getDistance() < touch }
                },
                onDrag = { change, drag ->
                    change.consume()
                    val d = drag / fit[0]
                    val w = state.image.width.toFloat()
                    val h = state.image.height.toFloat()
                    val r = state.region
                    val min = 16f
                    state.region = when (corner) {
                        0 -> Rect((r.left + d.x).coerceIn(0f, r.right - min), (r.top + d.y).coerceIn(0f, r.bottom - min), r.right, r.bottom)
                        1 -> Rect(r.left, (r.top + d.y).coerceIn(0f, r.bottom - min), (r.right + d.x).coerceIn(r.left + min, w), r.bottom)
                        2 -> Rect(r.left, r.top, (r.right + d.x).coerceIn(r.left + min, w), (r.bottom + d.y).coerceIn(r.top + min, h))
                        3 -> Rect((r.left + d.x).coerceIn(0f, r.right - min), r.top, r.right, (r.bottom + d.y).coerceIn(r.top + min, h))
                        else -> r.translate(
                            (d.x).coerceIn(-r.left, w - r.right),
                            (d.y).coerceIn(-r.top, h - r.bottom),
                        )
                    }
                },
            )
        },
    ) {
        val scale = min(size.width / image.width, size.height / image.height)
        val dx = (size.width - image.width * scale) / 2f
        val dy = (size.height - image.height * scale) / 2f
        fit[0] = scale
        fit[1] = dx
        fit[2] = dy
        drawImage(
            bitmap,
            dstOffset = IntOffset(dx.toInt(), dy.toInt()),
            dstSize = IntSize((image.width * scale).toInt(), (image.height * scale).toInt()),
        )
        val r = state.region
        val frame = Rect(dx + r.left * scale, dy + r.top * scale, dx + r.right * scale, dy + r.bottom * scale)
        val shade = Color.Black.copy(alpha = 0.5f)
        drawRect(shade, Offset(0f, 0f), Size(size.width, frame.top))
        drawRect(shade, Offset(0f, frame.bottom), Size(size.width, size.height - frame.bottom))
        drawRect(shade, Offset(0f, frame.top), Size(frame.left, frame.height))
        drawRect(shade, Offset(frame.right, frame.top), Size(size.width - frame.right, frame.height))
        drawRect(Color.White, frame.topLeft, frame.size, style = Stroke(width = 2f))
        listOf(frame.topLeft, frame.topRight, frame.bottomRight, frame.bottomLeft).forEach {
            drawCircle(Color.White, radius = 8f, center = it)
        }
    }
}
