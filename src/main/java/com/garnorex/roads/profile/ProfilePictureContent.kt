/*
 * Draws a centered 60dp profile picture and prefers a pending upload over the profile's stored
 * picture. A non-null upload pair supplies a Uri string, which Glide loads and clips to a circle,
 * and an uploading flag. Otherwise ProfileImage shows the stored id. Both branches report taps
 * through onImageClick: the pending string with false, the stored id with true.
 */
package com.garnorex.roads.profile

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.garnorex.roads.backend.profile.model.response.ExtendedAppProfileResponseDTO
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.image.ProfileImage
import com.skydoves.landscapist.glide.GlideImage
import kotlin.Pair

@Composable
internal fun BoxScope.ProfilePictureContent(
    dto: ExtendedAppProfileResponseDTO,
    uploadingProfilePicture: State<Pair<String, Boolean>?>,
    onImageClick: (String, Boolean) -> Unit,
) {
    val uploadPicture = uploadingProfilePicture.value
    if (uploadPicture != null) {
        val image = Uri.parse(uploadPicture.first)
        val uploading = uploadPicture.second
        // With a pair like (uri, true), the image shows under a spinner and ignores taps until the
        // flag becomes false.
        val modifier = Modifier
            .clip(CircleShape)
            .size(60.dp)
            .align(Alignment.Center)
            .clickable(
                enabled = !uploading,
                onClick = {
                    onImageClick(uploadPicture.first, false)
                },
            )
        GlideImage(imageModel = { image }, modifier = modifier)
        if (uploading) {
            RoadsCircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    } else {
        val profilePictureId = dto.profilePictureId
        // Taps are enabled only for a non-null, non-empty id, so the !! below never sees null.
        ProfileImage(
            pictureId = profilePictureId,
            maxWidth = 60.dp,
            modifier = Modifier
                .size(60.dp)
                .align(Alignment.Center)
                .clickable(
                    enabled = !dto.profilePictureId.isNullOrEmpty(),
                    onClick = {
                        onImageClick(dto.profilePictureId!!, true)
                    },
                ),
        )
    }
}
