/*
 * Binds a generic selection callback to one profile. When called with a selected flag, it wraps
 * the profile's id and display name as a USER entity and forwards that entity along with the flag.
 */
package com.garnorex.roads.common.modal

import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO

internal class UserResultSelectionChange(
    private val onSelectionChange: (SelectEntityData, Boolean) -> Unit,
    private val profile: ProfileSummaryDTO
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        onSelectionChange(
            SelectEntityData(
                id = profile.id,
                label = profile.displayName,
                type = SelectEntityDataType.USER
            ),
            isSelected
        )
    }
}
