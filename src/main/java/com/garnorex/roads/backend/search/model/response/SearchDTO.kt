/*
 * Carries one search result's id and title, which Jackson reads and writes under the JSON keys id
 * and title.
 */
package com.garnorex.roads.backend.search.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.ContentElementDTO

data class SearchDTO(

    @JsonProperty("id")
    var id: String,

    @JsonProperty("title")
    var title: ContentElementDTO

)
