/*
 * Shows a route picture, with a crossfade and palette extraction, and falls back to a placeholder
 * chosen by the route environment. RouteImage builds one image component and passes it to both the
 * real image and the placeholder, so both use the same crossfade and palette plugins.
 * RoutePlaceholderImage maps the environment to a placeholder resource and loads it through
 * GlideImage.
 */
package com.garnorex.roads.common.ui.image

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import com.kmpalette.palette.graphics.Palette
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentDTO
import com.garnorex.roads.common.util.getPlaceholderForEnvironment
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.animation.crossfade.CrossfadePlugin
import com.skydoves.landscapist.components.ImageComponent
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideImageState
import com.skydoves.landscapist.palette.PaletteLoadedListener
import com.skydoves.landscapist.palette.PalettePlugin

@Composable
fun RouteImage(
    modifier: Modifier = Modifier,
    pictureId: String?,
    maxWidth: Dp?,
    environment: RouteEnvironmentDTO,
    onFailure: () -> Unit = {},
    onPalette: (Palette) -> Unit = {}
) {
    // The plugin set is remembered across recompositions, and the crossfade lasts 500 ms.
    val imageComponent = rememberImageComponent {
        +CrossfadePlugin(500)
        +PalettePlugin(
            paletteLoadedListener = remember(onPalette) {
                PaletteLoadedListener {
                    onPalette(it)
                }
            },
        )
    }

    // A null id skips loading entirely, and the placeholder here gets Crop scaling explicitly,
    // while the failure slot's placeholder uses default options.
    if (pictureId != null) {
        RoadsImage(
            pictureId = pictureId,
            modifier = modifier.fillMaxSize(),
            maxWidth = maxWidth,
            component = imageComponent,
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
            loading = {},
            failure = { failure: GlideImageState.Failure ->
                onFailure()

                RoutePlaceholderImage(
                    modifier = Modifier.fillMaxSize(),
                    environment = environment,
                    component = imageComponent
                )
            },
        )
    } else {
        RoutePlaceholderImage(
            modifier = modifier.fillMaxSize(),
            environment = environment,
            component = imageComponent,
            options = ImageOptions(contentScale = ContentScale.Crop)
        )
    }
}

/**
 * When no component is given, the default one has no plugins, so there is no crossfade or palette.
 */
@Composable
fun RoutePlaceholderImage(
    modifier: Modifier = Modifier,
    environment: RouteEnvironmentDTO,
    component: ImageComponent = rememberImageComponent { },
    options: ImageOptions = ImageOptions(),
) {
    // Keyed on environment, so the lookup reruns only when the environment changes.
    val placeholderResourceId = remember(environment) { getPlaceholderForEnvironment(environment) }

    GlideImage(
        imageModel = { placeholderResourceId },
        modifier = modifier,
        component = component,
        imageOptions = options,
    )
}
