/*
 * Turns a selection toggle on a group result into group-typed SelectEntityData and forwards it
 * with the flag to the shared selection callback.
 */
package com.garnorex.roads.common.modal

import com.garnorex.roads.backend.groups.model.response.GroupDTO

private class GroupResultItemClick(
    private val onSelectionChange: (SelectEntityData, Boolean) -> Unit,
    private val item: GroupDTO,
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        // The label is the name's text, falling back to originalText when text is null.
        onSelectionChange(
            SelectEntityData(
                item.id,
                item.content.gallery.primaryPictureId,
                item.content.name.text ?: item.content.name.originalText,
                SelectEntityDataType.GROUP
            ),
            selected,
        )
    }
}
