/*
 * Shows the car header images at a fixed aspect ratio, using the current picture ids and the
 * images still uploading from State. Selecting an image writes its id, or null, into the shared
 * selectedImage state. Opening an image navigates to the fullscreen image route.
 */
package com.garnorex.roads.profile.car

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.garnorex.roads.common.layout.StretchyHeaderLayoutScope
import com.garnorex.roads.common.navigation.route.ScreenRoute

class CarDetailHeaderSection(private val aspectRatio: Float,
                             private val pictureIds: State<List<String>?>,
                             private val uploadingImages: State<List<String>>,
                             private val selectedImage: MutableState<String?>,
                             private val screenNavController: NavController) {

    @Composable
    operator fun invoke(scope: StretchyHeaderLayoutScope) {
        // The selection callback is wrapped in remember, so the same lambda instance survives
        // recompositions. The open callback is created again on each composition.
        CarDetailHeader(pictureIds.value,
                        uploadingImages.value,
                        Modifier.fillMaxWidth(1f).aspectRatio(this@CarDetailHeaderSection.aspectRatio),
                        remember<(String?) -> Unit> {
                            { imageId ->
                                selectedImage.value = imageId
                            }
                        },
                        { source, isImageId ->
                            val fullscreenRoute =
                                if (isImageId) ScreenRoute.ImageFullscreen.withParams(
                                    listOf("imageId" to source)
                                ) else ScreenRoute.ImageFullscreen.withParams(
                                    listOf("imageUri" to source)
                                )

                            // The flag decides how the source is keyed. Source "abc" with the flag
                            // true builds the route with the pair imageId to "abc"; with the flag
                            // false it uses imageUri to "abc".
                            screenNavController.navigate(fullscreenRoute)
                        })
    }
}
