/*
 * Holds one Float share per landscape kind for Jackson; each share is 0 unless the JSON supplies
 * it.
 */
package com.garnorex.roads.backend.routing.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RouteEnvironmentDTO(
    @JsonProperty("forest")
    var forest: Float = 0f,

    @JsonProperty("countryside")
    var countryside: Float = 0f,

    @JsonProperty("mountain")
    var mountain: Float = 0f,

    @JsonProperty("shore")
    var shore: Float = 0f
)
