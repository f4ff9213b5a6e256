package com.garnorex.roads.backend.picture.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class PictureLegacyResponseDTO(
    @JsonProperty("id")
    var id: String = "",
)
