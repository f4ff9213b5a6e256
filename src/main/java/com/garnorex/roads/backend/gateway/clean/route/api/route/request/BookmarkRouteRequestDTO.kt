/*
 * Request body holding one boolean from JSON key "bookmark", false unless supplied.
 */
package com.garnorex.roads.backend.gateway.clean.route.api.route.request

import com.fasterxml.jackson.annotation.JsonProperty

data class BookmarkRouteRequestDTO(
        @JsonProperty("bookmark")
        var bookmark: Boolean = false



)
