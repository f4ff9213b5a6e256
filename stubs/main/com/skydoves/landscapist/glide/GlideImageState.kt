// Stand-in for landscapist-glide's com.skydoves.landscapist.glide.GlideImageState
// (com.github.skydoves:landscapist-glide, whose POM imports a Compose BOM no registry serves):
// the states of a GlideImage load.
package com.skydoves.landscapist.glide

import android.graphics.drawable.Drawable
import com.skydoves.landscapist.DataSource
import com.skydoves.landscapist.ImageState

sealed class GlideImageState : ImageState {
    data object Loading : GlideImageState()

    data class Success(val drawable: Drawable?, val dataSource: DataSource) : GlideImageState()

    data class Failure(val errorDrawable: Drawable?, val reason: Throwable?) : GlideImageState()
}
