package com.garnorex.roads.groups

import com.garnorex.roads.backend.groups.model.response.GroupMemberDTO

// Key of a member entry in the lazy list.
internal object GroupMemberIdSelector : (GroupMemberDTO) -> Any {
    /**
     * Profile id keeps the key tied to the same person when pages reload or shift. Keys must be
     * unique across the whole list.
     */
    override fun invoke(dto: GroupMemberDTO) = dto.profile.id
}
