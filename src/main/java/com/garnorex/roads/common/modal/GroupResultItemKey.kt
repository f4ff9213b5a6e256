/*
 * Derives an item key from a group by returning its id.
 */
package com.garnorex.roads.common.modal

import com.garnorex.roads.backend.groups.model.response.GroupDTO

private val GroupResultItemKey: (GroupDTO) -> Any? = { group -> group.id }
