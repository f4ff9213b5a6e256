/*
 * Pairs an image id with its ImageType for Jackson output; neither field has a default.
 */
package com.garnorex.roads.backend.api.appv2.common.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.ImageType

data class LogoDTO (

    @JsonProperty("id")
    var id: String,

    @JsonProperty("type")
    var type: ImageType

)
