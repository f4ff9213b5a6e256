/*
 * Maps a group to its id, the dedup key for the groups flow.
 */
package com.garnorex.roads.common.modal

import com.garnorex.roads.backend.groups.model.response.GroupDTO

internal object GroupIdSelector : (GroupDTO) -> String {
    override fun invoke(item: GroupDTO) = item.id
}
