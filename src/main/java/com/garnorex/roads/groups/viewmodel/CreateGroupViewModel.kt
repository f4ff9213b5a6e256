/*
 * Creates a new group from the form state held in GroupModalViewModel. execute calls createGroup
 * and ignores its groupId. createGroup validates the input and resets the creation state. It then
 * sends the name, description, visibility, location and tags to GroupsRepository. On success it
 * passes the new group's id to uploadSelectedImages; on failure it sets errorEncountered.
 */
package com.garnorex.roads.groups.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.garnorex.roads.backend.ApiResponse
import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.backend.groups.GroupsRepository
import com.garnorex.roads.backend.mapbox.MapboxRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreateGroupViewModel @Inject constructor(
    accountRepository: AccountRepository,
    private val groupsRepository: GroupsRepository,
    mapboxRepository: MapboxRepository,
) : GroupModalViewModel(accountRepository, groupsRepository, mapboxRepository) {

    // MARK: Functions
    fun createGroup(context: Context) {
        // Returns before any coroutine starts when validateInput fails, so the UI state is left as
        // it was.
        if (!validateInput(context)) {
            return
        }

        viewModelScope.launch {
            // Clears any earlier error before the request, so a retry starts from a neutral state.
            _groupCreationUiState.value = GroupCreationUiState(
                isUploading = false,
                isFinished = false,
                errorEncountered = false
            )

            // Suggested tags come first, then custom tags. Unlike the edit path there is no
            // distinct(), so a tag in both lists is sent twice.
            val tags: MutableList<String> = mutableListOf()
            selectedTags.value?.let { tags.addAll(it) }
            customTags.value?.let { tags.addAll(it) }

            when (
                val createGroupResult = groupsRepository.createGroup(
                    name = _groupName.value ?: "",
                    description = groupDescription.value ?: "",
                    visibility = groupVisibility.value ?: Visibility.PUBLIC,
                    location = selectedLocation,
                    locationName = selectedLocationName.value ?: "",
                    tags = tags,
                )
            ) {
                is ApiResponse.Success -> {
                    val currentGroup = createGroupResult.value
                    // This branch sets no finished state itself; the server-assigned id goes to
                    // uploadSelectedImages.
                    uploadSelectedImages(context, referenceId = currentGroup.id)
                }

                else -> {
                    _groupCreationUiState.value = GroupCreationUiState(
                        isUploading = false,
                        isFinished = false,
                        errorEncountered = true,
                    )
                }
            }
        }
    }

    // MARK: Abstract Functions GroupModalViewModel
    override fun execute(context: Context, groupId: String) {
        createGroup(context)
    }

}
