/*
 * Response shape for one post category of a group, with its title and a post count summary.
 */
package com.garnorex.roads.backend.groups.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.ContentElementDTO

/**
 * Unlike id, title and posts have no defaults and must be supplied.
 */
data class GroupPostCategoryDTO(
	@JsonProperty("id")
	var id: String = "",

	@JsonProperty("title")
	var title: ContentElementDTO,

	@JsonProperty("posts")
	var posts: GroupPostCategoryPostsSummaryDTO
)
