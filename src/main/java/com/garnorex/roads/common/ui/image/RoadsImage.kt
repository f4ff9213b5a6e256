/*
 * Builds URLs for backend pictures and displays them with Landscapist's GlideImage. RoadsImage and
 * RoadsProfileImage each turn an id and optional Dp size limits into a URL whose size query
 * parameters are in pixels. Both then delegate to RoadsGeneralImage, which passes the URL and
 * every slot to GlideImage. The Dp-to-pixel conversion reads LocalDensity, so the same Dp limit
 * produces different URLs on screens with different densities.
 */
package com.garnorex.roads.common.ui.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import com.garnorex.roads.R
import com.garnorex.roads.backend.BackendConfig
import com.garnorex.roads.common.util.ImageUtil
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.ImageComponent
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideImageState

@Composable
fun RoadsImage(
    pictureId: String,
    modifier: Modifier = Modifier,
    maxWidth: Dp? = null,
    component: ImageComponent = rememberImageComponent {
    },
    imageOptions: ImageOptions = ImageOptions(),
    loading: @Composable (BoxScope.(GlideImageState.Loading) -> Unit)? = null,
    success: @Composable (BoxScope.(GlideImageState.Success, Painter) -> Unit)? = null,
    failure: @Composable (BoxScope.(GlideImageState.Failure) -> Unit)? = null
) {
    var imageUrl = ImageUtil.toResourceUrl(pictureId)
    // The width is converted to pixels and truncated toward zero, so 100.dp at density 2.5 becomes
    // "?width=250" appended after the resource URL.
    maxWidth?.let {
        imageUrl = "$imageUrl?width=" + with(LocalDensity.current) { it.toPx() }.toInt()
    }

    RoadsGeneralImage(
        url = imageUrl,
        modifier = modifier,
        component = component,
        imageOptions = imageOptions,
        loading = loading,
        success = success,
        failure = failure
    )
}

@Composable
fun RoadsProfileImage(
    profileId: String,
    modifier: Modifier = Modifier,
    maxWidth: Dp? = null,
    maxHeight: Dp? = null,
    component: ImageComponent = rememberImageComponent {
    },
    imageOptions: ImageOptions = ImageOptions(),
    loading: @Composable (BoxScope.(GlideImageState.Loading) -> Unit)? = null,
    success: @Composable (BoxScope.(GlideImageState.Success, Painter) -> Unit)? = null,
    failure: @Composable (BoxScope.(GlideImageState.Failure) -> Unit)? = null
) {
    val density = LocalDensity.current
    // A null limit stays null here, so no parameter is written for it below.
    val w = with(density) { maxWidth?.toPx()?.toInt() }
    val h = with(density) { maxHeight?.toPx()?.toInt() }
    val imageUrl =
        StringBuilder("${BackendConfig.BASE_URL}/api/v4/pictures/$profileId/profile-picture").apply {
            // Number of size parameters in the query string
            val querySize = if (maxWidth != null && maxHeight != null) 2 else if (maxWidth == null && maxHeight == null) 0 else 1

            // "?" is written only when at least one size is present, and "&" only when both are.
            // Width 300 and height 200 give "?width=300&height=200", while height alone gives
            // "?height=200".
            if (querySize > 0) {
                append("?")
            }

            w?.let {
                append("width=$w")
            }

            if (querySize > 1) {
                append("&")
            }

            h?.let {
                append("height=$h")
            }
        }.toString()

    // Null loading and failure slots are replaced with empty ones, so nothing is drawn while the
    // picture loads or when it fails. RoadsImage passes its null slots through unchanged.
    RoadsGeneralImage(
        url = imageUrl,
        modifier = modifier,
        component = component,
        imageOptions = imageOptions,
        loading = loading ?: {
        },
        success = success,
        failure = failure ?: {
        }
    )
}

@Composable
fun RoadsGeneralImage(
    url: String,
    modifier: Modifier = Modifier,
    component: ImageComponent = rememberImageComponent {
    },
    imageOptions: ImageOptions = ImageOptions(),
    loading: @Composable (BoxScope.(GlideImageState.Loading) -> Unit)? = null,
    success: @Composable (BoxScope.(GlideImageState.Success, Painter) -> Unit)? = null,
    failure: @Composable (BoxScope.(GlideImageState.Failure) -> Unit)? = null
) {
    // The launcher icon is given to GlideImage as previewPlaceholder.
    val painter = painterResource(id = R.mipmap.ic_launcher)
    GlideImage(
        imageModel = { url },
        modifier = modifier,
        component = component,
        imageOptions = imageOptions,
        previewPlaceholder = painter,
        loading = loading,
        success = success,
        failure = failure
    )
}
