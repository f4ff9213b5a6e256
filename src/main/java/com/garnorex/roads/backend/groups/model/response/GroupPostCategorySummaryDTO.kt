/*
 * Lighter form of a post category that carries only its id and title.
 */
package com.garnorex.roads.backend.groups.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.ContentElementDTO

/**
 * Both fields have defaults, so it can be built with no arguments.
 */
data class GroupPostCategorySummaryDTO(
	@JsonProperty("id")
	var id: String = "",

	@JsonProperty("title")
	var title: ContentElementDTO = ContentElementDTO()
)
