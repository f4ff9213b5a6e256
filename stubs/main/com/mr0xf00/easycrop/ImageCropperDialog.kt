// Stand-in for easycrop's com.mr0xf00.easycrop.ImageCropperDialog (io.github.mr0xf00:easycrop): a
// full-screen dialog with the caller's top bar, the picture with its crop frame (CropperPreview) and
// the caller's crop controls over it. Dismissing the dialog cancels the crop.
package com.mr0xf00.easycrop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mr0xf00.easycrop.ui.CropperPreview

@Composable
fun ImageCropperDialog(
    state: CropState,
    topBar: @Composable (CropState) -> Unit,
    cropControls: @Composable BoxScope.(CropState) -> Unit,
) {
    Dialog(
        onDismissRequest = { state.done(accept = false) },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            topBar(state)
            Box(Modifier.weight(1f).fillMaxWidth()) {
                CropperPreview(state = state, modifier = Modifier.fillMaxSize().padding(bottom = 72.dp, top = 16.dp))
                cropControls(state)
            }
        }
    }
}
