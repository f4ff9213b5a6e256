package com.garnorex.roads.common.modal

import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO

/**
 * Every property has a default, so an instance can be built without arguments.
 */
data class SelectEntityData(
    var id: String = "",
    var imageId: String? = null,
    var label: String? = null,
    var type: SelectEntityDataType = SelectEntityDataType.USER,
) {
    companion object {
        /**
         * A USER entry: the profile id (its picture is looked up by that id) and display name.
         */
        fun of(profile: ProfileSummaryDTO) = SelectEntityData(
            id = profile.id,
            label = profile.displayName,
            type = SelectEntityDataType.USER
        )

        /**
         * A GROUP entry: the name falls back to originalText when text is null.
         */
        fun of(group: GroupDTO) = SelectEntityData(
            id = group.id,
            imageId = group.content.gallery.primaryPictureId,
            label = group.content.name.text ?: group.content.name.originalText,
            type = SelectEntityDataType.GROUP
        )
    }
}
