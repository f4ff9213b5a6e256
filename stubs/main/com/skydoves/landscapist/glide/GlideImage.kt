// Stand-in for landscapist-glide's com.skydoves.landscapist.glide.GlideImage
// (com.github.skydoves:landscapist-glide, whose POM imports a Compose BOM no registry serves):
// loads the model through Glide and draws it with the served landscapist-android ImageOptions,
// image components and plugins (crossfade, palette…), or with the caller's loading, success and
// failure content.
package com.skydoves.landscapist.glide

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Constraints
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.skydoves.landscapist.DataSource
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.InternalLandscapistApi
import com.skydoves.landscapist.LandscapistImage
import com.skydoves.landscapist.components.ComposeFailureStatePlugins
import com.skydoves.landscapist.components.ComposeLoadingStatePlugins
import com.skydoves.landscapist.components.ComposeSuccessStatePlugins
import com.skydoves.landscapist.components.ImageComponent
import com.skydoves.landscapist.components.imagePlugins
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.rememberBitmapPainter
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bumptech.glide.load.DataSource as GlideDataSource

@OptIn(InternalLandscapistApi::class)
@Composable
fun GlideImage(
    imageModel: () -> Any?,
    modifier: Modifier = Modifier,
    component: ImageComponent = rememberImageComponent {},
    imageOptions: ImageOptions = ImageOptions(),
    previewPlaceholder: Painter? = null,
    loading: @Composable (BoxScope.(imageState: GlideImageState.Loading) -> Unit)? = null,
    success: @Composable (BoxScope.(imageState: GlideImageState.Success, painter: Painter) -> Unit)? = null,
    failure: @Composable (BoxScope.(imageState: GlideImageState.Failure) -> Unit)? = null,
) {
    if (LocalInspectionMode.current && previewPlaceholder != null) {
        Image(painter = previewPlaceholder, contentDescription = imageOptions.contentDescription, modifier = modifier)
        return
    }
    val context = LocalContext.current.applicationContext
    val model = imageModel()
    BoxWithConstraints(modifier) {
        // The request size: the options' size when set, else the space the image gets.
        val width = if (imageOptions.isValidSize) imageOptions.requestSize.width else constraints.sizeOr(constraints.maxWidth)
        val height = if (imageOptions.isValidSize) imageOptions.requestSize.height else constraints.sizeOr(constraints.maxHeight)
        var state by remember(model) { mutableStateOf<GlideImageState>(GlideImageState.Loading) }
        LaunchedEffect(model, width, height) {
            state = GlideImageState.Loading
            state = withContext(Dispatchers.IO) { load(context, model, width, height) }
        }
        when (val current = state) {
            is GlideImageState.Loading -> {
                component.ComposeLoadingStatePlugins(Modifier.matchParentSize(), imageOptions) {}
                loading?.invoke(this, current)
            }
            is GlideImageState.Success -> {
                val drawable = current.drawable ?: return@BoxWithConstraints
                val bitmap = remember(drawable) {
                    if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                        drawable.toBitmap()
                    } else {
                        drawable.toBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1))
                    }.asImageBitmap()
                }
                val painter = rememberBitmapPainter(component.imagePlugins, bitmap)
                component.ComposeSuccessStatePlugins(Modifier.matchParentSize(), model, imageOptions, bitmap)
                if (success != null) {
                    success(current, painter)
                } else {
                    imageOptions.LandscapistImage(Modifier.matchParentSize(), painter)
                }
            }
            is GlideImageState.Failure -> {
                component.ComposeFailureStatePlugins(Modifier.matchParentSize(), imageOptions, current.reason)
                failure?.invoke(this, current)
            }
        }
    }
}

private fun Constraints.sizeOr(max: Int): Int = if (max == Constraints.Infinity) Target.SIZE_ORIGINAL else max

// Blocking load through Glide; runs on the IO dispatcher.
private fun load(context: android.content.Context, model: Any?, width: Int, height: Int): GlideImageState {
    var source = DataSource.UNKNOWN
    return try {
        val drawable = Glide.with(context)
            .load(model)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: GlideDataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    source = when (dataSource) {
                        GlideDataSource.MEMORY_CACHE -> DataSource.MEMORY
                        GlideDataSource.DATA_DISK_CACHE, GlideDataSource.RESOURCE_DISK_CACHE, GlideDataSource.LOCAL -> DataSource.DISK
                        GlideDataSource.REMOTE -> DataSource.NETWORK
                    }
                    return false
                }
            })
            .submit(width, height)
            .get()
        GlideImageState.Success(drawable, source)
    } catch (e: ExecutionException) {
        // In this stub errorDrawable is always null, unlike landscapist-glide, which passes on the
        // error drawable of the Glide request.
        GlideImageState.Failure(null, e.cause ?: e)
    } catch (e: Exception) {
        GlideImageState.Failure(null, e)
    }
}
