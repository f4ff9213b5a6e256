/*
 * Maps a group to its id, the dedup key for group search results.
 */
package com.garnorex.roads.common.modal

import com.garnorex.roads.backend.groups.model.response.GroupDTO

internal object GroupSearchIdSelector : (GroupDTO) -> String {
    override fun invoke(item: GroupDTO) = item.id
}
