/*
 * Shows the easycrop cropper dialog with this app's own top bar and control row. The dialog, the
 * bar and the row all act on the single CropState passed in, so every button changes that shared
 * state. Finishing goes through state.done: back passes accept false and the confirm button passes
 * accept true. The remaining top button calls reset, and the bottom row rotates and flips the
 * image.
 */
package com.garnorex.roads.common.image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mr0xf00.easycrop.CropState
import com.mr0xf00.easycrop.ImageCropperDialog
import com.mr0xf00.easycrop.flipHorizontal
import com.mr0xf00.easycrop.flipVertical
import com.mr0xf00.easycrop.rotLeft
import com.mr0xf00.easycrop.rotRight

/**
 * The cropper dialog with the app's top bar (back, restore, done) and a bar of rotate and flip
 * buttons below the image.
 */
@Composable
fun RoadsImageCropperDialog(state: CropState) {
    // The topBar and cropControls slots replace the library's defaults with the two functions
    // below.
    ImageCropperDialog(
        state = state,
        topBar = { RoadsImageCropperTopBar(it) },
        cropControls = { RoadsImageCropperControls(it) },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RoadsImageCropperTopBar(state: CropState) {
    // Confirm is disabled once state.accepted is true, so the crop can't be accepted twice.
    TopAppBar(
        title = ComposableSingletonsRoadsImageCropperDialogKt.`lambda-1`,
        navigationIcon = {
            // Back rejects the crop.
            IconButton(onClick = { state.done(accept = false) }, content = ComposableSingletonsRoadsImageCropperDialogKt.`lambda-2`)
        },
        actions = {
            IconButton(onClick = { state.reset() }, content = ComposableSingletonsRoadsImageCropperDialogKt.`lambda-3`)
            IconButton(
                onClick = { state.done(accept = true) },
                enabled = !state.accepted,
                content = ComposableSingletonsRoadsImageCropperDialogKt.`lambda-4`
            )
        }
    )
}

@Composable
private fun BoxScope.RoadsImageCropperControls(state: CropState) {
    // Because this is a BoxScope extension, the row can align to the bottom centre of the dialog's
    // box. It spreads its four buttons evenly across the full width and keeps 10dp from the edges.
    Row(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { state.rotLeft() }, content = ComposableSingletonsRoadsImageCropperDialogKt.`lambda-5`)
        IconButton(onClick = { state.rotRight() }, content = ComposableSingletonsRoadsImageCropperDialogKt.`lambda-6`)
        IconButton(onClick = { state.flipHorizontal() }, content = ComposableSingletonsRoadsImageCropperDialogKt.`lambda-7`)
        IconButton(onClick = { state.flipVertical() }, content = ComposableSingletonsRoadsImageCropperDialogKt.`lambda-8`)
    }
}
