package com.garnorex.roads.profile

import androidx.navigation.NavController

import com.garnorex.roads.common.navigation.route.ScreenRoute

internal class ProfileScreenImageNavigation(
    private val screenNavController: NavController,
) : Function2<String, Boolean, Unit> {
    /**
     * Exactly one argument is sent, keyed "imageId" or "imageUri", never both.
     */
    override fun invoke(source: String, isImageId: Boolean) {
        // The flag selects whether the source is passed as a stored image id or as a local uri
        val arguments = listOf(
            if (isImageId) Pair("imageId", source) else Pair("imageUri", source)
        )
        // The route receives only the key chosen by the flag.
        screenNavController.navigate(ScreenRoute.ImageFullscreen.withParams(arguments))
    }
}
