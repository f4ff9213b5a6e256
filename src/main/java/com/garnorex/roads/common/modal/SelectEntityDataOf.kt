package com.garnorex.roads.common.modal

import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO

/**
 * A USER entry: the profile id (its picture is looked up by that id) and display name.
 */
fun SelectEntityData.Companion.of(profile: ProfileSummaryDTO) = SelectEntityData(
    id = profile.id,
    label = profile.displayName,
    type = SelectEntityDataType.USER
)

/**
 * A GROUP entry: the name falls back to originalText when text is null.
 */
fun SelectEntityData.Companion.of(group: GroupDTO) = SelectEntityData(
    id = group.id,
    imageId = group.content.gallery.primaryPictureId,
    label = group.content.name.text ?: group.content.name.originalText,
    type = SelectEntityDataType.GROUP
)
