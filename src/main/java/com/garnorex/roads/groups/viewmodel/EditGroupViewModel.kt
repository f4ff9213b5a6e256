/*
 * Edits an existing group through the same modal form as creation. prefillGroupData should run
 * first: it copies a GroupData into the shared form fields, turns a stored picture id into an
 * https URL and turns coordinates into a Location. execute then calls editGroup. editGroup sends
 * the form to GroupsRepository along with the ids of pictures already on the backend. It passes
 * the group id to uploadSelectedImages only when no stored picture is kept.
 */
package com.garnorex.roads.groups.viewmodel

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.viewModelScope
import com.mapbox.common.location.Location
import com.garnorex.roads.backend.ApiResponse
import com.garnorex.roads.backend.BackendConfig
import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.backend.groups.GroupsRepository
import com.garnorex.roads.backend.mapbox.MapboxRepository
import com.garnorex.roads.common.image.selection.SelectedImageData
import com.garnorex.roads.groups.model.GroupData
import javax.inject.Inject
import kotlinx.coroutines.launch

class EditGroupViewModel @Inject constructor(
    accountRepository: AccountRepository,
    private val groupsRepository: GroupsRepository,
    mapboxRepository: MapboxRepository,
) : GroupModalViewModel(accountRepository, groupsRepository, mapboxRepository) {

    // MARK: Functions
    fun prefillGroupData(groupData: GroupData) {
        // Null text fields become empty strings so the inputs hold no null; tag lists are copied
        // as they are.
        _groupName.value = groupData.name.orEmpty()
        _groupDescription.value = groupData.description.orEmpty()
        _selectedTags.value = groupData.generatedTags
        _customTags.value = groupData.userTags
        _selectedLocationName.value = groupData.location.orEmpty()
        groupData.picture?.let { picture ->
            val uri = Uri.Builder().scheme("https")
                .authority(BackendConfig.BASE_URL.replace("https://", ""))
                .appendPath("api")
                .appendPath("v4")
                .appendPath("pictures")
                .appendPath(picture)
                .build()
            // The https scheme of this URI is what editGroup uses to treat the image as already
            // stored.
            selectImages(listOf(SelectedImageData(uri, 0.0f, false)))
        }

        val latitude = groupData.latitude
        val longitude = groupData.longitude
        // A location is set only when both coordinates exist; otherwise selectedLocation keeps its
        // previous value.
        if (latitude != null && longitude != null) {
            selectedLocation = Location.Builder()
                .latitude(latitude)
                .longitude(longitude)
                .build()
        }
    }

    private fun editGroup(context: Context, groupId: String) {
        viewModelScope.launch {
            _groupCreationUiState.value = GroupCreationUiState(
                isUploading = false,
                isFinished = false,
                errorEncountered = false
            )

            // Images already stored on the backend are referenced by their picture id
            val existingImages = mutableListOf<String>()
            // Only https URIs are listed as stored pictures; any other URI is left out and falls
            // to the upload branch.
            selectedImages.value?.forEach { selectedImage ->
                if (URLUtil.isHttpsUrl(selectedImage.uri.toString())) {
                    existingImages.add(selectedImage.uri.lastPathSegment.orEmpty())
                }
            }

            when (
                val editGroupResult = groupsRepository.editGroup(
                    groupId = groupId,
                    name = _groupName.value ?: "",
                    description = _groupDescription.value ?: "",
                    visibility = groupVisibility.value ?: Visibility.PUBLIC,
                    location = selectedLocation,
                    locationName = selectedLocationName.value ?: "",
                    tags = ((_selectedTags.value ?: listOf()) + (_customTags.value ?: listOf())).distinct(),
                    pictureIds = existingImages.toList(),
                )
            ) {
                is ApiResponse.Success -> {
                    // Finishes with no upload when the image list is empty or holds at least one
                    // stored picture. For example, one stored and one new image finishes here. A
                    // null list, or a list of only non-https images, reaches the upload branch.
                    if (selectedImages.value?.isEmpty() == true || existingImages.isNotEmpty()) {
                        _groupCreationUiState.value = GroupCreationUiState(
                            isUploading = false,
                            isFinished = true,
                            errorEncountered = false,
                        )
                    } else {
                        val currentGroup = editGroupResult.value
                        uploadSelectedImages(context, referenceId = currentGroup.id)
                    }
                }

                else -> {
                    _groupCreationUiState.value = GroupCreationUiState(
                        isUploading = false,
                        isFinished = false,
                        errorEncountered = true
                    )
                }
            }
        }
    }

    // MARK: Abstract Functions GroupModalViewModel
    override fun execute(context: Context, groupId: String) {
        editGroup(context, groupId)
    }

}
