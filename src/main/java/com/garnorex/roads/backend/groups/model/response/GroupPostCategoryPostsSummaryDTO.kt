/*
 * Wraps a post count, serialized under the JSON key count.
 */
package com.garnorex.roads.backend.groups.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class GroupPostCategoryPostsSummaryDTO(
	@JsonProperty("count")
	var count: Int
)
