/*
 * Two tiles for the profile's picture row. ProfileGalleryItem shows a stored picture in a rounded
 * square; in edit mode its trash button sets a remembered isDeleting flag and launches the suspend
 * removal in the item's coroutine scope, and while the flag is set the picture ignores taps and a
 * spinner replaces the button. ProfileImageLoadingContainer shows a local uri through Glide, at
 * full strength with a spinner while uploading and at 40% alpha otherwise.
 */
package com.garnorex.roads.profile

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.image.RoadsImage
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.launch

/**
 * A square gallery picture. In edit mode a remove button sits in the corner; while the removal
 * runs the button gives way to a progress indicator.
 */
@Composable
internal fun ProfileGalleryItem(
    pictureId: String,
    modifier: Modifier = Modifier,
    isEdit: Boolean = false,
    onImageClicked: () -> Unit = ProfileGalleryItemAction,
    onRemoveClicked: suspend () -> Unit = {},
) {
    // Scope tied to this item's composition; a removal still running is cancelled when the item
    // leaves the composition.
    val scope = rememberCoroutineScope()
    val isDeleting = remember(ProfileGalleryItemIsDeleting)
    // aspectRatio(1f) makes the tile as tall as it is wide, and the 5dp rounded clip also bounds
    // the picture and the button.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(5.dp))
    ) {
        // Picture taps are switched off while a removal runs, so the image cannot be opened
        // mid-delete.
        RoadsImage(
            pictureId = pictureId,
            modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = !isDeleting.value, onClick = onImageClicked)
        )
        // The spinner branch is checked first, so once a removal starts the trash button
        // disappears even in edit mode and a second removal cannot be started from it.
        if (isDeleting.value) {
            RoadsCircularProgressIndicator(Modifier.align(Alignment.Center))
        } else if (isEdit) {
            // The flag is set synchronously inside the click, before the coroutine is launched, so
            // the next recomposition already shows the spinner; profileGalleryItemRemove receives
            // both the callback and the flag.
            IconButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(5.dp)
                    .size(30.dp)
                    .background(MaterialTheme.colorScheme.background.copy(alpha = 0.6f), CircleShape),
                onClick = {
                    isDeleting.value = true
                    scope.launch { profileGalleryItemRemove(onRemoveClicked, isDeleting) }
                }
            ) {
                // An empty content description is passed for the trash icon.
                Icon(
                    painter = painterResource(R.drawable.ic_trash_30),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }
        }
    }
}

/**
 * A picture still being uploaded, shown from its local uri. While uploading a progress indicator
 * sits on top; a finished entry that is still listed failed and is shown dimmed.
 */
@Composable
internal fun ProfileImageLoadingContainer(
    modifier: Modifier = Modifier,
    uri: Uri,
    uploading: Boolean,
) {
    Box(modifier = modifier) {
        // imageModel is a lambda, so Glide reads the uri when it loads; the 40% alpha marks an
        // entry that is no longer uploading.
        GlideImage(
            imageModel = { uri },
            modifier = Modifier
                .fillMaxSize()
                .alpha(if (uploading) 1f else 0.4f)
        )
        // The spinner is shown only while uploading; a non-uploading entry stays as the dimmed
        // image alone.
        if (uploading) {
            RoadsCircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
