/*
 * Plays a video on a loop as a background, scaled up to cover its container while keeping its
 * aspect ratio, and centred so that any overflow is split evenly between opposite edges. A
 * MediaPlayer is created once and reports the video size when prepared, and BoxWithConstraints
 * supplies the container size. Both sizes feed a remembered cover-scale rectangle that sizes and
 * positions a TextureView. The TextureView listener creates a Surface, and an effect attaches it
 * to the player once both exist, in whichever order they arrive. The surface and the player are
 * released when the composable leaves composition.
 */
package com.garnorex.roads.common.video

import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.viewinterop.AndroidView
import kotlin.math.max

@Composable
fun BackgroundVideo(
    videoUri: Uri,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Surface and player are both Compose state, so the effect keyed on them reruns as soon as
    // either one becomes non-null.
    var surface: Surface? by remember { mutableStateOf(null) }
    var mediaPlayer: MediaPlayer? by remember { mutableStateOf(null) }
    // Both rectangles start empty, and a zero width or height keeps the video at zero size until
    // real sizes arrive.
    var reportedDimensions: RectF by remember { mutableStateOf(RectF()) }
    var containerDimensions: RectF by remember { mutableStateOf(RectF()) }

    // Scales the video so that it covers the whole container while keeping its aspect ratio
    val videoDimensions: RectF by remember(reportedDimensions, containerDimensions) {
        val videoDimensions =
            if (reportedDimensions.width() > 0 &&
                reportedDimensions.height() > 0 &&
                containerDimensions.width() > 0 &&
                containerDimensions.height() > 0
            ) {
                // The larger ratio wins so that both sides reach the container. For example, a
                // 1920x1080 video in a 1080x2400 container gives max(0.5625, 2.222) = 2.222, which
                // makes the video about 4267x2400, overflowing only in width.
                val containerScaleFactor = max(
                    containerDimensions.width() / reportedDimensions.width(),
                    containerDimensions.height() / reportedDimensions.height()
                )
                RectF(
                    0f,
                    0f,
                    reportedDimensions.width() * containerScaleFactor,
                    reportedDimensions.height() * containerScaleFactor
                )
            } else {
                RectF()
            }

        // The rectangles are replaced with new instances rather than mutated, so the remember keys
        // change and this recomputes.
        mutableStateOf(videoDimensions)
    }

    LaunchedEffect(Unit) {
        // If create returns null, the player stays null and nothing is shown.
        mediaPlayer = MediaPlayer.create(context, videoUri)?.apply {
            setOnPreparedListener {
                // Assigning a new rectangle here triggers the scaling calculation above.
                reportedDimensions = RectF(
                    0f,
                    0f,
                    videoWidth.toFloat(),
                    videoHeight.toFloat()
                )
                isLooping = true
                start()
            }
        }
    }

    // Keyed on both values, so the second one to arrive triggers setSurface.
    LaunchedEffect(mediaPlayer, surface) {
        surface?.let { nonNullSurface -> mediaPlayer?.setSurface(nonNullSurface) }
    }

    DisposableEffect(Unit){
        onDispose {
            surface?.let { nonNullSurface -> nonNullSurface.release() }
            // State is read at dispose time, so this releases the latest surface and player rather
            // than the initial nulls.
            mediaPlayer?.release()
        }
    }

    val surfaceListener = remember {
        object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                surface = Surface(surfaceTexture)
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // nothing
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                // nothing
            }
        }
    }

    val density = LocalDensity.current

    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Converts the dp constraints to pixels, the same unit as the video sizes, and reruns
        // whenever the constraints change.
        LaunchedEffect(maxWidth, maxHeight) {
            containerDimensions = RectF(
                0f,
                0f,
                with(density) { maxWidth.toPx() },
                with(density) { maxHeight.toPx() }
            )
        }

        AndroidView(
            modifier = Modifier
                .requiredWidth(with(density) { videoDimensions.width().toDp() })
                .requiredHeight(with(density) { videoDimensions.height().toDp() })
                .offset {
                    // The offset is negative when the video is larger than the container. With the
                    // example above, x is (1080 - 4267) / 2, which truncates to -1593.
                    IntOffset(
                        x = ((containerDimensions.width() - videoDimensions.width()) / 2f).toInt(),
                        y = ((containerDimensions.height() - videoDimensions.height()) / 2f).toInt()
                    )
                },
            factory = { context ->
                TextureView(context).apply {
                    // The remembered listener keeps a single instance across recompositions.
                    surfaceTextureListener = surfaceListener
                }
            }
        )
    }
}
