/*
 * Saves the chosen pictures when the profile editor is confirmed. For a loaded profile, each
 * picked URI that is not empty is parsed and passed to the view model's saveImage with the
 * profile's id and its picture type. The dialog is dismissed afterwards.
 */
package com.garnorex.roads.profile

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garnorex.roads.backend.picture.model.request.PictureType
import com.garnorex.roads.backend.profile.model.response.ExtendedAppProfileResponseDTO

internal class ProfileUpdateSaver(
    private val onDismissRequest: () -> Unit,
    private val profile: State<ExtendedAppProfileResponseDTO?>,
    private val profileViewModel: ProfileViewModel,
    private val context: Context,
    private val selectedProfilePictureUri: MutableState<String?>,
    private val selectedHeaderPictureUri: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // Without a loaded profile no picture is saved, but the dismissal below still runs.
        profile.value?.let { userProfile ->
            selectedProfilePictureUri.value?.takeIf { it.isNotEmpty() }?.let {
                profileViewModel.saveImage(context, Uri.parse(it), userProfile.id, PictureType.PROFILE_PICTURE, null)
            }
            selectedHeaderPictureUri.value?.takeIf { it.isNotEmpty() }?.let {
                profileViewModel.saveImage(context, Uri.parse(it), userProfile.id, PictureType.PROFILE_HEADER, null)
            }
        }
        // This runs on every path, whether or not any picture was saved.
        onDismissRequest()
    }
}
