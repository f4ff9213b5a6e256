/*
 * Renders a full-screen image viewer inside RoadsScreen: a Box with the theme background shows a
 * picture looked up by id, an image loaded from a URI, or both, each centred, fitted to the width
 * and showing a spinner while loading. A close button at the top end pops the navigation back
 * stack. Neither source is required, so with both null only the close button appears.
 */
package com.garnorex.roads.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.image.RoadsGeneralImage
import com.garnorex.roads.common.ui.image.RoadsImage
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.route.generation.overlay.OverlayCloseButton
import com.skydoves.landscapist.ImageOptions

/**
 * Shows an image by id or by URI, with a button that closes the screen.
 */
@Composable
fun ImageScreen(
        imageId: String? =  null,
        imageUri: String? = null,
        screenNavController: NavController,
        onShowScreen: (TopBarState?) -> Unit,
) = RoadsScreen(
        onShowScreen = onShowScreen,
) {
    // Content alignment is TopStart, so each child sets its own alignment: the images centre
    // themselves and the close button pins itself to the top end.
    Box(
            modifier = Modifier.fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.TopStart,
    ) {
        // Drawn only when an id is given; ContentScale.Fit keeps the whole picture visible without
        // cropping.
        imageId?.let {
            RoadsImage(pictureId = it,
                       modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                       imageOptions = ImageOptions(contentScale = ContentScale.Fit),
                       loading = {
                           RoadsCircularProgressIndicator(
                                   modifier = Modifier.align(Alignment.Center)
                           )
                       })
        }

        // Drawn after the id image in the same centred spot, so when both values are set this
        // image lies on top of the other.
        imageUri?.let {
            RoadsGeneralImage(url = it,
                              modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                              imageOptions = ImageOptions(contentScale = ContentScale.Fit),
                              loading = {
                                  RoadsCircularProgressIndicator(
                                          modifier = Modifier.align(Alignment.Center)
                                  )
                              })
        }

        // Declared last so it draws above either image; popBackStack removes this screen from
        // screenNavController's back stack.
        OverlayCloseButton(modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(20.dp), onClick = { screenNavController.popBackStack() })

    }
}
