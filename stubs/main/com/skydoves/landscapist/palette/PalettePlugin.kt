// Stand-in for landscapist-palette's com.skydoves.landscapist.palette.PalettePlugin and
// PaletteLoadedListener (com.github.skydoves:landscapist-palette, not served): a success-state
// plugin of the served landscapist components that computes the Palette of each loaded picture
// and hands it to the listener.
package com.skydoves.landscapist.palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import com.kmpalette.palette.graphics.Palette
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.plugins.ImagePlugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun interface PaletteLoadedListener {
    fun onPaletteLoaded(palette: Palette)
}

data class PalettePlugin(
    val paletteLoadedListener: PaletteLoadedListener? = null,
) : ImagePlugin.SuccessStatePlugin {
    @Composable
    override fun compose(
        modifier: Modifier,
        imageModel: Any?,
        imageOptions: ImageOptions,
        imageBitmap: ImageBitmap?,
    ): ImagePlugin {
        if (imageBitmap != null && paletteLoadedListener != null) {
            LaunchedEffect(imageBitmap) {
                val palette = withContext(Dispatchers.Default) { Palette.from(imageBitmap.asAndroidBitmap()) }
                paletteLoadedListener.onPaletteLoaded(palette)
            }
        }
        return this
    }
}
